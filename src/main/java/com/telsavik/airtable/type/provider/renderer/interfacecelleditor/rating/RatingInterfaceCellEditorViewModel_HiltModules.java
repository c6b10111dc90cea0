/*
 * Registers RatingInterfaceCellEditorViewModel with Hilt's view model lookup. BindsModule places
 * the view model into the ViewModel provider map. KeyModule marks its key in the key set. Both
 * modules use a lazy class key, which keys the entries by class name instead of by a loaded class.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.rating;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RatingInterfaceCellEditorViewModel_HiltModules {
  private RatingInterfaceCellEditorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RatingInterfaceCellEditorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RatingInterfaceCellEditorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RatingInterfaceCellEditorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
