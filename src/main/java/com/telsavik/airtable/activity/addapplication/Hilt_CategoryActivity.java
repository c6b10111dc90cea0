/*
 * Injects CategoryActivity once its context exists. The constructor only registers the listener,
 * because the component is reached through the activity and injection has to wait for a context.
 * inject then calls injectCategoryActivity on the component, cast to
 * CategoryActivity_GeneratedInjector.
 */
package com.telsavik.airtable.activity.addapplication;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telsavik.airtable.common.ui.lib.androidcore.ui.RequiresLoginActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CategoryActivity extends RequiresLoginActivity {
  /**
   * True from the first inject call on, making further calls no-ops.
   */
  private boolean injected = false;

  Hilt_CategoryActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CategoryActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCategoryActivity((CategoryActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
