/*
 * Assembles the dependency graph for a logged-in screen from a ModelProvider and an Android
 * Context. Both values must be given to the Builder before build(). The constructor wires
 * providers that pull the active view, table data manager, table, view mutator and application out
 * of the ModelProvider. Each galleryViewComponent() call opens a new gallery sub-graph. In that
 * sub-graph the adapter and layout manager are created once and then reused. Each galleryView()
 * call builds a new GalleryView around that pair.
 */
package com.telsavik.airtable.dagger;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.telsavik.airtable.component.view.airtableviews.gallery.GalleryModule;
import com.telsavik.airtable.component.view.airtableviews.gallery.GalleryModule_ProvideColumnCountFactory;
import com.telsavik.airtable.component.view.airtableviews.gallery.GalleryModule_ProvideGalleryViewAdapterFactory;
import com.telsavik.airtable.component.view.airtableviews.gallery.GalleryModule_ProvideGalleryViewFactory;
import com.telsavik.airtable.component.view.airtableviews.gallery.GalleryModule_ProvideLayoutManagerFactory;
import com.telsavik.airtable.component.view.airtableviews.gallery.GalleryView;
import com.telsavik.airtable.component.view.airtableviews.gallery.GalleryViewAdapter;
import com.telsavik.airtable.component.view.airtableviews.gallery.GalleryViewComponent;
import com.telsavik.airtable.model.api.AirtableView;
import com.telsavik.airtable.model.api.AirtableViewMutator;
import com.telsavik.airtable.model.api.Application;
import com.telsavik.airtable.model.api.Table;
import com.telsavik.airtable.model.api.TableDataManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoggedInViewComponent implements LoggedInViewComponent {
  private final Context context;

  /**
   * Holds the ModelProvider passed to the Builder. Every model-facing provider below reads through
   * this one instance.
   */
  private Provider<ModelProvider> modelProvider;

  private Provider<Context> contextProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<Table> provideTableProvider;

  private Provider<TableDataManager> provideTableDataManagerProvider;

  private Provider<AirtableView> provideAirtableViewProvider;

  private Provider<AirtableViewMutator> provideViewMutatorProvider;

  /**
   * Only Builder.build() calls this, after both arguments passed its null checks. The raw context
   * is kept as well, because context() and galleryView() use the value directly rather than
   * through contextProvider.
   */
  private DaggerLoggedInViewComponent(ModelProvider modelProviderParam,
      Context contextParam) {
    this.context = contextParam;
    initialize(modelProviderParam, contextParam);

  }

  public static LoggedInViewComponent.Builder builder() {
    return new Builder();
  }

  /**
   * modelProvider must be assigned before the factory lines that receive it; otherwise each
   * factory would capture null. None of these providers is wrapped in DoubleCheck, so no caching
   * is added at this level.
   */
  private void initialize(final ModelProvider modelProviderParam, final Context contextParam) {
    this.modelProvider = InstanceFactory.create(modelProviderParam);
    this.provideAirtableViewProvider = LoggedInModule_Companion_ProvideAirtableViewFactory.create(modelProvider);
    this.contextProvider = InstanceFactory.create(contextParam);
    this.provideTableDataManagerProvider = LoggedInModule_Companion_ProvideTableDataManagerFactory.create(modelProvider);
    this.provideTableProvider = LoggedInModule_Companion_ProvideTableFactory.create(modelProvider);
    this.provideViewMutatorProvider = LoggedInModule_Companion_ProvideViewMutatorFactory.create(modelProvider);
    this.provideApplicationProvider = LoggedInModule_Companion_ProvideApplicationFactory.create(modelProvider);
  }

  @Override
  public Context context() {
    return context;
  }

  @Override
  public GalleryViewComponent galleryViewComponent() {
    // Each call returns a fresh sub-graph. Its cached adapter and layout manager are therefore
    // shared only by views taken from that same instance.
    return new GalleryViewComponentImpl();
  }

  private final class GalleryViewComponentImpl implements GalleryViewComponent {
    /**
     * A single module instance is shared by every gallery factory in this sub-graph.
     */
    private final GalleryModule galleryModule;

    /**
     * The column count is not cached. The adapter and layout manager each read it once, through
     * their own cached providers.
     */
    private Provider<Integer> provideColumnCountProvider;

    private Provider<GalleryViewAdapter> provideGalleryViewAdapterProvider;

    private Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

    private GalleryViewComponentImpl() {
      this.galleryModule = new GalleryModule();
      initialize();
    }

    private void initialize() {
      this.provideColumnCountProvider = GalleryModule_ProvideColumnCountFactory.create(galleryModule, contextProvider);
      // DoubleCheck.provider keeps the first adapter it builds. The adapter draws on the context,
      // the column count and five model providers from the enclosing component.
      this.provideGalleryViewAdapterProvider = DoubleCheck.provider(GalleryModule_ProvideGalleryViewAdapterFactory.create(galleryModule, contextProvider, provideColumnCountProvider, provideTableDataManagerProvider, provideTableProvider, provideAirtableViewProvider, provideViewMutatorProvider, provideApplicationProvider));
      this.provideLayoutManagerProvider = DoubleCheck.provider(GalleryModule_ProvideLayoutManagerFactory.create(galleryModule, contextProvider, provideColumnCountProvider));
    }

    @Override
    public GalleryView galleryView() {
      // The AirtableView Provider itself is passed, not a resolved view, so resolution happens
      // inside the callee. Both get() calls return the cached instances of this sub-graph.
      return GalleryModule_ProvideGalleryViewFactory.provideGalleryView(galleryModule, DaggerLoggedInViewComponent.this.context, DaggerLoggedInViewComponent.this.provideAirtableViewProvider, provideGalleryViewAdapterProvider.get(), provideLayoutManagerProvider.get());
    }
  }

  private static final class Builder implements LoggedInViewComponent.Builder {
    private ModelProvider modelProvider;

    private Context context;

    @Override
    public Builder modelProvider(ModelProvider modelProvider) {
      this.modelProvider = Preconditions.checkNotNull(modelProvider);
      return this;
    }

    @Override
    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public LoggedInViewComponent build() {
      // build() throws IllegalStateException if either setter was never called. The setters
      // already reject null, so a value set there is never null.
      Preconditions.checkBuilderRequirement(modelProvider, ModelProvider.class);
      Preconditions.checkBuilderRequirement(context, Context.class);
      return new DaggerLoggedInViewComponent(modelProvider, context);
    }
  }
}
