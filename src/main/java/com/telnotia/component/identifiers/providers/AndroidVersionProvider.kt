/*
 * Returns the device's user-visible Android release string, such as "13", read from
 * Build.VERSION.RELEASE on each call.
 */
package com.telnotia.component.identifiers.providers

import android.os.Build
import com.telnotia.component.IdentifiersComponentScope
import com.telnotia.push.base.PropertyProvider
import javax.inject.Inject

@IdentifiersComponentScope
internal class AndroidVersionProvider @Inject constructor(): PropertyProvider<String> {

    override fun provide(): String { return Build.VERSION.RELEASE }
}
