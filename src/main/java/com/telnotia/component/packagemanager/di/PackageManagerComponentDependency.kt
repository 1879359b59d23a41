/*
 * Objects the package manager component exposes to components depending on it.
 */
package com.telnotia.component.packagemanager.di

import com.telnotia.component.packagemanager.ISingleSourcePackageManager

interface PackageManagerComponentDependency {

    val packageManager: ISingleSourcePackageManager
}
