/*
 * Supplies the true key-set entry for BookmarkGridElementViewModel as a Dagger Factory, delegating
 * get and provide to KeyModule.provide.
 */
package com.telsavik.airtable.interfaces.layout.elements.bookmarkgrid;

import dagger.internal.Factory;

/**
 * Factory for the `true` key-set entry of BookmarkGridElementViewModel.
 */
public final class BookmarkGridElementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BookmarkGridElementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BookmarkGridElementViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds the one shared factory that create returns; the JVM initializes this class only when
   * create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final BookmarkGridElementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookmarkGridElementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
