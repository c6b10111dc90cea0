/*
 * Wraps LoggedInModule.Companion.provideAirtableView as a Factory: each get() takes a
 * ModelProvider from its provider, passes it through and caches nothing.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.model.api.AirtableView;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoggedInModule_Companion_ProvideAirtableViewFactory implements Factory<AirtableView> {
  private final Provider<ModelProvider> providerProvider;

  public LoggedInModule_Companion_ProvideAirtableViewFactory(
      Provider<ModelProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public AirtableView get() {
    return provideAirtableView(providerProvider.get());
  }

  public static LoggedInModule_Companion_ProvideAirtableViewFactory create(
      Provider<ModelProvider> providerProvider) {
    return new LoggedInModule_Companion_ProvideAirtableViewFactory(providerProvider);
  }

  // Unlike the factories that wrap their result in a not-null check, this returns the module's
  // result as it is.
  public static AirtableView provideAirtableView(ModelProvider provider) {
    return LoggedInModule.Companion.provideAirtableView(provider);
  }
}
