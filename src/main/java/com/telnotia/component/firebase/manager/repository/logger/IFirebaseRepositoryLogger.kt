/*
 * Reports preference read and write failures, naming the key involved.
 */
package com.telnotia.component.firebase.manager.repository.logger

internal interface IFirebaseRepositoryLogger {

    fun logGetterException(fieldKey: String, e: Exception)

    fun logSetterException(fieldKey: String, e: Exception)

}
