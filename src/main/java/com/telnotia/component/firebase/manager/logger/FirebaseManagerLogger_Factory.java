/*
 * Produces FirebaseManagerLogger instances with no dependencies, so create always returns the one
 * shared stateless INSTANCE, while each get, provideInstance or newFirebaseManagerLogger call
 * constructs a fresh logger.
 */
package com.telnotia.component.firebase.manager.logger;

import dagger.internal.Factory;

public final class FirebaseManagerLogger_Factory implements Factory<FirebaseManagerLogger> {
  private static final FirebaseManagerLogger_Factory INSTANCE =
      new FirebaseManagerLogger_Factory();

  @Override
  public FirebaseManagerLogger get() {
    return provideInstance();
  }

  public static FirebaseManagerLogger provideInstance() {
    return new FirebaseManagerLogger();
  }

  public static FirebaseManagerLogger_Factory create() {
    return INSTANCE;
  }

  public static FirebaseManagerLogger newFirebaseManagerLogger() {
    return new FirebaseManagerLogger();
  }
}
