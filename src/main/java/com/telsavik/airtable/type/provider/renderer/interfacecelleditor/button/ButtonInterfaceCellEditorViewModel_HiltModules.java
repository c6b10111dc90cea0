/*
 * Registers ButtonInterfaceCellEditorViewModel with Hilt's view model maps through two Dagger
 * modules sharing one class key. BindsModule maps the key to the view model as a ViewModel.
 * KeyModule puts the same key into the key set.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.button;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ButtonInterfaceCellEditorViewModel_HiltModules {
  private ButtonInterfaceCellEditorViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ButtonInterfaceCellEditorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ButtonInterfaceCellEditorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ButtonInterfaceCellEditorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Constant true: the entry's key, not this value, is what records the class.
      return true;
    }
  }
}
