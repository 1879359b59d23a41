/*
 * Dagger scope annotation that ties scoped bindings to one FirebaseServiceComponent instance.
 */
package com.telnotia.component.firebase.service

import javax.inject.Scope

@Scope
@Retention
annotation class FirebaseServiceComponentScope
