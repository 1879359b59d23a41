@file:JvmName("SingleSourcePackageManagerKt")

package com.telnotia.component.packagemanager

import android.os.AsyncTask

/**
 * background runs on a pool thread, in parallel with other tasks; ui gets its result on the main
 * thread.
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
