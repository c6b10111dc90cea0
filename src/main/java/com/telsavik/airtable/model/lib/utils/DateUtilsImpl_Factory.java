/*
 * Dagger factory for DateUtilsImpl, which has no dependencies, so get builds a new instance on
 * every call.
 */
package com.telsavik.airtable.model.lib.utils;

import dagger.internal.Factory;

public final class DateUtilsImpl_Factory implements Factory<DateUtilsImpl> {
  @Override
  public DateUtilsImpl get() {
    return newInstance();
  }

  public static DateUtilsImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DateUtilsImpl newInstance() {
    return new DateUtilsImpl();
  }

  /**
   * This holder class is loaded only on the first create call, so the single shared factory is
   * built lazily and only once.
   */
  private static final class InstanceHolder {
    static final DateUtilsImpl_Factory INSTANCE = new DateUtilsImpl_Factory();
  }
}
