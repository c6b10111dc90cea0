/*
 * Injects RecordDetailV2Activity's dependencies once the activity first has a Context: the
 * constructor registers a listener, the listener calls inject, and inject casts this to
 * GeneratedComponentManagerHolder, takes its component as RecordDetailV2Activity_GeneratedInjector
 * and passes the activity in.
 */
package com.telsavik.airtable.activity.recorddetail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telsavik.airtable.common.ui.lib.androidcore.ui.RequiresLoginActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RecordDetailV2Activity extends RequiresLoginActivity {
  private boolean injected = false;

  Hilt_RecordDetailV2Activity() {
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
      // Set before the injector runs, so any later call, from the listener or another caller of
      // this override, returns at once.
      injected = true;
      ((RecordDetailV2Activity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectRecordDetailV2Activity((RecordDetailV2Activity) UnsafeCasts.unsafeCast(this));
    }
  }
}
