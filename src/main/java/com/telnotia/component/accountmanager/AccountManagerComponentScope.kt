/*
 * Dagger scope, so each component shares one SingleSourceAccountManager instance.
 */
package com.telnotia.component.accountmanager

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AccountManagerComponentScope
