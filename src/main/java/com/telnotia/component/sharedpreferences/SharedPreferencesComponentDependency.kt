/*
 * Declares the SharedPreferences instance that an implementing component exposes to code depending
 * on it.
 */
package com.telnotia.component.sharedpreferences

import android.content.SharedPreferences

interface SharedPreferencesComponentDependency {
    val sharedPreferences: SharedPreferences
}
