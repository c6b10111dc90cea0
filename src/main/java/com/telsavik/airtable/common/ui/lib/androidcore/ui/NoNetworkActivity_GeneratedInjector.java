/*
 * Hilt entry point in the activity component that injects the members of a NoNetworkActivity
 * instance.
 */
package com.telsavik.airtable.common.ui.lib.androidcore.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NoNetworkActivity_GeneratedInjector {
  void injectNoNetworkActivity(NoNetworkActivity noNetworkActivity);
}
