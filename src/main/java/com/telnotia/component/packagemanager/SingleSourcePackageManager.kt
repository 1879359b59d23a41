/*
 * Lists the package names of installed apps, either directly or off the main thread. The direct
 * path fetches the system package manager and then its installed packages. The async path wraps
 * that lookup in doAsync, an AsyncTask helper, and turns typed failures into callback errors on
 * the main thread.
 */
package com.telnotia.component.packagemanager

import android.app.Application
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import com.telnotia.component.packagemanager.di.PackageManagerComponentScope
import javax.inject.Inject

@PackageManagerComponentScope
class SingleSourcePackageManager @Inject constructor(
    private val app: Application,
    private val logger: SingleSourcePackageManagerLogger
) : ISingleSourcePackageManager {

    /**
     * A successful lookup reaches onSuccess, even when the list is empty; a
     * PackageManagerException reaches onError instead.
     */
    override fun getInstalledPackagesAsync(callback: InstalledPackageIdsResultCallback) {
        doAsync(
            background = {
                try {
                    getInstalledPackageIds()
                } catch (e: PackageManagerException) {
                    // onError is posted to the main thread, where onSuccess runs in onPostExecute.
                    Handler(Looper.getMainLooper()).post { callback.onError(e) }
                    // Null makes the ui block skip onSuccess, so a failed lookup reports only the
                    // error.
                    null
                }
            },
            ui = {
                it?.also(callback::onSuccess)
            }
        )
    }

    /**
     * Packages whose packageName is null are dropped, so the result can be shorter than the
     * package list.
     */
    @Throws(PackageManagerException::class)
    override fun getInstalledPackageIds(): List<String> =
        getPackages().mapNotNull { it.packageName }

    /**
     * Each of the two steps has its own failure subtype, which is logged and then rethrown with
     * the original exception as cause.
     */
    @Throws(IllegalStateException::class)
    private fun getPackages(): List<PackageInfo> {
        val packageManager: PackageManager = try {
            app.packageManager
        } catch (e: Exception) {
            val exception = FailedToGetPackageManagerException(e)
            logger.logPackageManagerIsNotAvailable(exception)
            throw exception
        }

        return try {
            packageManager.getInstalledPackages(PackageManager.GET_META_DATA)
        } catch (e: Exception) {
            val exception = FailedToGetPackagesFromPackageManagerException(e)
            logger.logFailedToGetInstalledPackagesFromPackageManager(exception)
            throw exception
        }
    }
}

/**
 * Runs background on AsyncTask's shared thread pool, so several calls may overlap. The result then
 * goes to ui in onPostExecute on the main thread; ui does nothing by default.
 */
internal fun <Result> doAsync(background: () -> Result, ui: (Result) -> Unit = {}) {
    object : AsyncTask<Void, Void, Result>() {
        override fun doInBackground(vararg params: Void?): Result {
            return background.invoke()
        }

        override fun onPostExecute(result: Result) {
            super.onPostExecute(result)
            ui.invoke(result)
        }
    }
        .executeOnExecutor(
            AsyncTask.THREAD_POOL_EXECUTOR
        )
}
