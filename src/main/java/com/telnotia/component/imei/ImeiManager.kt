/*
 * Reads the device's IMEIs slot by slot through TelephonyManager and reconciles them with copies
 * kept in a repository. getDeviceImeis asks getImeisFromSystem for a slot-index-to-IMEI map. That
 * method picks how many slots to query and calls getImeiAtSlot for each one, collecting every
 * failure's stack trace in one StringBuilder, which is then stored as the last IMEI error.
 * getImeiAtSlot chooses a TelephonyManager API by SDK level and bounds each lookup with a timeout.
 * Phone numbers are read separately from line1Number.
 */
package com.telnotia.component.imei

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import java.io.PrintWriter
import java.io.StringWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Manager to fetch, store and return available IMEIs from device.
 */
class ImeiManager(private val appContext: Context, internal val logger: IImeiLogger, private val repository: IImeiRepository) : IImeiManager {
    companion object {
        private const val MIN_PHONE_COUNT = 2
        private const val MAX_PHONE_COUNT = 10
        /**
         * Caps how many merged slot entries are stored and returned when the system does not
         * report exactly two IMEIs.
         */
        private const val WHAT_MAXIMUM_ELEMENTS_OF_IMEI_DATA_SHOULD_BE_STORED_IN_REPOSITORY = 6

        private const val OVERALL_TIMEOUT_MILLIS = 120000L // 2 min
        /**
         * Per-slot limit; a lookup still running after this yields null for that slot instead of
         * an IMEI.
         */
        private const val SINGLE_IMEI_RETREIVE_TIMEOUT_MILLIS = 12000L // 12 sec

        /**
         * {@link Build.VERSION.SDK_INT < 23}
         */
        private const val LEGACY_ANDROID_PHONE_COUNT = 1
    }

    /**
     * Only a result of exactly two IMEIs replaces the stored data as is; with any other count,
     * fresh values are merged into the stored ones so slots that failed this time keep their last
     * known IMEI.
     */
    override fun getDeviceImeis(): List<String> {
        val systemImeis = getImeisFromSystem()

        return if (systemImeis.values.size == MIN_PHONE_COUNT) {
            repository.storeImeis(systemImeis)

            systemImeis.values.toList()
        } else {
            // A repository that has nothing stored is treated as an empty map, so the merge below
            // still works.
            val storedImeis = repository.getImeis() ?: mapOf()

            logger.logReturnedImeiCountFromSystemDifferExpected(systemImeis, storedImeis, MIN_PHONE_COUNT)

            // If returned count from system differ from minimum IMEI count,
            // Join what system returns with what we have stored in app.
            val joinedImeis = storedImeis + systemImeis

            // Then we take WHAT_MAXIMUM_ELEMENTS_OF_IMEI_DATA_SHOULD_BE_STORED_IN_REPOSITORY
            // elements from joined IMEI data.
            val takenStorage: Map<Int, String> = joinedImeis
                .asSequence()
                .take(WHAT_MAXIMUM_ELEMENTS_OF_IMEI_DATA_SHOULD_BE_STORED_IN_REPOSITORY)
                .map { it.key to it.value }
                .toMap()

            // Map plus map lets the system value win for a shared slot index, keeps the stored
            // keys in their order and appends new keys, e.g. stored {0:A, 1:B} plus system {1:C}
            // gives {0:A, 1:C}; take then keeps the first six entries in that order.
            logger.logInfoGetDeviceImeisResult(takenStorage)

            repository.storeImeis(takenStorage)

            takenStorage.values.toList()
        }
    }

    /**
     * Returns the error text saved during the latest system read, which replaces the previous text
     * on every read.
     */
    override fun getLastImeiError(): String? = repository.getLastImeiException()

    @SuppressLint("MissingPermission", "HardwareIds")
    override fun getDevicePhoneNumbers(): List<String> {
        val tm = getTelephonyManager()

        return tm?.let {
            // Any exception from reading the line number, such as a denied permission, is treated
            // as no number, so this method returns either one number or an empty list.
            val phoneNumber = try {
                tm.line1Number
            } catch (exception: Exception) {
                null
            }

            if (phoneNumber.isNullOrBlank()) emptyList()
            else listOf(phoneNumber)
        } ?: emptyList()
    }

    /**
     * Fetches IMEIs, that linked to device SIM slots, from system.
     */
    private fun getImeisFromSystem(): Map<Int, String> {
        // Without a TelephonyManager no slot is queried; getTelephonyManager has already stored
        // the error text.
        val tm = getTelephonyManager()

        return tm?.let {
            val imeis = LinkedHashMap<Int, String>()

            val phoneCount = getPhoneCount(tm)

            val errorsText = StringBuilder()

            // Any count other than two is clamped into 2..10, so a legacy count of 1 still queries
            // slots 0 and 1, and a count of 12 queries slots 0 to 9.
            if (phoneCount != MIN_PHONE_COUNT) {
                logger.phoneCountDifferFromExpected(phoneCount, MIN_PHONE_COUNT)

                val imeiCountToFetch = phoneCount.coerceIn(MIN_PHONE_COUNT, MAX_PHONE_COUNT)

                for (i in 0 until imeiCountToFetch) {
                    val imei = getImeiAtSlot(tm, i, errorsText)

                    // Slots that yield null are left out, so keys can have gaps, e.g. {0:A, 2:C}.
                    imei?.let {
                        imeis[i] = it
                    }
                }
            } else {
                for (i in 0 until MIN_PHONE_COUNT) {
                    val imei = getImeiAtSlot(tm, i, errorsText)

                    imei?.let {
                        imeis[i] = it
                    }
                }
            }

            // Written once, after all slots, so the stored text covers only this pass's failures.
            repository.storeLastImeiException(errorsText.toString())

            imeis
        } ?: emptyMap()
    }

    /**
     * Gets {@link TelephonyManager} from system, for getting IMEI at each of the SIM slots.
     */
    private fun getTelephonyManager(): TelephonyManager? {
        return try {
            // A null service fails the non-null cast and is caught below like any other failure.
            appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        } catch (exception: Exception) {
            val errorText = exception.textStackTrace()
            repository.storeLastImeiException(errorText)
            logger.logFailedToGetSystemService(exception)
            null
        }
    }

    /**
     * Return how many SIM slot we need to get IMEI from.
     */
    private fun getPhoneCount(tm: TelephonyManager): Int {
        // TelephonyManager.phoneCount exists only from API 23, so older devices report a single
        // slot.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) tm.phoneCount
        else LEGACY_ANDROID_PHONE_COUNT
    }

    /**
     * Return IMEI for requested SIM slot via specific {@link TelephonyManager} API.
     */
    private fun getImeiAtSlot(tm: TelephonyManager, i: Int, errorsText: StringBuilder): String? {
        // A timeout makes withTimeoutOrNull return null without throwing; runCatching catches any
        // other failure raised while waiting for the result.
        return kotlin.runCatching {
            runBlocking {
                withTimeoutOrNull(SINGLE_IMEI_RETREIVE_TIMEOUT_MILLIS) {
                    // The lookup runs apart from this coroutine, so a call stalled inside the system
                    // can't hold the caller past the limit; that call is left to end on its own.
                    GlobalScope.async(Dispatchers.IO) { when {
                        // The API 23 call is tried only when getImei throws; a null result from
                        // getImei is returned as is, without the fallback.
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                            try {
                                getImeiAtSlotIndexAPI26(tm, i)
                            } catch (e: Exception) {
                                errorsText.append(e.textStackTrace() + "\n")

                                logger.exceptionOccurredWhenFetchedImeiAtSlotWithAPI26Method(e, i)

                                // If something bad happen lets try alternative method.
                                try {
                                    getImeiAtSlotIndexAPI23(tm, i)
                                } catch (e: Exception) {
                                    errorsText.append(e.textStackTrace() + "\n")

                                    logger.exceptionOccurredWhenTryingToGetImeiWithAPI23MethodAfterAPI26MethodFails(e, i)

                                    null
                                }
                            }
                        }

                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                            var imei: String? = null

                            try {
                                imei = getImeiAtSlotIndexAPI23(tm, i)
                            } catch (e: Exception) {
                                errorsText.append(e.textStackTrace() + "\n")

                                logger.exceptionOccurredWhenFetchedImeiAtSlotWithAPI23Method(e, i)
                            }

                            imei
                        }

                        else -> {
                            // Below API 23 the slot index is not used, so every queried slot gets
                            // the same device-wide ID.
                            var imei: String? = null

                            try {
                                imei = getImeiApi1(tm)
                            } catch (e: Exception) {
                                errorsText.append(e.textStackTrace() + "\n")

                                logger.exceptionOccurredWhenFetchedImeiAtSlotWithAPI1Method(e, i)
                            }

                            imei
                        }
                    } }.await()
                }
            }
        }.onFailure {
            // Records the failures runCatching caught, in the same buffer as the per-API errors.
            errorsText.append(it.textStackTrace() + "\n")
        }.getOrNull()
    }

    @SuppressLint("MissingPermission")
    @RequiresApi(Build.VERSION_CODES.O)
    internal fun getImeiAtSlotIndexAPI26(telephonyManager: TelephonyManager, slotIndex: Int): String? {
        return telephonyManager.getImei(slotIndex)
    }

    @SuppressLint("HardwareIds", "MissingPermission")
    @RequiresApi(Build.VERSION_CODES.M)
    internal fun getImeiAtSlotIndexAPI23(telephonyManager: TelephonyManager, slotIndex: Int): String? {
        return telephonyManager.getDeviceId(slotIndex)
    }

    @SuppressLint("HardwareIds", "MissingPermission")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    internal fun getImeiApi1(telephonyManager: TelephonyManager): String? {
        val pmanager = appContext.packageManager
        // Checks READ_PHONE_STATE first, so a missing grant yields null instead of a thrown
        // exception.
        val cur = pmanager.checkPermission(Manifest.permission.READ_PHONE_STATE, appContext.packageName)
        return when (cur) {
            PackageManager.PERMISSION_GRANTED -> telephonyManager.deviceId
            else -> null
        }
    }

    /**
     * Renders the full stack trace under a header; if that fails, falls back to the rendering
     * failure and this throwable's own text.
     */
    internal fun Throwable.textStackTrace(): String {
        return try {
            "\nStacktrace:\n\n${StringWriter().also { printStackTrace(PrintWriter(it)) }}"
        } catch (ignored: Exception) {
            "\nFailed to read stacktrace: $ignored\nOriginal Error: $this"
        }
    }
}
