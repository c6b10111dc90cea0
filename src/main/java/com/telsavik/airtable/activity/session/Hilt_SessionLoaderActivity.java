/*
 * Injects SessionLoaderActivity, which extends LoggedOutAirtableActivity rather than
 * RequiresLoginActivity: the constructor adds a context-available listener that calls inject, and
 * inject casts the activity's component to SessionLoaderActivity_GeneratedInjector and passes the
 * activity to injectSessionLoaderActivity.
 */
package com.telsavik.airtable.activity.session;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telsavik.airtable.common.ui.lib.androidcore.ui.LoggedOutAirtableActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SessionLoaderActivity extends LoggedOutAirtableActivity {
  private boolean injected = false;

  Hilt_SessionLoaderActivity() {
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
    // Guard flag: set before the injector call so repeated calls inject only once.
    if (!injected) {
      injected = true;
      ((SessionLoaderActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSessionLoaderActivity((SessionLoaderActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
