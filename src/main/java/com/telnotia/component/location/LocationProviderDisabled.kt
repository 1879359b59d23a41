/*
 * Error naming the provider that was disabled before a location arrived.
 */
package com.telnotia.component.location

data class LocationProviderDisabled(val locationProviderName: String?): LocationUpdateError()
