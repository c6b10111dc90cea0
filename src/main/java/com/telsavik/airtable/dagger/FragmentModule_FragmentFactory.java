/*
 * Wraps one FragmentModule and, on each get(), returns that module's Fragment after a null check.
 */
package com.telsavik.airtable.dagger;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_FragmentFactory implements Factory<Fragment> {
  private final FragmentModule module;

  public FragmentModule_FragmentFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Fragment get() {
    return fragment(module);
  }

  public static FragmentModule_FragmentFactory create(FragmentModule module) {
    return new FragmentModule_FragmentFactory(module);
  }

  public static Fragment fragment(FragmentModule instance) {
    // If the module was built with a null Fragment, this throws NullPointerException rather than
    // returning null.
    return Preconditions.checkNotNullFromProvides(instance.fragment());
  }
}
