/*
 * Dagger module supplying the coroutine call adapter factory.
 */
package com.telnotia.coroutines

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import dagger.Module
import dagger.Provides

@Module
class CoroutinesComponentModule {

    /**
     * Unscoped, so each request builds a new factory.
     */
    @Provides
    fun provideCoroutineCallAdapterFactory(): CoroutineCallAdapterFactory =
        CoroutineCallAdapterFactory()

}
