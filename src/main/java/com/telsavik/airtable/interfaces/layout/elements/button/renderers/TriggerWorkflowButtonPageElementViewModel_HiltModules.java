/*
 * Lists TriggerWorkflowButtonPageElementViewModel in Hilt's view model maps. BindsModule keys the
 * built instance by the class, and KeyModule keys true by the same class in the key set.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TriggerWorkflowButtonPageElementViewModel_HiltModules {
  private TriggerWorkflowButtonPageElementViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TriggerWorkflowButtonPageElementViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TriggerWorkflowButtonPageElementViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Uses the same LazyClassKey as BindsModule.binds, so both maps hold an entry under this one
     * class.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TriggerWorkflowButtonPageElementViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
