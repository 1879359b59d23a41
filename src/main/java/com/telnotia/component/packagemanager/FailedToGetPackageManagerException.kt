/*
 * Raised when the application's package manager cannot be obtained; keeps the cause.
 */
package com.telnotia.component.packagemanager

class FailedToGetPackageManagerException(cause: Exception? = null)
    : PackageManagerException(cause, "Failed to get package manager from system")
