/*
 * Dagger factory for ModelSyncApiWrapperImpl, which needs no dependencies. create returns one
 * shared factory, while get() builds a new wrapper on each call.
 */
package com.telsavik.airtable.sync;

import dagger.internal.Factory;

public final class ModelSyncApiWrapperImpl_Factory implements Factory<ModelSyncApiWrapperImpl> {
  @Override
  public ModelSyncApiWrapperImpl get() {
    return newInstance();
  }

  public static ModelSyncApiWrapperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ModelSyncApiWrapperImpl newInstance() {
    return new ModelSyncApiWrapperImpl();
  }

  /**
   * The holder defers creating the shared factory until create first reads INSTANCE, and JVM class
   * initialization makes that creation happen once, even across threads.
   */
  private static final class InstanceHolder {
    static final ModelSyncApiWrapperImpl_Factory INSTANCE = new ModelSyncApiWrapperImpl_Factory();
  }
}
