/*
 * Contract that exposes the account manager to components depending on this one.
 */
package com.telnotia.component.accountmanager

interface AccountManagerComponentDependency {

    val accountManager: ISingleSourceAccountManager
}
