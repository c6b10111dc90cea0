/*
 * Builds the debug Toaster for injection by passing a Context from its provider to
 * CommonAirtableModule.provideDebugToaster. get() resolves the context on every call and routes
 * through the static provideDebugToaster, which code already holding a module and context can call
 * directly; a null result is rejected there.
 */
package com.telsavik.airtable.dependencytools.components;

import android.content.Context;

import com.telsavik.airtable.android.core.lib.utils.Toaster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CommonAirtableModule_ProvideDebugToasterFactory implements Factory<Toaster> {
  /**
   * Module instance whose provideDebugToaster method does the actual construction.
   */
  private final CommonAirtableModule module;

  private final Provider<Context> contextProvider;

  public CommonAirtableModule_ProvideDebugToasterFactory(CommonAirtableModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Toaster get() {
    return provideDebugToaster(module, contextProvider.get());
  }

  public static CommonAirtableModule_ProvideDebugToasterFactory create(CommonAirtableModule module,
      Provider<Context> contextProvider) {
    return new CommonAirtableModule_ProvideDebugToasterFactory(module, contextProvider);
  }

  public static Toaster provideDebugToaster(CommonAirtableModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDebugToaster(context));
  }
}
