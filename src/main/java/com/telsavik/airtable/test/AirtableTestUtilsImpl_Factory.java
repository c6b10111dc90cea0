/*
 * Dagger factory that returns a new AirtableTestUtilsImpl on every get(). create() hands out one
 * shared factory, held in a nested holder class that the JVM initialises on first access.
 */
package com.telsavik.airtable.test;

import dagger.internal.Factory;

public final class AirtableTestUtilsImpl_Factory implements Factory<AirtableTestUtilsImpl> {
  @Override
  public AirtableTestUtilsImpl get() {
    return newInstance();
  }

  public static AirtableTestUtilsImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AirtableTestUtilsImpl newInstance() {
    return new AirtableTestUtilsImpl();
  }

  private static final class InstanceHolder {
    static final AirtableTestUtilsImpl_Factory INSTANCE = new AirtableTestUtilsImpl_Factory();
  }
}
