/*
 * Supplies NoopFlipperInitializer objects to Dagger; with no dependencies, one factory is shared,
 * yet get builds a new initializer on each call.
 */
package com.telsavik.http.utils;

import dagger.internal.Factory;

public final class NoopFlipperInitializer_Factory implements Factory<NoopFlipperInitializer> {
  @Override
  public NoopFlipperInitializer get() {
    return newInstance();
  }

  public static NoopFlipperInitializer_Factory create() {
    // The factory holds no per-call state, so every caller gets the same instance.
    return InstanceHolder.INSTANCE;
  }

  public static NoopFlipperInitializer newInstance() {
    return new NoopFlipperInitializer();
  }

  // Lazily holds the shared stateless factory instance.
  private static final class InstanceHolder {
    private static final NoopFlipperInitializer_Factory INSTANCE = new NoopFlipperInitializer_Factory();
  }
}
