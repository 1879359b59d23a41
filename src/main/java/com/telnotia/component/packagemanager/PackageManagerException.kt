/*
 * Sealed, unchecked base for package lookup failures, carrying a message and an optional cause.
 */
package com.telnotia.component.packagemanager

sealed class PackageManagerException(cause: Exception?, message: String) : IllegalStateException(message, cause)
