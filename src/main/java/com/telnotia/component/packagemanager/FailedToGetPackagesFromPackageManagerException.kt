/*
 * Raised when listing installed packages throws; keeps the original exception as cause.
 */
package com.telnotia.component.packagemanager

class FailedToGetPackagesFromPackageManagerException(cause: Exception? = null)
    : PackageManagerException(cause, "Failed to get installed packages from package manager")
