/*
 * Declares the single Retrofit call adapter factory the coroutines component exposes.
 */
package com.telnotia.component.coroutines

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory

interface CoroutinesComponentDependency {

    val coroutineCallAdapterFactory: CoroutineCallAdapterFactory

}
