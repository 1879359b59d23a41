package com.telnotia.component.properties.repository.storage

/**
 * System storage interface
 */
interface ISystemStorage : IStorage {
}
