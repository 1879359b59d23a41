/*
 * Sealed base for the account lookup errors, so callers can match its subclasses exhaustively.
 */
package com.telnotia.component.accountmanager

sealed class SingleSourceAccountManagerException(message: String?, cause: Exception?) : IllegalStateException(message, cause)
