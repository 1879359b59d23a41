/*
 * Exposes an IMEI manager to components that declare this interface as a dependency.
 */
package com.telnotia.component.imei.di

import com.telnotia.component.imei.IImeiManager

interface ImeiComponentDependency {
    val imeiManager: IImeiManager
}
