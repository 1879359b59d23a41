/*
 * Buffers events as JSON strings in a persisted property list and uploads them later as one batch.
 * storeEvent serializes an event with Jackson, appends it to the list, then calls
 * clearPropertyListAsync with KEEP_RECORDS_COUNT. sendEvents reads the list on a GlobalScope
 * coroutine, parses each entry back into a JsonNode, posts the batch, and clears the list it read
 * only when the response succeeds.
 */
package com.telnotia.component.events.manager

import com.telnotia.component.events.EventsComponentScope
import com.telnotia.component.events.IEventsApi
import com.telnotia.component.events.model.EventModel
import com.telnotia.component.properties.manager.IPropertiesManager
import com.telnotia.component.properties.model.PropertyListModel
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@EventsComponentScope
class EventsManager @Inject constructor(
    private val api: IEventsApi,
    private val objectMapper: ObjectMapper,
    private val propertyManager: IPropertiesManager,
) : IEventsManager {

    companion object {
        private const val EVENTS_KEY = "com.telnotia.push.EVENTS"
        private const val KEEP_RECORDS_COUNT = 1000
    }

    override fun storeEvent(event: EventModel) {
        val json = try {
            objectMapper.writeValueAsString(event)
        } catch (e: JsonProcessingException) {
            // An event that Jackson cannot serialize is dropped without being stored.
            return
        }

        propertyManager.appendPropertyListAsync(EVENTS_KEY, listOf(json))
        propertyManager.clearPropertyListAsync(EVENTS_KEY, KEEP_RECORDS_COUNT)
    }

    override fun sendEvents() {
        GlobalScope.launch {
            val events = propertyManager
                .getPropertyListAsync(EVENTS_KEY)
                .await() ?: return@launch

            val requestData = toJsonNodeList(
                list = events.data.map { it.second }
            )

            // Skips the request when the list is empty or no entry could be parsed.
            if (requestData.isEmpty()) {
                return@launch
            }

            try {
                // execute() blocks until the response arrives, so it runs inside the coroutine
                // rather than on the caller's thread.
                val response = api.sendEvents(events = requestData)
                    .execute()

                // Retrofit treats only 2xx codes as successful; any other status leaves the
                // entries stored.
                if (response.isSuccessful) {
                    propertyManager.clearPropertyListAsync(EVENTS_KEY, events)
                }
            } catch (e: Exception) {
                // Unsent events stay stored for the next attempt
            }
        }
    }

    private fun toJsonNodeList(list: List<String>): List<JsonNode> {
        // An unparseable entry is skipped instead of failing the batch, but it stays in the list
        // passed to the clear call.
        return list.mapNotNull {
            try {
                objectMapper.readTree(it)
            } catch (e: Exception) {
                null
            }
        }
    }
}
