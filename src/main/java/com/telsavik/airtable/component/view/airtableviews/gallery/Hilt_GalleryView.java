/*
 * Injects the fields of a RecyclerView subclass once, from its constructor. The constructor calls
 * inject, which gets the component through componentManager and passes this view, cast to
 * GalleryView, to the injector that the component is cast to. The manager is built on the first
 * call and then kept, so every later generatedComponent call returns the same component.
 */
package com.telsavik.airtable.component.view.airtableviews.gallery;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The Hilt base of GalleryView, in the form Hilt gives a view that is an entry point: it injects the
 * view's fields from the activity's view component as the view is constructed.
 */
public abstract class Hilt_GalleryView extends RecyclerView implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  /**
   * Set before the injector runs, so a repeat inject call, such as one from a subclass, returns at
   * once.
   */
  private boolean injected;

  Hilt_GalleryView(Context context) {
    super(context);
    inject();
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((GalleryView_GeneratedInjector) this.generatedComponent()).injectGalleryView(UnsafeCasts.<GalleryView>unsafeCast(this));
    }
  }
}
