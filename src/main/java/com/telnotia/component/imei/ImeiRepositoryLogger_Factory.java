/*
 * Factory for ImeiRepositoryLogger with no inputs. create returns one static factory, while get,
 * provideInstance and newImeiRepositoryLogger each construct a new logger.
 */
package com.telnotia.component.imei;

import dagger.internal.Factory;

public final class ImeiRepositoryLogger_Factory implements Factory<ImeiRepositoryLogger> {
  /**
   * The factory holds no state, so this one instance is handed to every caller of create.
   */
  private static final ImeiRepositoryLogger_Factory INSTANCE = new ImeiRepositoryLogger_Factory();

  @Override
  public ImeiRepositoryLogger get() {
    return provideInstance();
  }

  public static ImeiRepositoryLogger provideInstance() {
    return new ImeiRepositoryLogger();
  }

  public static ImeiRepositoryLogger_Factory create() {
    return INSTANCE;
  }

  public static ImeiRepositoryLogger newImeiRepositoryLogger() {
    return new ImeiRepositoryLogger();
  }
}
