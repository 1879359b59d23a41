package com.telnotia.component.push.network

/**
 * Ties the API base URL set on the component builder to the Retrofit that is built from it.
 */
const val QUALIFIER_NAME_BASE_URL = "QUALIFIER_NAME_BASE_URL"
