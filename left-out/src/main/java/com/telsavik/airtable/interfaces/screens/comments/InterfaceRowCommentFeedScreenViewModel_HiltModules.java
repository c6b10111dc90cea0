/*
 * Registers InterfaceRowCommentFeedScreenViewModel under one lazy class key in two Dagger maps.
 * BindsModule maps the key to the view model as a ViewModel, and KeyModule maps the same key to
 * true. Neither class can be instantiated.
 */
package com.telsavik.airtable.interfaces.screens.comments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InterfaceRowCommentFeedScreenViewModel_HiltModules {
  private InterfaceRowCommentFeedScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InterfaceRowCommentFeedScreenViewModel.class)
    public abstract ViewModel binds(InterfaceRowCommentFeedScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InterfaceRowCommentFeedScreenViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
