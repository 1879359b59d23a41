/*
 * Declares the error callbacks that code reading IMEIs reports through. These cover a missing
 * READ_PHONE_STATE permission, a phone count other than the expected one, exceptions from each
 * fetch method per SIM slot, and the final result.
 */
package com.telnotia.component.imei

interface IImeiLogger {
    fun logMissingReadPhoneStatePermission()
    fun phoneCountDifferFromExpected(phoneCount: Int, expectedCount: Int)
    fun exceptionOccurredWhenFetchedImeiAtSlotWithAPI26Method(e: Exception, slot: Int)
    fun exceptionOccurredWhenFetchedImeiAtSlotWithAPI23Method(e: Exception, slot: Int)
    fun exceptionOccurredWhenFetchedImeiAtSlotWithAPI1Method(e: Exception, slot: Int)
    fun exceptionOccurredWhenTryingToGetImeiWithAPI23MethodAfterAPI26MethodFails(e: Exception, slot: Int)
    /**
     * Compares the IMEIs the system returned with the cached map, both keyed by slot, against the
     * expected count.
     */
    fun logReturnedImeiCountFromSystemDifferExpected(imeisFromSystem: Map<Int, String>, imeisFromChache: Map<Int, String>, expectedCount: Int)
    fun logInfoGetDeviceImeisResult(result: Map<Int, String>)
    fun logFailedToGetSystemService(e: Exception)
}
