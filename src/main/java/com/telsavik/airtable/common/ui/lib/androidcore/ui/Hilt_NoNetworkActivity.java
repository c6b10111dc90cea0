/*
 * Superclass of NoNetworkActivity that injects its members once. In its constructor it registers a
 * listener that calls inject as soon as a context is available. The injected flag turns any later
 * inject call into a no-op.
 */
package com.telsavik.airtable.common.ui.lib.androidcore.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NoNetworkActivity extends AirtableBaseActivity {
  private boolean injected = false;

  Hilt_NoNetworkActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // ComponentActivity dispatches this listener during super.onCreate, so fields are injected
    // before the subclass's onCreate body uses them.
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
      ((NoNetworkActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectNoNetworkActivity((NoNetworkActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
