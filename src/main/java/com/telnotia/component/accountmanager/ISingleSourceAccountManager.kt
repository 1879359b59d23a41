/*
 * Contract for reading Google account names, either blocking with a thrown error or through a
 * callback.
 */
package com.telnotia.component.accountmanager

interface ISingleSourceAccountManager {

    fun getGoogleAccountsAsync(callback: IAccountManagerResultCallback)

    @Throws(SingleSourceAccountManagerException::class)
    fun getGoogleAccounts(): List<String>
}
