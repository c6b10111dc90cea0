/*
 * Injects TutorialVideoPlayerActivity's fields, building on RequiresLoginActivity. The constructor
 * installs a context-available listener that calls inject. inject reads the component through the
 * activity's component holder and calls its TutorialVideoPlayerActivity inject method. Because of
 * the injected flag, that call happens once per instance.
 */
package com.telsavik.airtable.activity.onboarding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telsavik.airtable.common.ui.lib.androidcore.ui.RequiresLoginActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TutorialVideoPlayerActivity extends RequiresLoginActivity {
  private boolean injected = false;

  Hilt_TutorialVideoPlayerActivity() {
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
      // The flag goes up before the component call, so any repeat call returns straight away.
      injected = true;
      ((TutorialVideoPlayerActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectTutorialVideoPlayerActivity((TutorialVideoPlayerActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
