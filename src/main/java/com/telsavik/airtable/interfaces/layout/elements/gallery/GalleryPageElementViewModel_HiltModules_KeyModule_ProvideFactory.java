/*
 * Supplies KeyModule's true flag as a Factory. create always returns one shared instance, held in
 * a nested class that the JVM initialises on first use. get returns the same boxed true on every
 * call.
 */
package com.telsavik.airtable.interfaces.layout.elements.gallery;

import dagger.internal.Factory;

public final class GalleryPageElementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GalleryPageElementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GalleryPageElementViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final GalleryPageElementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GalleryPageElementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
