/*
 * Binds the enricher interface to its scoped implementation for the component.
 */
package com.telnotia.component.enricher

import dagger.Binds
import dagger.Module

@Module
interface PushUrlEnricherBindingsModule {

    @Binds
    fun providePushUrlEnricher(enricher: PushUrlEnricher): IPushUrlEnricher
}
