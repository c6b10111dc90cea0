/*
 * Registers HomescreenV2ViewModel with Hilt's view-model maps through two Dagger modules.
 * KeyModule adds the class key to Hilt's key set, and BindsModule maps that same key to the view
 * model instance.
 */
package com.telsavik.airtable.activity.homescreen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HomescreenV2ViewModel_HiltModules {
  /**
   * The private constructor keeps this holder class from being instantiated.
   */
  private HomescreenV2ViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HomescreenV2ViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; what counts is that the key is present.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HomescreenV2ViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HomescreenV2ViewModel vm);
  }
}
