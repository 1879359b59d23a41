/*
 * Builds the dependency graph once and caches it in a process-wide object. The application and
 * shared-preferences components come first, then the properties, location, IMEI, package-manager
 * and account-manager components built on them, and last the library component wrapping four of
 * those. init must run before any getter, and later init calls return the cached graph instead of
 * rebuilding it.
 */
package com.telnotia.component.library

import android.app.Application
import android.content.Context
import com.telnotia.component.accountmanager.DaggerAccountManagerComponent
import com.telnotia.component.application.DaggerApplicationComponent
import com.telnotia.component.imei.di.DaggerImeiComponent
import com.telnotia.component.location.di.DaggerLocationComponent
import com.telnotia.component.packagemanager.di.DaggerPackageManagerComponent
import com.telnotia.component.properties.DaggerPropertiesComponent
import com.telnotia.component.sharedpreferences.DaggerSharedPreferencesComponent

object SingleSourceLibrary {

    @JvmStatic
    private var component: LibraryComponent? = null

    fun init(app: Application): LibraryComponent {

        // Read into a local because a mutable property cannot be smart-cast after the null check.
        val componentInstance = component

        if (componentInstance != null) {
            return componentInstance
        }

        val sp = app.getSharedPreferences(
            "com.telnotia.components", Context.MODE_PRIVATE
        )

        val appComponent = DaggerApplicationComponent.builder()
            .setApplication(app)
            .build()

        val spComponent =
            DaggerSharedPreferencesComponent
                .builder()
                .setSharedPreferences(sp)
                .build()

        // Must be built before the IMEI component, which takes it as a dependency.
        val propertiesComponent = DaggerPropertiesComponent
            .builder()
            .applicationComponentDependency(appComponent)
            .sharedPreferencesComponent(spComponent)
            .build()

        val locationComponent = DaggerLocationComponent
            .builder()
            .applicationComponentDependency(appComponent)
            .build()

        val imeiComponent = DaggerImeiComponent
            .builder()
            .applicationComponentDependency(appComponent)
            .propertiesComponent(propertiesComponent)
            .build()

        val packageManagerComponent = DaggerPackageManagerComponent
            .builder()
            .applicationComponentDependency(appComponent)
            .build()

        val accountManagerComponent = DaggerAccountManagerComponent
            .builder()
            .applicationComponentDependency(appComponent)
            .build()

        // Only four of the built components are passed here; the application, preferences and
        // properties components reach the graph only through those four.
        val libraryComponent = DaggerLibraryComponent
            .builder()
            .accountManagerComponentDependency(accountManagerComponent)
            .imeiComponentDependency(imeiComponent)
            .locationComponentDependency(locationComponent)
            .packageManagerComponentDependency(packageManagerComponent)
            .build()

        // Cached only after every build succeeds, so an exception midway leaves component null and
        // a later init starts over.
        component = libraryComponent

        return libraryComponent
    }

    /**
     * Each getter throws rather than returning null, so callers get a non-null manager or the
     * exception.
     */
    fun getImeiManager() = component?.imeiManager ?: throw SingleSourceLibraryIsNotInitializedException()
    fun getPackageManager() = component?.packageManager ?: throw SingleSourceLibraryIsNotInitializedException()
    fun getAccountManager() = component?.accountManager ?: throw SingleSourceLibraryIsNotInitializedException()
    fun getLocationManager() = component?.locationManager ?: throw SingleSourceLibraryIsNotInitializedException()
}
