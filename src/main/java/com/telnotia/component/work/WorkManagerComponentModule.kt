/*
 * Supplies the WorkManager that the work component uses, and initialises WorkManager with the
 * default configuration if the host app has not already done so.
 */
package com.telnotia.component.work

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager
import dagger.Module
import dagger.Provides

@Module
class WorkManagerComponentModule {

    @WorkManagerComponentScope
    @Provides
    fun provideWorkManager(app: Application): WorkManager {
        // getInstance throws IllegalStateException when WorkManager is not yet initialised. It is
        // then initialised once with the default configuration.
        return try {
            WorkManager.getInstance()
        } catch (exp: IllegalStateException) {
            WorkManager.initialize(app, Configuration.Builder().build())
            WorkManager.getInstance()
        }
    }
}
