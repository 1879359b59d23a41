/*
 * Returns the ID of the default time zone, such as "Europe/Berlin", and falls back to an empty
 * string if getDefault returns null.
 */
package com.telnotia.component.identifiers.providers

import com.telnotia.component.IdentifiersComponentScope
import com.telnotia.push.base.PropertyProvider
import java.util.TimeZone
import javax.inject.Inject

@IdentifiersComponentScope
internal class TimeZoneProvider @Inject constructor() : PropertyProvider<String> {

    override fun provide(): String {
        return TimeZone.getDefault()?.id ?: ""
    }
}
