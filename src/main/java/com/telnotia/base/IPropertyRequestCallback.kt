/*
 * Generic over both T and E, so each request chooses its own result and error types.
 */
package com.telnotia.base

/**
 * Receives the outcome of an asynchronous property request: a result or an error.
 */
interface IPropertyRequestCallback<T, E> {
    fun onSuccess(result: T)

    fun onError(error: E)
}
