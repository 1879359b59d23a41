/*
 * Builds a country-first tag from the default locale, for example "US_en" for English in the
 * United States; an empty country gives "_en".
 */
package com.telnotia.component.identifiers.providers

import com.telnotia.component.IdentifiersComponentScope
import com.telnotia.push.base.PropertyProvider
import java.util.Locale
import javax.inject.Inject

@IdentifiersComponentScope
internal class LocaleProvider @Inject constructor() : PropertyProvider<String> {

    override fun provide(): String {
        val locale = Locale.getDefault()
        return "${locale.country}_${locale.language}"
    }
}
