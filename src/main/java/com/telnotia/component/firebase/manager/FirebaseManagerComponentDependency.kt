/*
 * Lets dependent components get the IFirebaseManager built by FirebaseManagerComponent.
 */
package com.telnotia.component.firebase.manager

interface FirebaseManagerComponentDependency {

    val manager: IFirebaseManager
}
