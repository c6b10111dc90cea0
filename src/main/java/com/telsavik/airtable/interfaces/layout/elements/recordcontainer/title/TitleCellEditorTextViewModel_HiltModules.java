/*
 * Registers TitleCellEditorTextViewModel with Hilt's view model maps through two Dagger modules,
 * both keyed lazily by the view model class.
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer.title;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TitleCellEditorTextViewModel_HiltModules {
  private TitleCellEditorTextViewModel_HiltModules() {
  }

  /**
   * Binds the injected view model into the HiltViewModelMap as a ViewModel, keyed by its class.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TitleCellEditorTextViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TitleCellEditorTextViewModel vm);
  }

  /**
   * Adds the class key to the HiltViewModelMap.KeySet; provide() returns the constant true, so
   * entries differ only in their key.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TitleCellEditorTextViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
