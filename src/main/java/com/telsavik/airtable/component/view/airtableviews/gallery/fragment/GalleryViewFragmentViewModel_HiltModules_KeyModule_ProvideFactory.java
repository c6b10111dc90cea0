/*
 * Exposes the KeyModule boolean as a Factory<Boolean> through one shared instance.
 */
package com.telsavik.airtable.component.view.airtableviews.gallery.fragment;

import dagger.internal.Factory;

public final class GalleryViewFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Always returns the same instance. The JVM creates it the first time InstanceHolder is
   * accessed.
   */
  public static GalleryViewFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to KeyModule.provide, which always returns true.
   */
  public static boolean provide() {
    return GalleryViewFragmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final GalleryViewFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GalleryViewFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
