/*
 * Registers MultiInlineAttachmentsInterfaceCellEditorViewModel with Hilt's view model maps through
 * two Dagger modules keyed by the same class. BindsModule puts the view model into the map of
 * ViewModel instances. KeyModule adds an entry for the same class to the key set.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.attachments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MultiInlineAttachmentsInterfaceCellEditorViewModel_HiltModules {
  private MultiInlineAttachmentsInterfaceCellEditorViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MultiInlineAttachmentsInterfaceCellEditorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MultiInlineAttachmentsInterfaceCellEditorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MultiInlineAttachmentsInterfaceCellEditorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // A constant true: the entry's class key is what records the view model in the key set.
      return true;
    }
  }
}
