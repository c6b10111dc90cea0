/*
 * Registers InboxPageElementViewModel with Hilt under a lazy class key. BindsModule adds the
 * instance binding to the ViewModel map, and KeyModule adds a true marker to the key set. Both
 * entries use the same key, so they must stay paired.
 */
package com.telsavik.airtable.interfaces.layout.elements.inbox;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InboxPageElementViewModel_HiltModules {
  private InboxPageElementViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete view model as ViewModel without a body; Dagger fills the map entry
     * through the view model's factory.
     */
    @Binds
    @IntoMap
    @LazyClassKey(InboxPageElementViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InboxPageElementViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InboxPageElementViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
