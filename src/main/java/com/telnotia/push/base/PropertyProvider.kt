/*
 * A one-method generic supplier; custom URL macros map to instances.
 */
package com.telnotia.push.base

/**
 * Gives one value, such as an identifier or a URL macro's replacement, each time it is asked.
 */
interface PropertyProvider<T> {
    fun provide(): T
}
