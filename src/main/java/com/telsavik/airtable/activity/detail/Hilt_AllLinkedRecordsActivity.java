/*
 * Superclass of AllLinkedRecordsActivity, built on AppColorThemedActivity, that ties Hilt field
 * injection to the activity lifecycle. The constructor registers a context-available listener, so
 * inject() runs as onCreate dispatches the context and injected fields are set once super.onCreate
 * returns.
 */
package com.telsavik.airtable.activity.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telsavik.airtable.activity.base.AppColorThemedActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AllLinkedRecordsActivity extends AppColorThemedActivity {
  private boolean injected = false;

  Hilt_AllLinkedRecordsActivity() {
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
    // The flag makes every later call a no-op, so fields are injected once; the casts read this
    // object as the component holder and as AllLinkedRecordsActivity.
    if (!injected) {
      injected = true;
      ((AllLinkedRecordsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectAllLinkedRecordsActivity((AllLinkedRecordsActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
