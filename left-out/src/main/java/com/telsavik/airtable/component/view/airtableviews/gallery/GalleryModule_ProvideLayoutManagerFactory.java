/*
 * Dagger factory that gets the gallery's RecyclerView.LayoutManager from GalleryModule, using a
 * Context and the shared column count. Both are resolved on every get(), and a null result from
 * the module is rejected.
 */
package com.telsavik.airtable.component.view.airtableviews.gallery;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GalleryModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final GalleryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Integer> columnCountProvider;

  public GalleryModule_ProvideLayoutManagerFactory(GalleryModule module,
      Provider<Context> contextProvider, Provider<Integer> columnCountProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.columnCountProvider = columnCountProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    // The Integer column count is unboxed to int for the module call.
    return provideLayoutManager(module, contextProvider.get(), columnCountProvider.get());
  }

  public static GalleryModule_ProvideLayoutManagerFactory create(GalleryModule module,
      Provider<Context> contextProvider, Provider<Integer> columnCountProvider) {
    return new GalleryModule_ProvideLayoutManagerFactory(module, contextProvider, columnCountProvider);
  }

  public static RecyclerView.LayoutManager provideLayoutManager(GalleryModule instance,
      Context context, int columnCount) {
    // A null layout manager fails here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideLayoutManager(context, columnCount), "Cannot return null from a non-@Nullable @Provides method");
  }
}
