/*
 * Returns the package name of the injected Application, so the value identifies the app that hosts
 * this code.
 */
package com.telnotia.component.identifiers.providers

import android.app.Application
import com.telnotia.component.IdentifiersComponentScope
import com.telnotia.push.base.PropertyProvider
import javax.inject.Inject

@IdentifiersComponentScope
internal class PackageIdProvider
@Inject
constructor(
    private val app: Application,
) : PropertyProvider<String> {

    override fun provide(): String = app.packageName
}
