/*
 * Registers CommentInputViewModel with Hilt under a lazy class key: BindsModule puts the view
 * model into the ViewModel map, and KeyModule puts the same key into the key set map.
 */
package com.telsavik.airtable.feat.rowactivity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CommentInputViewModel_HiltModules {
  private CommentInputViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CommentInputViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CommentInputViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CommentInputViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; only the entry's key matters, and it records that this view model is bound.
      return true;
    }
  }
}
