/*
 * Field injection for the RecyclerView-based icon picker, done once in the constructor through a
 * component manager made on first use.
 */
package com.telsavik.airtable.component.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The Hilt base of ApplicationIconPickerView, in the form Hilt gives a view that is an entry point: it injects the
 * view's fields from the activity's view component as the view is constructed.
 */
public abstract class Hilt_ApplicationIconPickerView extends RecyclerView implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_ApplicationIconPickerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Runs before any field initializer of ApplicationIconPickerView, since those run only after
    // this constructor returns, so such an initializer would overwrite an injected value.
    inject();
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  /**
   * Protected, so a subclass can supply a different manager before the first componentManager()
   * call.
   */
  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so a second call does nothing.
      injected = true;
      ((ApplicationIconPickerView_GeneratedInjector) this.generatedComponent()).injectApplicationIconPickerView(UnsafeCasts.<ApplicationIconPickerView>unsafeCast(this));
    }
  }
}
