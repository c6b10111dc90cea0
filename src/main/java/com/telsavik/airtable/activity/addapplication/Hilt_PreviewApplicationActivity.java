/*
 * Base class that injects PreviewApplicationActivity once its context is available. The
 * constructor registers a listener that calls inject. inject then gets the component from this
 * activity and passes the activity to PreviewApplicationActivity_GeneratedInjector. The injected
 * flag makes later calls do nothing, so fields are set once per instance.
 */
package com.telsavik.airtable.activity.addapplication;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telsavik.airtable.activity.base.ApplicationFragmentActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PreviewApplicationActivity extends ApplicationFragmentActivity {
  private boolean injected = false;

  Hilt_PreviewApplicationActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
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
      ((PreviewApplicationActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectPreviewApplicationActivity((PreviewApplicationActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
