/*
 * Base that OnboardingTemplateGalleryActivity extends, on top of LoggedInAirtableActivity, to
 * receive its fields. The constructor registers a listener that calls inject as soon as the
 * activity's context is available. inject gets the component from the activity's component holder
 * and passes the activity to it. A private flag ensures this happens only once, even if inject is
 * reached again.
 */
package com.telsavik.airtable.activity.onboarding.legacy;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telsavik.airtable.common.ui.lib.androidcore.ui.LoggedInAirtableActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OnboardingTemplateGalleryActivity extends LoggedInAirtableActivity {
  private boolean injected = false;

  Hilt_OnboardingTemplateGalleryActivity() {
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
      // Set before the component call, so neither a repeat nor a re-entrant call injects twice.
      injected = true;
      ((OnboardingTemplateGalleryActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectOnboardingTemplateGalleryActivity((OnboardingTemplateGalleryActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
