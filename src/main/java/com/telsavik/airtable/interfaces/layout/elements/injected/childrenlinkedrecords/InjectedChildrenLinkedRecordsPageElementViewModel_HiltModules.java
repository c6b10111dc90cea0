/*
 * Registers InjectedChildrenLinkedRecordsPageElementViewModel with Hilt under one lazy class key.
 * BindsModule maps that key to the instance binding in the ViewModel map, and KeyModule maps the
 * same key to a true marker in the key set. Both must carry the same class key.
 */
package com.telsavik.airtable.interfaces.layout.elements.injected.childrenlinkedrecords;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InjectedChildrenLinkedRecordsPageElementViewModel_HiltModules {
  private InjectedChildrenLinkedRecordsPageElementViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InjectedChildrenLinkedRecordsPageElementViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InjectedChildrenLinkedRecordsPageElementViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value is fixed; only the key's presence in the key set matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(InjectedChildrenLinkedRecordsPageElementViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
