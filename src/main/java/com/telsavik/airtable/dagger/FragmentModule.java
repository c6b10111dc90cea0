/*
 * Exposes the Fragment passed at construction as a Dagger binding.
 */
package com.telsavik.airtable.dagger;

import androidx.fragment.app.Fragment;

import com.telsavik.airtable.annotations.PerFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {

  private final Fragment fragment;

  public FragmentModule(final Fragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The constructor does no null check, so a null fragment surfaces only in the factory's null
   * check.
   */
  @PerFragment
  @Provides
  protected Fragment fragment() {
    return fragment;
  }
}
