/*
 * Holds two Dagger modules that register EditRichTextContentViewModel with Hilt's view-model maps
 * under a lazy class key. KeyModule records that the class has a key, and BindsModule maps that
 * key to the view model as a ViewModel.
 */
package com.telsavik.airtable.interfaces.feat.richtext.editor;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditRichTextContentViewModel_HiltModules {
  private EditRichTextContentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EditRichTextContentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The map value carries no information; the constant true only records the key.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EditRichTextContentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EditRichTextContentViewModel viewModel);
  }
}
