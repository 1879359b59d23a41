/*
 * Declares the contract for filling macro placeholders in a push URL.
 */
package com.telnotia.component.enricher

interface IPushUrlEnricher {
    fun fillMacrosValue(url: String, pushId: Int): String
}
