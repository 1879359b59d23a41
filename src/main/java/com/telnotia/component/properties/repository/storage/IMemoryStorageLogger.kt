package com.telnotia.component.properties.repository.storage

/**
 * Log interface implementation for storages
 */
interface IMemoryStorageLogger {

    /**
     * Should be called when [MemoryStorage] failed to put property
     * @param e throwable thrown during setting
     * @param key name of property which failed to set
     */
    fun failedToSetMemoryStorageValue(e: Throwable, key: String, value: String)

    /**
     * Should be called when [MemoryStorage] failed to put list property
     * @param e throwable thrown during setting
     * @param key name of property which failed to set
     */
    fun failedToSetMemoryListStorageValue(e: Throwable, key: String, value: List<String>)

    /**
     * Should be called when [MemoryStorage] failed to delete value by property key
     * @param e throwable thrown during deleting
     * @param key name of property which failed to be deleted
     */
    fun failedToDeleteMemoryStorageValue(e: Throwable, key: String)

    /**
     * Should be called when [MemoryStorage] failed to delete list value by property key
     * @param e throwable thrown during deleting
     * @param key name of property which failed to be deleted
     */
    fun failedToDeleteMemoryListStorageValue(e: Throwable, key: String)

}
