/*
 * Supplies FirebaseServiceLogger instances through one shared, stateless factory object. The get,
 * provideInstance and newFirebaseServiceLogger methods each construct a new logger, so any caching
 * must come from a provider that wraps this factory.
 */
package com.telnotia.component.firebase.service.logger;

import dagger.internal.Factory;

public final class FirebaseServiceLogger_Factory implements Factory<FirebaseServiceLogger> {
  private static final FirebaseServiceLogger_Factory INSTANCE =
      new FirebaseServiceLogger_Factory();

  @Override
  public FirebaseServiceLogger get() {
    return provideInstance();
  }

  public static FirebaseServiceLogger provideInstance() {
    return new FirebaseServiceLogger();
  }

  public static FirebaseServiceLogger_Factory create() {
    return INSTANCE;
  }

  public static FirebaseServiceLogger newFirebaseServiceLogger() {
    return new FirebaseServiceLogger();
  }
}
