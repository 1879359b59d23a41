/*
 * Error raised when the system account service cannot be obtained, wrapping the original
 * exception.
 */
package com.telnotia.component.accountmanager

class FailedToGetAccountManagerException(cause: Exception) :
    SingleSourceAccountManagerException(
        message = "Failed to get account manager from system",
        cause = cause
    )
