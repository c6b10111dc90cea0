/*
 * Supplies a TextUtilsWrapper through Dagger's Factory interface by calling
 * TableModule.Companion.provideTextUtilsWrapper on each get(), and throws a NullPointerException
 * with the given message if that returns null.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.corelib.utils.TextUtilsWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TableModule_Companion_ProvideTextUtilsWrapperFactory implements Factory<TextUtilsWrapper> {
  @Override
  public TextUtilsWrapper get() {
    return provideTextUtilsWrapper();
  }

  public static TableModule_Companion_ProvideTextUtilsWrapperFactory create() {
    // The holder class is initialised by the JVM only on first access, so every create() call
    // shares one lazily built instance.
    return InstanceHolder.INSTANCE;
  }

  public static TextUtilsWrapper provideTextUtilsWrapper() {
    return Preconditions.checkNotNull(TableModule.Companion.provideTextUtilsWrapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final TableModule_Companion_ProvideTextUtilsWrapperFactory INSTANCE = new TableModule_Companion_ProvideTextUtilsWrapperFactory();
  }
}
