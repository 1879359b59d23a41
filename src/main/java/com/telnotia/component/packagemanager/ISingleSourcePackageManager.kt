package com.telnotia.component.packagemanager

interface ISingleSourcePackageManager {

    /**
     * Returns a list of all installed application package names from `PackageManager`.
     */
    @Throws(PackageManagerException::class)
    fun getInstalledPackageIds(): List<String>

    /**
     * Delivers the same list as getInstalledPackageIds without blocking the caller.
     */
    fun getInstalledPackagesAsync(callback: InstalledPackageIdsResultCallback)
}
