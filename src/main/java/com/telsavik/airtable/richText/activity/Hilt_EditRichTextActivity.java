/*
 * Base activity through which Hilt injects the rich-text editor activity's dependencies. The
 * constructor registers a context-available listener, so injection happens once the activity has
 * its context. The injected flag makes repeat calls do nothing. Injection casts this activity to
 * its component holder and passes it to the generated injector.
 */
package com.telsavik.airtable.richText.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telsavik.airtable.common.ui.lib.androidcore.ui.LoggedInAirtableActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EditRichTextActivity extends LoggedInAirtableActivity {
  private boolean injected = false;

  Hilt_EditRichTextActivity() {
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
      ((EditRichTextActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectEditRichTextActivity((EditRichTextActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
