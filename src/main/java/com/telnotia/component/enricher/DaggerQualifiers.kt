/*
 * Holds the qualifier name under which the custom macro map is injected.
 */
package com.telnotia.component.enricher

const val QUALIFIER_NAME_MACROS = "QUALIFIER_NAME_MACROS"
