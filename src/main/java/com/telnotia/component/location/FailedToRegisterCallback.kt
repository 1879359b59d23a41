/*
 * Location error wrapping the exception thrown while registering for an update.
 */
package com.telnotia.component.location

data class FailedToRegisterCallback(
    val e: Exception
): LocationUpdateError()
