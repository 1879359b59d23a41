package com.telnotia.component.identifiers.providers

import com.telnotia.component.IdentifiersComponentScope
import com.telnotia.push.base.PropertyProvider
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlin.math.abs

@IdentifiersComponentScope
class UtcOffsetProvider @Inject constructor() : PropertyProvider<String> {
    override fun provide() = getCurrentTimezoneOffset()

    private fun getCurrentTimezoneOffset(): String {
        val tz = TimeZone.getDefault()
        val cal = GregorianCalendar.getInstance(tz)
        // Offset at the current instant, so daylight saving time is included.
        val offsetInMillis = tz.getOffset(cal.timeInMillis)
        // Hours and minutes are formatted unsigned, e.g. -5400000 ms gives "01:30", then "-01:30"
        // below.
        var offset = String.format(
            Locale.ENGLISH,
            "%02d:%02d",
            abs(offsetInMillis.toHour()),
            abs(offsetInMillis.toMinutes() % 60)
        )
        // Zero offset gets "+00:00".
        offset = if (offsetInMillis >= 0) "+$offset" else "-$offset"
        return offset
    }

    private fun Int.toHour() = this / (1000 * 60 * 60)
    private fun Int.toMinutes() = this / (1000 * 60)
}
