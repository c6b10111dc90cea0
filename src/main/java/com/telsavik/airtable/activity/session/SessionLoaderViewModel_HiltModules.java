/*
 * Registers SessionLoaderViewModel with Hilt's view model maps through two modules. BindsModule
 * maps the class key to the view model instance, and KeyModule puts the same key into the key set
 * with the value true.
 */
package com.telsavik.airtable.activity.session;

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
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class SessionLoaderViewModel_HiltModules {
  // The private constructor means the outer class only groups the two modules and is never
  // instantiated.
  private SessionLoaderViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel under its class key in the map marked by
     * HiltViewModelMap.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SessionLoaderViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SessionLoaderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SessionLoaderViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the key set matters; the boolean is always true.
      return true;
    }
  }
}
