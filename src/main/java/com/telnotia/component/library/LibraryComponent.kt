/*
 * Dagger component that gathers the IMEI, package, account and location managers from four
 * separately built components and exposes them as properties. No module is listed, so it creates
 * nothing itself and only forwards what its dependencies provide.
 */
package com.telnotia.component.library

import com.telnotia.component.accountmanager.AccountManagerComponentDependency
import com.telnotia.component.accountmanager.ISingleSourceAccountManager
import com.telnotia.component.imei.IImeiManager
import com.telnotia.component.imei.di.ImeiComponentDependency
import com.telnotia.component.location.ISingleSourceLocationManager
import com.telnotia.component.location.di.LocationComponentDependency
import com.telnotia.component.packagemanager.ISingleSourcePackageManager
import com.telnotia.component.packagemanager.di.PackageManagerComponentDependency
import dagger.Component

@Component(
    dependencies = [
        ImeiComponentDependency::class,
        PackageManagerComponentDependency::class,
        AccountManagerComponentDependency::class,
        LocationComponentDependency::class
    ]
)
@LibraryComponentScope
interface LibraryComponent {
    /**
     * Supplied by ImeiComponentDependency.imeiManager, since no module here provides it.
     */
    val imeiManager: IImeiManager
    val packageManager: ISingleSourcePackageManager
    val accountManager: ISingleSourceAccountManager
    val locationManager: ISingleSourceLocationManager
}
