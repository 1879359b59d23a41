/*
 * Names the qualifier under which the push library version string is bound and injected.
 */
package com.telnotia.component

internal const val QUALIFIER_PUSH_LIBRARY_VERSION_CODE = "QUALIFIER_PUSH_LIBRARY_VERSION_CODE"
