/*
 * Reads the names of Google-type accounts from the Android account service, either blocking or on
 * a background thread. getGoogleAccountsAsync runs getGoogleAccounts on the AsyncTask thread pool
 * through doAsync, and both success and error reach the callback on the main thread.
 */
package com.telnotia.component.accountmanager

import android.Manifest
import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import javax.inject.Inject

@AccountManagerComponentScope
class SingleSourceAccountManager @Inject constructor(
    private val app: Application
) : ISingleSourceAccountManager {

    @SuppressLint("MissingPermission")
    @Throws(SingleSourceAccountManagerException::class)
    override fun getGoogleAccounts(): List<String> {
        // A failed lookup, or a cast that does not yield an AccountManager, becomes
        // FailedToGetAccountManagerException.
        val accountManager = try {
            app.getSystemService(Context.ACCOUNT_SERVICE) as AccountManager
        } catch (e: Exception) {
            throw FailedToGetAccountManagerException(e)
        }

        // This check runs after the service lookup, so a missing service is reported before a
        // missing permission.
        if (!isAccountsPermissionGranted()) {
            throw MissingGetAccountsPermissionException()
        }

        val androidAccounts = try {
            accountManager.accounts.toList()
        } catch (e: Exception) {
            throw FailedToGetAccountsException(e)
        }

        // Example: accounts of types com.google, com.google and one other type yield the two
        // Google names.
        return androidAccounts.filter { it.type == GOOGLE_ACCOUNT_TYPE }.mapNotNull { it.name }
    }

    override fun getGoogleAccountsAsync(callback: IAccountManagerResultCallback) {
        doAsync(
            {
                try {
                    getGoogleAccounts()
                } catch (e: SingleSourceAccountManagerException) {
                    // onError is posted to the UI thread, where onSuccess runs too.
                    Handler(Looper.getMainLooper()).post { callback.onError(e) }
                    // Null tells the UI step to skip onSuccess, so the callback hears only one
                    // result.
                    null
                }
            },
            { accounts -> accounts?.let { callback.onSuccess(it) } }
        )
    }

    private fun isAccountsPermissionGranted(): Boolean =
        app.checkCallingOrSelfPermission(Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED

    companion object {
        private const val GOOGLE_ACCOUNT_TYPE = "com.google"
    }
}

/**
 * Runs background on the thread pool, then hands its result to ui on the main thread via
 * onPostExecute.
 */
internal fun <Result> doAsync(background: () -> Result, ui: (Result) -> Unit = {}) {
    object : AsyncTask<Void, Void, Result>() {
        override fun doInBackground(vararg params: Void?) = background()

        override fun onPostExecute(result: Result) {
            super.onPostExecute(result)
            ui.invoke(result)
        }
    }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
}
