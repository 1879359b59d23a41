/*
 * Declares storage for IMEIs keyed by slot and the text of the last IMEI error.
 */
package com.telnotia.component.imei

interface IImeiRepository {
    fun getImeis(): Map<Int, String>?
    fun storeImeis(imeis: Map<Int, String>)
    fun getLastImeiException(): String?
    fun storeLastImeiException(e: String)
}
