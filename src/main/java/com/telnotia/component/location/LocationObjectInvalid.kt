/*
 * Error reported when the listener receives a null location.
 */
package com.telnotia.component.location

object LocationObjectInvalid: LocationUpdateError()
