/*
 * Registers InterfaceTemplateOnboardingViewModel with Hilt's view model map in two parts.
 * BindsModule maps the class key to the view model, typed as ViewModel. KeyModule adds the same
 * key, with the value true, to the key set.
 */
package com.telsavik.airtable.feat.interfaces.template.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InterfaceTemplateOnboardingViewModel_HiltModules {
  /**
   * Private constructor keeps this holder of nested modules from being instantiated.
   */
  private InterfaceTemplateOnboardingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InterfaceTemplateOnboardingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InterfaceTemplateOnboardingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InterfaceTemplateOnboardingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
