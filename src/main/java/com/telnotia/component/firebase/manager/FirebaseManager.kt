/*
 * Resolves a push token by first awaiting the repository and, if it yields null or throws, asking
 * Firebase Instance ID directly with a 15 second limit. A token obtained from Firebase is written
 * back through setPushTokenAsync, so later calls can find it in the repository. Each failure is
 * sent to the logger rather than thrown.
 */
package com.telnotia.component.firebase.manager

import com.telnotia.component.firebase.manager.logger.IFirebaseManagerLogger
import com.telnotia.component.firebase.manager.repository.IFirebaseRepository
import com.google.firebase.iid.FirebaseInstanceId
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

@FirebaseManagerComponentScope
class FirebaseManager
@Inject
internal constructor(
    private val repo: IFirebaseRepository,
    private val logger: IFirebaseManagerLogger,
) : IFirebaseManager {

    companion object {
        private const val FIREBASE_PUSH_TOKEN_REQUEST_TIMEOUT_MILLIS = 15000L
    }

    override fun getPushTokenAsync(): Deferred<String?> {
        // Runs in GlobalScope, so the work is not cancelled with the caller. Both lookups turn
        // exceptions into null, so the Deferred completes with null instead of failing.
        return GlobalScope.async {

            val token = try {
                repo.getTokenAsync().await()
            } catch (e: Exception) {
                logger.logFailedToRetrieveTokenFromRepository(e)
                null
            }

            if (token != null) {
                return@async token
            }

            val firebasePushToken = try {
                getPushTokenFromSystem()
            } catch (e: Exception) {
                logger.logFailedToRetrieveTokenFromSystem(e)
                null
            }

            if (firebasePushToken != null) {
                // Stores the fresh token in the repository, but the returned Deferred is not
                // awaited, so the token is returned before the write finishes.
                setPushTokenAsync(firebasePushToken)
                return@async firebasePushToken
            }

            logger.logManagerFailToReturnPushToken()
            return@async null
        }
    }

    override fun setPushTokenAsync(token: String): Deferred<Boolean> {
        return repo.setTokenAsync(token)
    }

    @Throws(Exception::class)
    internal suspend fun getPushTokenFromSystem(): String? {
        // If none of the listeners fire within 15000 ms, withTimeout throws
        // TimeoutCancellationException, which the catch in getPushTokenAsync logs as a system
        // failure.
        return suspendCoroutineWithTimeout(
            FIREBASE_PUSH_TOKEN_REQUEST_TIMEOUT_MILLIS) { continuation ->

            val instance = FirebaseInstanceId
                .getInstance()
                .instanceId

            // The Task ends in success, failure or cancellation, so the continuation is resumed
            // once; cancellation becomes an exception like a failure.
            instance.addOnFailureListener {
                    continuation.resumeWithException(it)
                }
                .addOnSuccessListener {
                    continuation.resume(it.token)
                }
                .addOnCanceledListener {
                    continuation.resumeWithException(IllegalStateException(
                        "Firebase push token retrieval cancelled")
                    )
                }
        }
    }

    private suspend inline fun <T> suspendCoroutineWithTimeout(
        timeout: Long,
        crossinline block: (CancellableContinuation<T>) -> Unit,
    ): T {
        // The continuation is cancellable, so the timeout can abandon the wait for the listeners.
        return withTimeout(timeout) { suspendCancellableCoroutine(block) }
    }
}
