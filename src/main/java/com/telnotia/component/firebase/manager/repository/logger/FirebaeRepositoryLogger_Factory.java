package com.telnotia.component.firebase.manager.repository.logger;

import dagger.internal.Factory;

public final class FirebaeRepositoryLogger_Factory implements Factory<FirebaeRepositoryLogger> {
  /**
   * The factory holds no state, so every create call shares this one instance; get still builds a
   * new logger each call.
   */
  private static final FirebaeRepositoryLogger_Factory INSTANCE =
      new FirebaeRepositoryLogger_Factory();

  @Override
  public FirebaeRepositoryLogger get() {
    return provideInstance();
  }

  public static FirebaeRepositoryLogger provideInstance() {
    return new FirebaeRepositoryLogger();
  }

  public static FirebaeRepositoryLogger_Factory create() {
    return INSTANCE;
  }

  public static FirebaeRepositoryLogger newFirebaeRepositoryLogger() {
    return new FirebaeRepositoryLogger();
  }
}
