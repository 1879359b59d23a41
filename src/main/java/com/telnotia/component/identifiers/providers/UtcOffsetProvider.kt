/*
 * Formats the default time zone's UTC offset at the current instant as a sign followed by HH:MM.
 */
package com.telnotia.component.identifiers.providers

import com.telnotia.component.IdentifiersComponentScope
import com.telnotia.push.base.PropertyProvider
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlin.math.abs

@IdentifiersComponentScope
internal class UtcOffsetProvider @Inject constructor() : PropertyProvider<String> {

    override fun provide(): String {
        return getCurrentTimezoneOffset()
    }

    private fun getCurrentTimezoneOffset(): String {
        val tz: TimeZone = TimeZone.getDefault()
        val cal = GregorianCalendar.getInstance(tz)
        // Taking the offset at the current time means any daylight saving shift in effect now is
        // included.
        val offsetInMillis = tz.getOffset(cal.timeInMillis)
        // Absolute values keep the sign out of the digits, and Locale.ENGLISH fixes ASCII digits;
        // for -34,200,000 ms, hours is -9 and minutes -570 % 60 = -30, giving "09:30".
        var offset = String.format(
            Locale.ENGLISH,
            "%02d:%02d",
            abs(millisToHours(offsetInMillis)),
            abs(millisToMinutes(offsetInMillis) % 60),
        )
        // A zero offset counts as positive, so UTC prints "+00:00", and the earlier example
        // becomes "-09:30".
        offset = (if (offsetInMillis >= 0) "+" else "-") + offset
        return offset
    }

    private fun millisToHours(millis: Int): Int {
        // Integer division truncates toward zero, so -9.5 hours becomes -9 and the half hour is
        // recovered from the minutes.
        return millis / (1000 * 60 * 60)
    }

    private fun millisToMinutes(millis: Int): Int {
        return millis / (1000 * 60)
    }
}
