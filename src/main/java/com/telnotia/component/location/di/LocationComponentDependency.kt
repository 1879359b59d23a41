/*
 * Lists what the location component offers to other components: its location manager.
 */
package com.telnotia.component.location.di

import com.telnotia.component.location.ISingleSourceLocationManager

interface LocationComponentDependency {
    val manager: ISingleSourceLocationManager
}
