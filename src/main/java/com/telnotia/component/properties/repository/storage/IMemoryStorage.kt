package com.telnotia.component.properties.repository.storage

/**
 * Memory storage interface
 */
interface IMemoryStorage : IStorage
