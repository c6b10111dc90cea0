/*
 * Supplies DefaultEventFactory objects through Dagger; the factory is one shared, lazily created
 * instance, while each get or newInstance call builds a new DefaultEventFactory.
 */
package com.telsavik.airtable.metrics.core;

import dagger.internal.Factory;

public final class DefaultEventFactory_Factory implements Factory<DefaultEventFactory> {
  @Override
  public DefaultEventFactory get() {
    return newInstance();
  }

  public static DefaultEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultEventFactory newInstance() {
    return new DefaultEventFactory();
  }

  /**
   * Java class initialization delays creating the shared factory until create first reads
   * INSTANCE.
   */
  private static final class InstanceHolder {
    static final DefaultEventFactory_Factory INSTANCE = new DefaultEventFactory_Factory();
  }
}
