/*
 * Superclass of DeeplinkActivity, built directly on AirtableBaseActivity, that hooks Hilt field
 * injection into the lifecycle. The constructor registers a context-available listener, so
 * inject() runs when onCreate dispatches the context, and fields are ready after super.onCreate.
 */
package com.telsavik.airtable.activity.deeplink;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telsavik.airtable.common.ui.lib.androidcore.ui.AirtableBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DeeplinkActivity extends AirtableBaseActivity {
  private boolean injected = false;

  Hilt_DeeplinkActivity() {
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
    // Only the first call gets past the flag, so injection happens once; the casts treat this
    // object as the component holder and as DeeplinkActivity.
    if (!injected) {
      injected = true;
      ((DeeplinkActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectDeeplinkActivity((DeeplinkActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
