/*
 * Implements IImeiLogger by writing every event to Timber at error level, so each report goes to
 * whatever trees the application has planted. It keeps no state. The empty @Inject constructor
 * lets the dependency graph build it, with one instance per ImeiComponentScope.
 */
package com.telnotia.component.imei

import android.annotation.SuppressLint

import com.telnotia.component.imei.di.ImeiComponentScope

import javax.inject.Inject

import timber.log.Timber

@ImeiComponentScope
class ImeiLogger
@Inject constructor(
) : IImeiLogger{

    override fun logMissingReadPhoneStatePermission() {
        // The message is wrapped in an IllegalStateException, so Timber records a stack trace with
        // it, unlike the plain string in the next method.
        Timber.e(IllegalStateException("Permission READ_PHONE_STATE is not granted, system will not return any IMEIs."))
    }

    override fun phoneCountDifferFromExpected(phoneCount: Int, expectedCount: Int) {
        Timber.e("Telephony manager returned ${phoneCount} phone count but ${expectedCount} expected.")
    }

    @SuppressLint("BinaryOperationInTimber")
    override fun logReturnedImeiCountFromSystemDifferExpected(
        imeisFromSystem: Map<Int, String>,
        imeisFromChache: Map<Int, String>,
        expectedCount: Int
    ) {
        // Only map sizes are logged, for example "System returned 1 IMEIs, expected 2, cache
        // contains 2". The IMEI strings themselves are never written.
        Timber.e("System returned " + imeisFromSystem.size + " IMEIs, expected " + expectedCount + ", " + "cache contains " + imeisFromChache.size)
    }

    override fun logInfoGetDeviceImeisResult(result: Map<Int, String>) {
        // Only the count is logged, not the IMEI values.
        Timber.e("Imei manager return ${result.size} resulting imeis to caller.")
    }

    override fun logFailedToGetSystemService(e: Exception) {
        // Passing the exception as Timber's first argument logs its stack trace together with the
        // message.
        Timber.e(e, "Failed to get TELEPHONY_SERVICE system service.")
    }

    override fun exceptionOccurredWhenFetchedImeiAtSlotWithAPI26Method(e: Exception, slot: Int) {
        Timber.e(e, "Exception occurred when fetched imei as slot $slot with API26 method.")
    }

    override fun exceptionOccurredWhenFetchedImeiAtSlotWithAPI23Method(e: Exception, slot: Int) {
        Timber.e(e, "Exception occurred when fetched imei as slot $slot with API23 method.")
    }

    @SuppressLint("BinaryOperationInTimber")
    override fun exceptionOccurredWhenFetchedImeiAtSlotWithAPI1Method(e: Exception, slot: Int) {
        Timber.e(e, "Exception occurred when fetched imei as slot $slot with API1 method.")
    }

    @SuppressLint("BinaryOperationInTimber")
    override fun exceptionOccurredWhenTryingToGetImeiWithAPI23MethodAfterAPI26MethodFails(e: Exception, slot: Int) {
        // Marks an API23 attempt made as a fallback after the API26 method failed, so it can be
        // told apart from a direct API23 failure logged above.
        Timber.e(e, "Exception occurred when fetched imei as slot $slot with API23 method " + "after API26 method failed.")
    }
}
