/*
 * Error reported when fine location permission is not granted.
 */
package com.telnotia.component.location

object MissingPermission: LocationUpdateError()
