/*
 * Registers RecordCardViewModel with Hilt's view-model map. BindsModule maps the lazy class key to
 * the view model typed as ViewModel. KeyModule contributes a true entry under the same key to the
 * key set that marks the class as injectable.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RecordCardViewModel_HiltModules {
  // The private constructor blocks instantiation of this outer holder; only the nested modules
  // matter.
  private RecordCardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RecordCardViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RecordCardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RecordCardViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
