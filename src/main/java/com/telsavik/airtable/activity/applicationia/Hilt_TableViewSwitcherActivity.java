/*
 * Injects TableViewSwitcherActivity when its context first becomes available. The constructor
 * registers a listener whose only job is to call inject. inject gets the activity's component
 * through GeneratedComponentManagerHolder and calls injectTableViewSwitcherActivity on it.
 */
package com.telsavik.airtable.activity.applicationia;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telsavik.airtable.common.ui.lib.androidcore.ui.RequiresLoginActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TableViewSwitcherActivity extends RequiresLoginActivity {
  /**
   * Set on the first inject call, so a second context callback cannot inject the fields twice.
   */
  private boolean injected = false;

  Hilt_TableViewSwitcherActivity() {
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
      ((TableViewSwitcherActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectTableViewSwitcherActivity((TableViewSwitcherActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
