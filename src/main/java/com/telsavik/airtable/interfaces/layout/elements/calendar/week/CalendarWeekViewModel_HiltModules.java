/*
 * Registers CalendarWeekViewModel with Hilt's view model map through two Dagger modules.
 * BindsModule maps the class key to the instance as a ViewModel. KeyModule puts the same class key
 * into the key set with the value true.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar.week;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CalendarWeekViewModel_HiltModules {
  private CalendarWeekViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CalendarWeekViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CalendarWeekViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CalendarWeekViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
