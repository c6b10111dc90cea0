/*
 * Field injection for the FrameLayout-based view wrapper, performed once from its constructor with
 * a component manager created lazily.
 */
package com.telsavik.airtable.component.view.airtableviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The Hilt base of AirtableViewWrapper, in the form Hilt gives a view that is an entry point: it injects the
 * view's fields from the activity's view component as the view is constructed.
 */
public abstract class Hilt_AirtableViewWrapper extends FrameLayout implements GeneratedComponentManagerHolder {
  /**
   * Plain field without locking; created on the first componentManager() call.
   */
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_AirtableViewWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Injected members exist once the subclass constructor body runs, but a field initializer in
    // the subclass runs later and could replace them.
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
    // Override point for another manager; it is consulted only on the first componentManager()
    // call.
    return new ViewComponentManager(this, false);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // Guards against injecting twice if inject() is called again.
      injected = true;
      ((AirtableViewWrapper_GeneratedInjector) this.generatedComponent()).injectAirtableViewWrapper(UnsafeCasts.<AirtableViewWrapper>unsafeCast(this));
    }
  }
}
