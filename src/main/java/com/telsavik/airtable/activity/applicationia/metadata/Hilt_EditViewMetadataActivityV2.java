/*
 * Fills EditViewMetadataActivityV2's injected fields once it has a context, for an activity that
 * extends AppColorThemedActivity. The constructor adds the listener. inject casts the component to
 * EditViewMetadataActivityV2_GeneratedInjector and injects the activity, guarded by a one-shot
 * flag.
 */
package com.telsavik.airtable.activity.applicationia.metadata;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telsavik.airtable.activity.base.AppColorThemedActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EditViewMetadataActivityV2 extends AppColorThemedActivity {
  /**
   * One-shot flag; after the first injection, inject returns at once.
   */
  private boolean injected = false;

  Hilt_EditViewMetadataActivityV2() {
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
      ((EditViewMetadataActivityV2_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectEditViewMetadataActivityV2((EditViewMetadataActivityV2) UnsafeCasts.unsafeCast(this));
    }
  }
}
