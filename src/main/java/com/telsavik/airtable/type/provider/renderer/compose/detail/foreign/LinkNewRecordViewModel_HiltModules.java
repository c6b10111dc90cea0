/*
 * Registers LinkNewRecordViewModel with Hilt's view-model map. BindsModule maps the class key to
 * the view model typed as ViewModel. KeyModule adds a true entry under the same lazy class key to
 * the key set Hilt uses to know the class is injectable.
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
public final class LinkNewRecordViewModel_HiltModules {
  // The private constructor stops this outer holder from being instantiated; only its nested
  // modules are used.
  private LinkNewRecordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LinkNewRecordViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LinkNewRecordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LinkNewRecordViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
