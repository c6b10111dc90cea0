/*
 * Dagger factory that creates ModelBridgeSequentialCrudRequesterManagerImpl through its
 * no-argument constructor; there are no dependencies to inject.
 */
package com.telsavik.http;

import dagger.internal.Factory;

public final class ModelBridgeSequentialCrudRequesterManagerImpl_Factory implements Factory<ModelBridgeSequentialCrudRequesterManagerImpl> {
  @Override
  public ModelBridgeSequentialCrudRequesterManagerImpl get() {
    return newInstance();
  }

  public static ModelBridgeSequentialCrudRequesterManagerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ModelBridgeSequentialCrudRequesterManagerImpl newInstance() {
    // No null check is needed here, because a constructor call cannot return null; every call
    // builds a new manager.
    return new ModelBridgeSequentialCrudRequesterManagerImpl();
  }

  private static final class InstanceHolder {
    static final ModelBridgeSequentialCrudRequesterManagerImpl_Factory INSTANCE = new ModelBridgeSequentialCrudRequesterManagerImpl_Factory();
  }
}
