/*
 * Dagger bindings that map each interface to its implementation, so injecting IFirebaseManager
 * yields FirebaseManager built with the bound repository and manager logger.
 */
package com.telnotia.component.firebase.manager

import com.telnotia.component.firebase.manager.logger.FirebaseManagerLogger
import com.telnotia.component.firebase.manager.logger.IFirebaseManagerLogger
import com.telnotia.component.firebase.manager.repository.FirebaseRepository
import com.telnotia.component.firebase.manager.repository.IFirebaseRepository
import com.telnotia.component.firebase.manager.repository.logger.FirebaseRepositoryLogger
import com.telnotia.component.firebase.manager.repository.logger.IFirebaseRepositoryLogger
import dagger.Binds
import dagger.Module

@Module
internal interface FirebaseManagerComponentBindingsModule {

    // Loggers

    @Binds
    fun providePushManagerLogger(logger: FirebaseManagerLogger): IFirebaseManagerLogger

    /**
     * Each interface may be bound once per component, since a second binding for it is a Dagger
     * duplicate-binding error.
     */
    @Binds
    fun providePushRepositoryLogger(logger: FirebaseRepositoryLogger): IFirebaseRepositoryLogger


    // Repository

    @Binds
    fun providePushRepository(from: FirebaseRepository): IFirebaseRepository


    // Manager

    @Binds
    fun providePushManager(from: FirebaseManager): IFirebaseManager
}
