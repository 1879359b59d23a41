/*
 * Supplies SingleSourcePackageManagerLogger objects through Dagger's Factory interface. create()
 * always returns one shared factory, while get(), provideInstance() and
 * newSingleSourcePackageManagerLogger() each construct a new logger on every call.
 */
package com.telnotia.component.packagemanager;

import dagger.internal.Factory;

public final class SingleSourcePackageManagerLogger_Factory implements Factory<SingleSourcePackageManagerLogger> {

  /**
   * The factory holds no state, so this single instance can serve every caller.
   */
  private static final SingleSourcePackageManagerLogger_Factory INSTANCE = new SingleSourcePackageManagerLogger_Factory();

  @Override
  public SingleSourcePackageManagerLogger get() {
    return provideInstance();
  }

  public static SingleSourcePackageManagerLogger provideInstance() {
    return new SingleSourcePackageManagerLogger();
  }

  public static SingleSourcePackageManagerLogger_Factory create() {
    return INSTANCE;
  }

  public static SingleSourcePackageManagerLogger newSingleSourcePackageManagerLogger() {
    return new SingleSourcePackageManagerLogger();
  }
}
