/*
 * Gives callers a Job they can join or cancel for the subscription registration.
 */
package com.telnotia.component.push.subreg

import kotlinx.coroutines.Job

interface ISubregManager {

    /**
     * Sends the device's identifiers, push token, auth token and client uid to the push API in
     * the background.
     */
    fun sendSubregAsync(): Job
}
