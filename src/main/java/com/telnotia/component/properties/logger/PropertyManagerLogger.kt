/*
 * Logs failed property lookups at debug level through Timber.
 */
package com.telnotia.component.properties.logger

import com.telnotia.component.properties.manager.IPropertyManagerLogger
import javax.inject.Inject
import timber.log.Timber

class PropertyManagerLogger @Inject constructor() : IPropertyManagerLogger {

    override fun logManagerFailedToRetrieveProperty(key: String) {
        // Debug level: a missing property is logged but not treated as an error.
        Timber.d("Property manager failed to retrieve property by key $key")
    }
}
