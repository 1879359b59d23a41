/*
 * Returns the push library version string bound into IdentifiersComponent's builder, unchanged, so
 * that code treating every identifier as a PropertyProvider can read it like the device
 * properties.
 */
package com.telnotia.component.identifiers.providers

import com.telnotia.component.IdentifiersComponentScope
import com.telnotia.component.QUALIFIER_PUSH_LIBRARY_VERSION_CODE
import com.telnotia.push.base.PropertyProvider
import javax.inject.Inject
import javax.inject.Named

@IdentifiersComponentScope
internal class PushVersionCodeProvider @Inject constructor(
    @Named(QUALIFIER_PUSH_LIBRARY_VERSION_CODE)
    private val pushLibraryVersionCode: String
) :
    PropertyProvider<String> {

    override fun provide(): String {
        return pushLibraryVersionCode
    }
}
