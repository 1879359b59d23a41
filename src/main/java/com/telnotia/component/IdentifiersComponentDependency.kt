/*
 * Lists what the identifiers component exposes to code that depends on it: eleven device and app
 * property providers plus the raw push library version string. IdentifiersComponent extends this
 * interface, so Dagger implements each getter. Because every provider class carries the
 * component's scope, repeated reads on one component return the same provider instance.
 */
package com.telnotia.component

import com.telnotia.component.identifiers.providers.AndroidIdProvider
import com.telnotia.component.identifiers.providers.AndroidVersionProvider
import com.telnotia.component.identifiers.providers.BrandProvider
import com.telnotia.component.identifiers.providers.ClientUidProvider
import com.telnotia.component.identifiers.providers.LocaleProvider
import com.telnotia.component.identifiers.providers.ManufacturerProvider
import com.telnotia.component.identifiers.providers.ModelProvider
import com.telnotia.component.identifiers.providers.PackageIdProvider
import com.telnotia.component.identifiers.providers.PushVersionCodeProvider
import com.telnotia.component.identifiers.providers.TimeZoneProvider
import com.telnotia.component.identifiers.providers.UtcOffsetProvider
import javax.inject.Named

internal interface IdentifiersComponentDependency {
    val androidIdProvider: AndroidIdProvider
    val androidVersionProvider: AndroidVersionProvider
    val brandProvider: BrandProvider
    val localeProvider: LocaleProvider
    val manufacturerProvider: ManufacturerProvider
    val modelProvider: ModelProvider
    val packageIdProvider: PackageIdProvider
    val pushVersionCodeProvider: PushVersionCodeProvider
    val timeZoneProvider: TimeZoneProvider
    val utcOffsetProvider: UtcOffsetProvider
    val clientUidProvider: ClientUidProvider

    /**
     * The get: target puts the qualifier on the getter, where Dagger reads it; without it the
     * string would be requested unqualified and would not match the named binding.
     */
    @get:Named(QUALIFIER_PUSH_LIBRARY_VERSION_CODE)
    val pushLibraryVersionCode: String
}
