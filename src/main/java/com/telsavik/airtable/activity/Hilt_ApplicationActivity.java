/*
 * Base for ApplicationActivity that fills its dependencies as soon as the activity has a context.
 * The constructor registers a listener that calls inject. inject casts this activity to a
 * component holder, gets its component and asks it to inject the activity.
 */
package com.telsavik.airtable.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telsavik.airtable.activity.base.ApplicationFragmentActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ApplicationActivity extends ApplicationFragmentActivity {
  private boolean injected = false;

  Hilt_ApplicationActivity() {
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
    // The injected flag makes the injection happen once even if inject is called again.
    if (!injected) {
      injected = true;
      ((ApplicationActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(
          this)).generatedComponent()).injectApplicationActivity((ApplicationActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
