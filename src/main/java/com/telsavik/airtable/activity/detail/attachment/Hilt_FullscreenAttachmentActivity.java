/*
 * Injects the fullscreen attachment activity's dependencies from its Hilt component once a context
 * is available. The constructor registers a context-available listener, so injection runs as part
 * of the activity's creation, before any injected field is read. inject() overrides the superclass
 * hook, and the injected flag means only its first call does any work.
 */
package com.telsavik.airtable.activity.detail.attachment;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telsavik.airtable.common.ui.lib.androidcore.ui.RequiresLoginActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FullscreenAttachmentActivity extends RequiresLoginActivity {
  private boolean injected = false;

  Hilt_FullscreenAttachmentActivity() {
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
      ((FullscreenAttachmentActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFullscreenAttachmentActivity((FullscreenAttachmentActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
