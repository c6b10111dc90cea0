/*
 * Injects the fields of a LinearLayout subclass during construction. The constructor calls inject,
 * which gets the component through componentManager and passes the view, cast to GridView, to the
 * injector that the component is cast to.
 */
package com.telsavik.airtable.component.view.airtableviews.grid;

import android.content.Context;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The Hilt base of GridView, in the form Hilt gives a view that is an entry point: it injects the
 * view's fields from the activity's view component as the view is constructed.
 */
public abstract class Hilt_GridView extends LinearLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_GridView(Context context) {
    super(context);
    inject();
  }

  @Override
  public final ViewComponentManager componentManager() {
    // Built on first use and then reused, so every generatedComponent call sees the same
    // component.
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
    // The flag is raised before the injector runs, so a later call returns at once and the fields
    // are set only once.
    if (!injected) {
      injected = true;
      ((GridView_GeneratedInjector) this.generatedComponent()).injectGridView(UnsafeCasts.<GridView>unsafeCast(this));
    }
  }
}
