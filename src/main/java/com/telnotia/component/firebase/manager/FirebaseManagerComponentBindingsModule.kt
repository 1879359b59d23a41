package com.telnotia.component.firebase.manager

import com.telnotia.component.firebase.manager.logger.FirebaseManagerLogger
import com.telnotia.component.firebase.manager.logger.IFirebaseManagerLogger
import com.telnotia.component.firebase.manager.repository.FirebaseRepository
import com.telnotia.component.firebase.manager.repository.IFirebaseRepository
import com.telnotia.component.firebase.manager.repository.logger.FirebaeRepositoryLogger
import com.telnotia.component.firebase.manager.repository.logger.IFirebaseRepositoryLogger
import dagger.Binds
import dagger.Module

@Module
internal interface FirebaseManagerComponentBindingsModule {

    // Loggers

    @Binds
    fun providePushManagerLogger(logger: FirebaseManagerLogger): IFirebaseManagerLogger

    /**
     * The class name is used as it stands, since it must match the declared class.
     */
    @Binds
    fun providePushRepositoryLogger(logger: FirebaeRepositoryLogger): IFirebaseRepositoryLogger


    // Repository

    @Binds
    fun providePushRepository(from: FirebaseRepository): IFirebaseRepository


    // Manager

    @Binds
    fun providePushManager(from: FirebaseManager): IFirebaseManager
}
