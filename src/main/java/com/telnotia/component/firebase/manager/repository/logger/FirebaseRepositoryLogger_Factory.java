/*
 * Supplies FirebaseRepositoryLogger instances to Dagger with no dependencies, because the logger's
 * constructor takes none.
 */
package com.telnotia.component.firebase.manager.repository.logger;

import dagger.internal.Factory;

public final class FirebaseRepositoryLogger_Factory implements Factory<FirebaseRepositoryLogger> {
  /**
   * The factory holds no state, so every create call shares this one instance; get still builds a
   * new logger each call.
   */
  private static final FirebaseRepositoryLogger_Factory INSTANCE =
      new FirebaseRepositoryLogger_Factory();

  @Override
  public FirebaseRepositoryLogger get() {
    return provideInstance();
  }

  public static FirebaseRepositoryLogger provideInstance() {
    return new FirebaseRepositoryLogger();
  }

  public static FirebaseRepositoryLogger_Factory create() {
    return INSTANCE;
  }

  /**
   * Builds a logger directly, exactly as provideInstance does, for callers that skip the factory
   * object.
   */
  public static FirebaseRepositoryLogger newFirebaseRepositoryLogger() {
    return new FirebaseRepositoryLogger();
  }
}
