/*
 * Declares push-token failure reports: two pass the cause, one takes none.
 */
package com.telnotia.component.firebase.manager.logger

internal interface IFirebaseManagerLogger {

    fun logFailedToRetrieveTokenFromRepository(e: Exception)

    fun logFailedToRetrieveTokenFromSystem(e: Exception)

    fun logManagerFailToReturnPushToken()

}
