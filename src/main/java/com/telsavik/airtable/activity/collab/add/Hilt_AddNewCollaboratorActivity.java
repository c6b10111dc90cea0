/*
 * Superclass of AddNewCollaboratorActivity, built on LoggedInAirtableActivity, that hooks Hilt
 * field injection into the lifecycle. The constructor registers a context-available listener, so
 * inject() runs when onCreate dispatches the context, and injected fields are ready after
 * super.onCreate.
 */
package com.telsavik.airtable.activity.collab.add;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telsavik.airtable.common.ui.lib.androidcore.ui.LoggedInAirtableActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AddNewCollaboratorActivity extends LoggedInAirtableActivity {
  private boolean injected = false;

  Hilt_AddNewCollaboratorActivity() {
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
    // The flag makes later calls no-ops, so injection runs once per instance; the casts read this
    // object as the component holder and as the AddNewCollaboratorActivity to fill.
    if (!injected) {
      injected = true;
      ((AddNewCollaboratorActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectAddNewCollaboratorActivity((AddNewCollaboratorActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
