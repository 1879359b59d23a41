/*
 * Declares the Application accessor that ApplicationComponent fulfils from its bound instance.
 */
package com.telnotia.component.application

import android.app.Application

interface ApplicationComponentDependency {
    val application: Application
}
