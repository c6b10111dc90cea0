/*
 * Adds CommentInputViewModel to Hilt's view-model maps through two modules keyed by the same
 * class. BindsModule maps the key to the view-model binding, and KeyModule maps it to a constant
 * true, so both maps hold an entry for this class.
 */
package com.telsavik.airtable.rowactivity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CommentInputViewModel_HiltModules {
  /**
   * The outer class only groups the two nested modules and cannot be instantiated.
   */
  private CommentInputViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CommentInputViewModel.class)
    public abstract ViewModel binds(CommentInputViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CommentInputViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
