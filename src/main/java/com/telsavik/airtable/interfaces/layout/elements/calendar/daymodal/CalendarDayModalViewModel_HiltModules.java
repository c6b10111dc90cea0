/*
 * Registers CalendarDayModalViewModel with Hilt's view model map through two Dagger modules.
 * BindsModule maps the class key to the instance as a ViewModel. KeyModule adds the same class key
 * to the key set with the value true.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar.daymodal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CalendarDayModalViewModel_HiltModules {
  private CalendarDayModalViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CalendarDayModalViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CalendarDayModalViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CalendarDayModalViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
