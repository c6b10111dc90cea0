/*
 * Works like the debug toaster factory but calls provideToaster: get() pulls a Context from its
 * provider each time, passes it with the module to the static provideToaster, and returns the
 * module's Toaster.
 */
package com.telsavik.airtable.dependencytools.components;

import android.content.Context;

import com.telsavik.airtable.android.core.lib.utils.Toaster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CommonAirtableModule_ProvideToasterFactory implements Factory<Toaster> {
  private final CommonAirtableModule module;

  private final Provider<Context> contextProvider;

  public CommonAirtableModule_ProvideToasterFactory(CommonAirtableModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Toaster get() {
    return provideToaster(module, contextProvider.get());
  }

  public static CommonAirtableModule_ProvideToasterFactory create(CommonAirtableModule module,
      Provider<Context> contextProvider) {
    return new CommonAirtableModule_ProvideToasterFactory(module, contextProvider);
  }

  public static Toaster provideToaster(CommonAirtableModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null Toaster.
    return Preconditions.checkNotNullFromProvides(instance.provideToaster(context));
  }
}
