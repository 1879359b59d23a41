/*
 * Dagger scope for JacksonComponent; @Retention without arguments keeps it at runtime.
 */
package com.telnotia.component.jackson

import javax.inject.Scope

@Scope
@Retention
annotation class JacksonComponentScope
