/*
 * Provides the subreg API, and its scope means the Retrofit proxy is created once per subreg
 * component.
 */
package com.telnotia.component.push.subreg

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class SubregComponentModule {

    /**
     * Creates the API proxy on the network component's Retrofit, so its base URL and
     * interceptors apply.
     */
    @SubregComponentScope
    @Provides
    fun provideSubregApi(retrofit: Retrofit): ISubregApi = retrofit.create(ISubregApi::class.java)
}
