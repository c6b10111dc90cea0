/*
 * Dagger factory that asks GalleryModule for the GalleryView. On each get() it resolves the
 * Context, the gallery adapter and the RecyclerView layout manager, but it passes the active view
 * as a provider so the module can look it up later. The module's result is null-checked before it
 * is returned.
 */
package com.telsavik.airtable.component.view.airtableviews.gallery;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.telsavik.airtable.model.lib.api.AirtableView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GalleryModule_ProvideGalleryViewFactory implements Factory<GalleryView> {
  private final GalleryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AirtableView> activeViewProvider;

  private final Provider<GalleryViewAdapter> galleryViewAdapterProvider;

  /**
   * Despite its name, this holds a provider of the RecyclerView.LayoutManager that the view is
   * given.
   */
  private final Provider<RecyclerView.LayoutManager> layoutAdapterProvider;

  public GalleryModule_ProvideGalleryViewFactory(GalleryModule module,
      Provider<Context> contextProvider, Provider<AirtableView> activeViewProvider,
      Provider<GalleryViewAdapter> galleryViewAdapterProvider,
      Provider<RecyclerView.LayoutManager> layoutAdapterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.activeViewProvider = activeViewProvider;
    this.galleryViewAdapterProvider = galleryViewAdapterProvider;
    this.layoutAdapterProvider = layoutAdapterProvider;
  }

  @Override
  public GalleryView get() {
    // Getting the adapter and the layout manager here runs their own factories. Each of those
    // depends on the shared column count.
    return provideGalleryView(module, contextProvider.get(), activeViewProvider, galleryViewAdapterProvider.get(), layoutAdapterProvider.get());
  }

  public static GalleryModule_ProvideGalleryViewFactory create(GalleryModule module,
      Provider<Context> contextProvider, Provider<AirtableView> activeViewProvider,
      Provider<GalleryViewAdapter> galleryViewAdapterProvider,
      Provider<RecyclerView.LayoutManager> layoutAdapterProvider) {
    return new GalleryModule_ProvideGalleryViewFactory(module, contextProvider, activeViewProvider, galleryViewAdapterProvider, layoutAdapterProvider);
  }

  public static GalleryView provideGalleryView(GalleryModule instance, Context context,
      Provider<AirtableView> activeViewProvider, GalleryViewAdapter galleryViewAdapter,
      RecyclerView.LayoutManager layoutAdapter) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideGalleryView(context, activeViewProvider, galleryViewAdapter, layoutAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
