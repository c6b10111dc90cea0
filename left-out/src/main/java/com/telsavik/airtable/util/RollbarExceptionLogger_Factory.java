/*
 * Dagger factory for RollbarExceptionLogger. create() returns one shared factory held by a nested
 * holder class, and each get() or newInstance() call builds a new logger.
 */
package com.telsavik.airtable.util;

import dagger.internal.Factory;

public final class RollbarExceptionLogger_Factory implements Factory<RollbarExceptionLogger> {
  @Override
  public RollbarExceptionLogger get() {
    return newInstance();
  }

  public static RollbarExceptionLogger_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RollbarExceptionLogger newInstance() {
    return new RollbarExceptionLogger();
  }

  private static final class InstanceHolder {
    private static final RollbarExceptionLogger_Factory INSTANCE = new RollbarExceptionLogger_Factory();
  }
}
