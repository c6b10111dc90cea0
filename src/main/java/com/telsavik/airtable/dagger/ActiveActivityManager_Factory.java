/*
 * Supplies ActiveActivityManager objects to the dependency graph: get() and newInstance() each
 * build a fresh one with its no-argument constructor, while create() hands out one shared factory.
 */
package com.telsavik.airtable.dagger;

import dagger.internal.Factory;

public final class ActiveActivityManager_Factory implements Factory<ActiveActivityManager> {
  @Override
  public ActiveActivityManager get() {
    return newInstance();
  }

  public static ActiveActivityManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActiveActivityManager newInstance() {
    return new ActiveActivityManager();
  }

  private static final class InstanceHolder {
    static final ActiveActivityManager_Factory INSTANCE = new ActiveActivityManager_Factory();
  }
}
