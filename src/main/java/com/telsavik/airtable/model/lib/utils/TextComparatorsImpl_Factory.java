/*
 * Dagger factory for TextComparatorsImpl, which takes no constructor arguments, so each get call
 * returns a freshly built comparator object.
 */
package com.telsavik.airtable.model.lib.utils;

import dagger.internal.Factory;

public final class TextComparatorsImpl_Factory implements Factory<TextComparatorsImpl> {
  @Override
  public TextComparatorsImpl get() {
    return newInstance();
  }

  public static TextComparatorsImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TextComparatorsImpl newInstance() {
    return new TextComparatorsImpl();
  }

  /**
   * JVM class initialization runs this holder once, when create first reads INSTANCE, so every
   * caller gets the same factory.
   */
  private static final class InstanceHolder {
    static final TextComparatorsImpl_Factory INSTANCE = new TextComparatorsImpl_Factory();
  }
}
