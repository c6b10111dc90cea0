/*
 * Registers the view model with Hilt's view model maps under a lazy class key. BindsModule maps
 * the class to the ViewModel instance that Dagger builds. KeyModule adds the same key to the key
 * set with the value true.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CopyLinkToRecordButtonPageElementViewModel_HiltModules {
  /**
   * The constructor is private so no other class can instantiate the holder; only its nested
   * modules are used.
   */
  private CopyLinkToRecordButtonPageElementViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CopyLinkToRecordButtonPageElementViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CopyLinkToRecordButtonPageElementViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CopyLinkToRecordButtonPageElementViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
