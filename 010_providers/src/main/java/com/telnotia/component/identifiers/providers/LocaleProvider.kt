package com.telnotia.component.identifiers.providers

import com.telnotia.component.IdentifiersComponentScope
import com.telnotia.push.base.PropertyProvider
import java.util.Locale
import javax.inject.Inject

@IdentifiersComponentScope
class LocaleProvider @Inject constructor() : PropertyProvider<String> {
    /**
     * Country precedes language, so country US with language en gives "US_en".
     */
    override fun provide() = Locale.getDefault().run {
        "${country}_$language"
    }
}
