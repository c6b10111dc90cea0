/*
 * Dagger factory for ApplicationStatusRepositoryImpl, which takes no dependencies, so one shared
 * factory object is enough for every caller.
 */
package com.telsavik.airtable.lib;

import dagger.internal.Factory;

public final class ApplicationStatusRepositoryImpl_Factory implements Factory<ApplicationStatusRepositoryImpl> {
  @Override
  public ApplicationStatusRepositoryImpl get() {
    return newInstance();
  }

  public static ApplicationStatusRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApplicationStatusRepositoryImpl newInstance() {
    return new ApplicationStatusRepositoryImpl();
  }

  /**
   * The JVM initializes this holder class once, on the first create() call, so every create()
   * returns the same factory.
   */
  private static final class InstanceHolder {
    static final ApplicationStatusRepositoryImpl_Factory INSTANCE = new ApplicationStatusRepositoryImpl_Factory();
  }
}
