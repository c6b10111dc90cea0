/*
 * Injects LogoutActivity's fields on top of AirtableBaseActivity. The constructor adds a
 * context-available listener whose only job is to call inject. inject casts the activity to a
 * component holder, gets the component and passes the activity to it. A boolean guard keeps that
 * to a single injection per instance.
 */
package com.telsavik.airtable.activity.logout;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telsavik.airtable.common.ui.lib.androidcore.ui.AirtableBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LogoutActivity extends AirtableBaseActivity {
  private boolean injected = false;

  Hilt_LogoutActivity() {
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
    // The guard also covers any other call to this protected override, not only the listener's.
    if (!injected) {
      injected = true;
      ((LogoutActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectLogoutActivity((LogoutActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
