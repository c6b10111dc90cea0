/*
 * Registers HomescreenNotificationsViewModel in Hilt's view model map through two Dagger modules.
 * BindsModule maps the class key to the view model bound as a ViewModel, and KeyModule adds the
 * same class key to the key set.
 */
package com.telsavik.airtable.activity.homescreen.notifications;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HomescreenNotificationsViewModel_HiltModules {
  private HomescreenNotificationsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HomescreenNotificationsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HomescreenNotificationsViewModel homescreenNotificationsViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true and carries nothing. Only the presence of the key in the set
     * matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(HomescreenNotificationsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
