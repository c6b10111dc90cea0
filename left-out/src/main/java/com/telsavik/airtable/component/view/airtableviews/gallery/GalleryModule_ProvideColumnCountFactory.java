/*
 * Dagger factory that supplies the gallery column count by asking GalleryModule with a Context
 * taken from its provider on each get().
 */
package com.telsavik.airtable.component.view.airtableviews.gallery;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryModule_ProvideColumnCountFactory implements Factory<Integer> {
  private final GalleryModule module;

  private final Provider<Context> contextProvider;

  public GalleryModule_ProvideColumnCountFactory(GalleryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Integer get() {
    return provideColumnCount(module, contextProvider.get());
  }

  public static GalleryModule_ProvideColumnCountFactory create(GalleryModule module,
      Provider<Context> contextProvider) {
    return new GalleryModule_ProvideColumnCountFactory(module, contextProvider);
  }

  /**
   * Returns a primitive int, which get() boxes. Unlike the other providers, it has no null check,
   * because an int cannot be null.
   */
  public static int provideColumnCount(GalleryModule instance, Context context) {
    return instance.provideColumnCount(context);
  }
}
