/*
 * Keeps a map of integer keys to IMEI strings, plus the text of the last IMEI error, in a
 * properties store under two fixed keys. The map is saved as "key,value" pairs joined by ";" and
 * parsed back token by token. Reads block on the async lookup. Writes call the setter without
 * awaiting its result. Any exception caught here goes to the logger instead of to the caller.
 */
package com.telnotia.component.imei

import com.telnotia.component.imei.di.ImeiComponentScope
import com.telnotia.component.properties.manager.IPropertiesManager
import kotlinx.coroutines.runBlocking
import javax.inject.Inject

@ImeiComponentScope
class ImeiRepository @Inject constructor(
    private val propertiesManager: IPropertiesManager,
    private val logger : IImeiRepositoryLogger
):IImeiRepository {
    /**
     * Blocks the calling thread until the read completes. Returns null when the property is
     * absent or the read fails, so an absent property gives null rather than an empty map.
     */
    override fun getImeis(): Map<Int, String>? =
        runBlocking {
            try{
                // If the property is missing, the safe call gives null, so fromProperty only ever
                // runs on a stored string.
                propertiesManager.getPropertyAsync(IMEI_PROPERTY).await()?.
                    let {
                        fromProperty(it)
                    }
            }catch (exception : Exception){
                logger.logFailedToRetreiveImeisFromPropertiesStorage(exception)
                return@runBlocking null
            }
        }

    override fun storeImeis(imeis: Map<Int, String>) {
        try{
            // For example, mapOf(1 to "A", 2 to "B") is stored as "1,A;2,B".
            propertiesManager.setPropertyAsync(IMEI_PROPERTY, toPropertyString(imeis))
        }catch (exception : Exception){
            logger.logFailedToStoreImeisToPropertiesStorage(exception)
        }
    }

    override fun storeLastImeiException(e: String) {
        try {
            propertiesManager.setPropertyAsync(ERROR_PROPERTY, e)
        }catch (exception : Exception){
            logger.logFailedToStoreLastImeiErrorToPropertiesStorage(exception)
        }
    }

    override fun getLastImeiException(): String? =
        runBlocking {
            try{
                // A missing error property comes back as null, the same as a failed read.
                propertiesManager.getPropertyAsync(ERROR_PROPERTY).await()
            }catch (exception : Exception){
                logger.logFailedToRetrieveLastImeiErrorToPropertiesStorage(exception)
                return@runBlocking null
            }
        }

    /**
     * A token that does not split into exactly two parts on "," is logged and skipped. That covers
     * a value that itself contains "," and the empty string, which gives one token with one part.
     * A key that is not an integer throws NumberFormatException, which is caught per token so the
     * rest still load. A repeated key keeps its last value, and LinkedHashMap keeps the stored
     * order.
     */
    private fun fromProperty(propertyString: String): Map<Int, String> {
        val tokens = propertyString.split(DELIMETER_ITEM)
        val result: MutableMap<Int, String> = LinkedHashMap()
        for (token in tokens) {
            try {
                val pair = token.split(DELIMETER_PAIR)
                if (pair.size != 2) {
                    logger.logWarningReceivedInvalidTokenWhenRestoredObjectfromProperty(propertyString, pair)
                    continue
                }
                result[pair[0]
                    .toInt()] = pair[1]

            } catch (exception : Exception) {
                logger.logErrorFailedToConvertItemFromPropertyString(propertyString, token)
            }
        }
        return result
    }

    private fun toPropertyString(map: Map<Int, String>): String =
        map.asSequence().joinToString(DELIMETER_ITEM) {
            "${it.key}$DELIMETER_PAIR${it.value}"
        }

    /**
     * The keys are public. The delimiters are private, and values containing ";" or "," do not
     * round-trip.
     */
    companion object{
        const val IMEI_PROPERTY = "IMEI_PROPERTY"
        const val ERROR_PROPERTY = "ERROR_PROPERTY"

        private const val DELIMETER_PAIR = ","
        private const val DELIMETER_ITEM = ";"
    }
}
