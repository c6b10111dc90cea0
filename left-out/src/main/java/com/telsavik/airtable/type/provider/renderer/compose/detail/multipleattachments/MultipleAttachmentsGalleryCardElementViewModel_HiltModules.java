/*
 * Adds MultipleAttachmentsGalleryCardElementViewModel to Hilt's view-model maps with two modules
 * keyed by the same class. BindsModule contributes the view-model binding and KeyModule
 * contributes a constant true.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MultipleAttachmentsGalleryCardElementViewModel_HiltModules {
  private MultipleAttachmentsGalleryCardElementViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * LazyClassKey keys the map entry by the class without making the class load when the map is
     * built.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MultipleAttachmentsGalleryCardElementViewModel.class)
    public abstract ViewModel binds(MultipleAttachmentsGalleryCardElementViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true, so this entry adds only its key under the view-model class.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MultipleAttachmentsGalleryCardElementViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
