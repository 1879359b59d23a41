/*
 * Holds the @Named key that tags the auth token string binding.
 */
package com.telnotia.component.auth

const val QUALIFIER_NAME_AUTH_TOKEN = "QUALIFIER_NAME_AUTH_TOKEN"
