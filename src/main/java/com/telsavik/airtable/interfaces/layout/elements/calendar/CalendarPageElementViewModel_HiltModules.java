/*
 * Two Dagger modules register CalendarPageElementViewModel with Hilt's view-model maps.
 * BindsModule adds it to the ViewModel map under a lazy class key. KeyModule adds true under the
 * same key to the key-set map, so both annotations must name the same class.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CalendarPageElementViewModel_HiltModules {
  private CalendarPageElementViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CalendarPageElementViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CalendarPageElementViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CalendarPageElementViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
