/*
 * Thrown by the library getters when init has not yet built the component.
 */
package com.telnotia.component.library

class SingleSourceLibraryIsNotInitializedException(
    message: String = "Single source library is not initialized"
): IllegalStateException(message)
