package com.telnotia.component.properties.repository.storage

/**
 * Local storage interface
 */
interface ILocalStorage : IStorage
