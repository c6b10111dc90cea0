/*
 * Base class for EditApplicationMetadataActivity, built on AppColorThemedActivity, that injects
 * its fields when a context is first available. The constructor registers a listener that calls
 * inject, and inject gets the component from the activity itself and hands the activity to it.
 * Because of the injected flag, only the first call does anything.
 */
package com.telsavik.airtable.activity.metadata;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telsavik.airtable.activity.base.AppColorThemedActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EditApplicationMetadataActivity extends AppColorThemedActivity {
  private boolean injected = false;

  Hilt_EditApplicationMetadataActivity() {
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
    // Any second call, from the listener or any other caller, returns here without injecting
    // again.
    if (!injected) {
      injected = true;
      ((EditApplicationMetadataActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectEditApplicationMetadataActivity((EditApplicationMetadataActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
