/*
 * Builds EventsManager from providers of the events API, the Jackson ObjectMapper and the
 * properties manager. get and provideInstance resolve all three providers and construct a new
 * manager on each call, so any reuse depends on the caller's wrapping. create only stores the
 * providers without calling them, and newEventsManager skips providers entirely for callers that
 * already hold the three values.
 */
package com.telnotia.component.events.manager;

import com.telnotia.component.events.IEventsApi;
import com.telnotia.component.properties.manager.IPropertiesManager;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventsManager_Factory implements Factory<EventsManager> {
  private final Provider<IEventsApi> apiProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<IPropertiesManager> propertyManagerProvider;

  public EventsManager_Factory(
      Provider<IEventsApi> apiProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<IPropertiesManager> propertyManagerProvider) {
    this.apiProvider = apiProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.propertyManagerProvider = propertyManagerProvider;
  }

  @Override
  public EventsManager get() {
    return provideInstance(apiProvider, objectMapperProvider, propertyManagerProvider);
  }

  public static EventsManager provideInstance(
      Provider<IEventsApi> apiProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<IPropertiesManager> propertyManagerProvider) {
    // Java evaluates arguments left to right, so the API is resolved first, then the mapper, then
    // the properties manager; if apiProvider.get throws, the other two providers are never called
    // and no manager is built.
    return new EventsManager(
        apiProvider.get(), objectMapperProvider.get(), propertyManagerProvider.get());
  }

  public static EventsManager_Factory create(
      Provider<IEventsApi> apiProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<IPropertiesManager> propertyManagerProvider) {
    return new EventsManager_Factory(
        apiProvider, objectMapperProvider, propertyManagerProvider);
  }

  public static EventsManager newEventsManager(
      IEventsApi api, ObjectMapper objectMapper, IPropertiesManager propertyManager) {
    return new EventsManager(api, objectMapper, propertyManager);
  }
}
