/*
 * Callback for the async lookup: a list of package names, or a PackageManagerException.
 */
package com.telnotia.component.packagemanager

import com.telnotia.base.IPropertyRequestCallback

interface InstalledPackageIdsResultCallback : IPropertyRequestCallback<List<String>, PackageManagerException>
