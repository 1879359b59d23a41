/*
 * Callback type that delivers either a list of account names or a
 * SingleSourceAccountManagerException.
 */
package com.telnotia.component.accountmanager

import com.telnotia.base.IPropertyRequestCallback

interface IAccountManagerResultCallback : IPropertyRequestCallback<List<String>, SingleSourceAccountManagerException>
