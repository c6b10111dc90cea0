/*
 * Registers RichInlineTextInterfaceCellEditorViewModel with Hilt's view model lookup. BindsModule
 * contributes the view model to the ViewModel provider map. KeyModule contributes its key to the
 * key set. Both modules key the entries by class name through a lazy class key.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.richtext;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RichInlineTextInterfaceCellEditorViewModel_HiltModules {
  private RichInlineTextInterfaceCellEditorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RichInlineTextInterfaceCellEditorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RichInlineTextInterfaceCellEditorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RichInlineTextInterfaceCellEditorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
