/*
 * Sends a one-shot push registration by gathering device and app identifiers, the Firebase push
 * token, an injected auth token and a client uid into a string map and posting it through
 * ISubregApi. sendSubregAsync runs on GlobalScope, so the work is not tied to any caller scope,
 * and the returned Job is the only handle for waiting on it or cancelling it. All steps run in
 * order inside one try, so an exception from any step ends the attempt at that point.
 */
package com.telnotia.component.push.subreg

import com.telnotia.component.IdentifiersComponentDependency
import com.telnotia.component.auth.QUALIFIER_NAME_AUTH_TOKEN
import com.telnotia.component.firebase.manager.IFirebaseManager
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@SubregComponentScope
class SubregManager @Inject internal constructor(
        private val subregApi: ISubregApi,
        private val identifiersComponent: IdentifiersComponentDependency,
        private val firebaseManager: IFirebaseManager,
        @param:Named(QUALIFIER_NAME_AUTH_TOKEN) private val authToken: String) : ISubregManager {


    override fun sendSubregAsync(): Job = GlobalScope.launch {
        try {
            // A provider that throws makes the catch below drop the whole registration.
            val androidId = identifiersComponent.androidIdProvider.provide()
            val androidVersion = identifiersComponent.androidVersionProvider.provide()
            val brand = identifiersComponent.brandProvider.provide()
            val model = identifiersComponent.modelProvider.provide()
            val manufacturer = identifiersComponent.manufacturerProvider.provide()
            val locale = identifiersComponent.localeProvider.provide()
            val timeZone = identifiersComponent.timeZoneProvider.provide()
            val utcOffset = identifiersComponent.utcOffsetProvider.provide()
            val pushVersionCode = identifiersComponent.pushVersionCodeProvider.provide()
            val packageId = identifiersComponent.packageIdProvider.provide()
            // A null client uid is sent as an empty string, because sendSubreg takes Map<String,
            // String> and so needs every value to be a non-null String.
            val clientUid = identifiersComponent.clientUidProvider.provide() ?: ""

            // runBlocking holds this coroutine's thread until the Firebase token is ready, and a
            // null token is sent as an empty fcmid.
            val fcmid = runBlocking { firebaseManager.getPushTokenAsync().await() } ?: ""

            val subregModel = mapOf(
                    "android_id" to androidId,
                    "android_version" to androidVersion,
                    "brand" to brand,
                    "model" to model,
                    "manufacturer" to manufacturer,
                    "locale" to locale,
                    "tz" to timeZone,
                    "utc_offset" to utcOffset,
                    "telnotia_push_version_code" to pushVersionCode,
                    "package_id" to packageId,
                    "fcmid" to fcmid,
                    "auth_token" to authToken,
                    "client_uid" to clientUid)

            // execute() runs the request synchronously on the coroutine's thread. HTTP error
            // statuses come back as a response rather than an exception, so they end the job
            // normally.
            subregApi.sendSubreg(subregModel).execute()
        } catch (e: Exception) {
            // Registration failures are silently ignored
        }
    }
}
