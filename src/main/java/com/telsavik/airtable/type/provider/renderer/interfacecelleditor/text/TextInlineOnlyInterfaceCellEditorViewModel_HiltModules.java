/*
 * Registers TextInlineOnlyInterfaceCellEditorViewModel with Hilt through two Dagger modules that
 * share one lazy class key. BindsModule puts the view model itself into the @HiltViewModelMap.
 * KeyModule puts a true flag under the same key into that map's key set.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.text;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TextInlineOnlyInterfaceCellEditorViewModel_HiltModules {
  private TextInlineOnlyInterfaceCellEditorViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TextInlineOnlyInterfaceCellEditorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TextInlineOnlyInterfaceCellEditorViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TextInlineOnlyInterfaceCellEditorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the entry's key carries information. The value is a fixed marker.
      return true;
    }
  }
}
