/*
 * Error raised when reading accounts from the system account service fails, keeping the cause.
 */
package com.telnotia.component.accountmanager

class FailedToGetAccountsException(cause: Exception) :
    SingleSourceAccountManagerException(
        message = "Failed to get accounts from account manager",
        cause = cause
    )
