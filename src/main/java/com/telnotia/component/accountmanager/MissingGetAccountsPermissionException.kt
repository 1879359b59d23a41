/*
 * Error raised when the GET_ACCOUNTS permission is not granted; it carries no cause.
 */
package com.telnotia.component.accountmanager

class MissingGetAccountsPermissionException :
    SingleSourceAccountManagerException(
        message = "Missing account manager permission",
        cause = null
    )
