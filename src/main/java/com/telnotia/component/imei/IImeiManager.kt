/*
 * Declares the device IMEIs, phone numbers and last IMEI error text offered to callers.
 */
package com.telnotia.component.imei

interface IImeiManager {
    fun getDeviceImeis() : List<String>
    fun getDevicePhoneNumbers() : List<String>
    fun getLastImeiError() : String?
}
