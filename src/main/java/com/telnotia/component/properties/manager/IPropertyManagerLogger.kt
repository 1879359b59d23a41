package com.telnotia.component.properties.manager

/**
 * Logger interface
 */
interface IPropertyManagerLogger {
    /**
     * Called when [PropertiesManager] has failed to retrieve property from all storage
     * @param key the name of property which [PropertiesManager] failed to retrieve
     */
    fun logManagerFailedToRetrieveProperty(key: String)
}
