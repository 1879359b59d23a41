/*
 * Writes package lookup failures to Timber at error level, including each exception's stack trace.
 */
package com.telnotia.component.packagemanager

import com.telnotia.component.packagemanager.di.PackageManagerComponentScope
import javax.inject.Inject
import timber.log.Timber

@PackageManagerComponentScope
class SingleSourcePackageManagerLogger @Inject constructor() {

    /**
     * Called when reading app.packageManager throws.
     */
    fun logPackageManagerIsNotAvailable(e: PackageManagerException) {
        Timber.e(e)
    }

    /**
     * Called when getInstalledPackages throws.
     */
    fun logFailedToGetInstalledPackagesFromPackageManager(e: PackageManagerException) {
        Timber.e(e)
    }
}
