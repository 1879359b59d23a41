@file:JvmName("SingleSourceAccountManagerKt")

package com.telnotia.component.accountmanager

import android.os.AsyncTask

/**
 * Background work runs off the main thread; ui receives its result on the main thread.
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
