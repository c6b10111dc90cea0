/*
 * Dagger factory for the GalleryViewAdapter built by GalleryModule. get() resolves only the
 * Context and the column count right away. It hands the table data manager, active table, view,
 * mutator and application to the module as unresolved providers, so the adapter can read them when
 * it needs them, not when it is built. The module's result is checked against null before it is
 * returned. create() and the static provideGalleryViewAdapter are the entry points used by
 * generated component code.
 */
package com.telsavik.airtable.component.view.airtableviews.gallery;

import android.content.Context;

import com.telsavik.airtable.model.lib.api.AirtableView;
import com.telsavik.airtable.model.api.AirtableViewMutator;
import com.telsavik.airtable.model.lib.api.Application;
import com.telsavik.airtable.model.lib.api.Table;
import com.telsavik.airtable.model.api.TableDataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GalleryModule_ProvideGalleryViewAdapterFactory implements Factory<GalleryViewAdapter> {
  private final GalleryModule module;

  private final Provider<Context> contextProvider;

  /**
   * The column count is shared with the layout manager factory, so the adapter and the grid agree
   * on the number of columns.
   */
  private final Provider<Integer> columnCountProvider;

  private final Provider<TableDataManager> tableDataManagerProvider;

  private final Provider<Table> activeTableProvider;

  private final Provider<AirtableView> activeViewProvider;

  private final Provider<AirtableViewMutator> activeViewMutatorProvider;

  private final Provider<Application> activeApplicationProvider;

  public GalleryModule_ProvideGalleryViewAdapterFactory(GalleryModule module,
      Provider<Context> contextProvider, Provider<Integer> columnCountProvider,
      Provider<TableDataManager> tableDataManagerProvider, Provider<Table> activeTableProvider,
      Provider<AirtableView> activeViewProvider,
      Provider<AirtableViewMutator> activeViewMutatorProvider,
      Provider<Application> activeApplicationProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.columnCountProvider = columnCountProvider;
    this.tableDataManagerProvider = tableDataManagerProvider;
    this.activeTableProvider = activeTableProvider;
    this.activeViewProvider = activeViewProvider;
    this.activeViewMutatorProvider = activeViewMutatorProvider;
    this.activeApplicationProvider = activeApplicationProvider;
  }

  @Override
  public GalleryViewAdapter get() {
    // columnCountProvider.get() is unboxed to int here, so a null from that provider would throw
    // before the module is called.
    return provideGalleryViewAdapter(module, contextProvider.get(), columnCountProvider.get(), tableDataManagerProvider, activeTableProvider, activeViewProvider, activeViewMutatorProvider, activeApplicationProvider);
  }

  public static GalleryModule_ProvideGalleryViewAdapterFactory create(GalleryModule module,
      Provider<Context> contextProvider, Provider<Integer> columnCountProvider,
      Provider<TableDataManager> tableDataManagerProvider, Provider<Table> activeTableProvider,
      Provider<AirtableView> activeViewProvider,
      Provider<AirtableViewMutator> activeViewMutatorProvider,
      Provider<Application> activeApplicationProvider) {
    return new GalleryModule_ProvideGalleryViewAdapterFactory(module, contextProvider, columnCountProvider, tableDataManagerProvider, activeTableProvider, activeViewProvider, activeViewMutatorProvider, activeApplicationProvider);
  }

  public static GalleryViewAdapter provideGalleryViewAdapter(GalleryModule instance,
      Context context, int columnCount, Provider<TableDataManager> tableDataManagerProvider,
      Provider<Table> activeTableProvider, Provider<AirtableView> activeViewProvider,
      Provider<AirtableViewMutator> activeViewMutatorProvider,
      Provider<Application> activeApplicationProvider) {
    // A null adapter from the module throws a NullPointerException with this message, not one that
    // passes into the view graph.
    return Preconditions.checkNotNull(instance.provideGalleryViewAdapter(context, columnCount, tableDataManagerProvider, activeTableProvider, activeViewProvider, activeViewMutatorProvider, activeApplicationProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
