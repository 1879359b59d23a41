/*
 * Sealed root of location errors, letting callers match the known failure types exhaustively.
 */
package com.telnotia.component.location

sealed class LocationUpdateError
