/*
 * Supplies a TextUtilsWrapper by calling the module's testUtilsWrapper method; it needs no other
 * dependency, so only the module is held.
 */
package com.telsavik.airtable.dependencytools.components;

import com.telsavik.airtable.android.core.lib.utils.TextUtilsWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonAirtableModule_TestUtilsWrapperFactory implements Factory<TextUtilsWrapper> {
  private final CommonAirtableModule module;

  public CommonAirtableModule_TestUtilsWrapperFactory(CommonAirtableModule module) {
    this.module = module;
  }

  @Override
  public TextUtilsWrapper get() {
    return testUtilsWrapper(module);
  }

  public static CommonAirtableModule_TestUtilsWrapperFactory create(CommonAirtableModule module) {
    return new CommonAirtableModule_TestUtilsWrapperFactory(module);
  }

  public static TextUtilsWrapper testUtilsWrapper(CommonAirtableModule instance) {
    // The module result passes through checkNotNullFromProvides, so a null return fails here with
    // a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.testUtilsWrapper());
  }
}
