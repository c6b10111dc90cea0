/*
 * Abstract activity base that runs Hilt injection once. Its constructor registers a context
 * listener, and inject() checks the injected flag so only the first call reaches
 * injectBarcodeScannerActivity.
 */
package com.telsavik.airtable.activity.detail.barcode;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telsavik.airtable.activity.base.ReceivesRecordUpdatesActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BarcodeScannerActivity extends ReceivesRecordUpdatesActivity {
  /**
   * Never reset once set.
   */
  private boolean injected = false;

  Hilt_BarcodeScannerActivity() {
    super();
    _initHiltInternal();
  }

  // Defers injection until the activity has a context.
  private void _initHiltInternal() {
    this.addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before the component call, so if that call throws, later calls skip
      // injection and do not retry; the casts require this object to be a BarcodeScannerActivity
      // and a component holder whose component implements
      // BarcodeScannerActivity_GeneratedInjector.
      injected = true;
      ((BarcodeScannerActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectBarcodeScannerActivity((BarcodeScannerActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
