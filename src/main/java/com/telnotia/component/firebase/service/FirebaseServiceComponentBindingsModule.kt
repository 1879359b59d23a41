/*
 * Binds FirebaseServiceLogger to IFirebaseServiceLogger so the component can supply the interface
 * type.
 */
package com.telnotia.component.firebase.service

import com.telnotia.component.firebase.service.logger.FirebaseServiceLogger
import com.telnotia.component.firebase.service.logger.IFirebaseServiceLogger
import dagger.Binds
import dagger.Module

@Module
interface FirebaseServiceComponentBindingsModule {

    /**
     * Dagger reads this abstract method, and no code calls it directly.
     */
    @Suppress("unused")
    @Binds
    fun provideFirebaseServiceLogger(from: FirebaseServiceLogger) : IFirebaseServiceLogger

}
