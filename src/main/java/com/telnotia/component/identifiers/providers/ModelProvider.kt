/*
 * Returns the device model name from Build.MODEL, a constant fixed for the device, so every call
 * gives the same string.
 */
package com.telnotia.component.identifiers.providers

import android.os.Build
import com.telnotia.component.IdentifiersComponentScope
import com.telnotia.push.base.PropertyProvider
import javax.inject.Inject

@IdentifiersComponentScope
internal class ModelProvider
@Inject
constructor() : PropertyProvider<String> {

    override fun provide(): String = Build.MODEL
}
