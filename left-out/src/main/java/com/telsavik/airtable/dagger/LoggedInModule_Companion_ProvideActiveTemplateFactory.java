/*
 * Wraps LoggedInModule.Companion.provideActiveTemplate as a Factory: each get() takes a
 * ModelProvider from its provider, passes it through and caches nothing.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.model.api.Template;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoggedInModule_Companion_ProvideActiveTemplateFactory implements Factory<Template> {
  private final Provider<ModelProvider> providerProvider;

  public LoggedInModule_Companion_ProvideActiveTemplateFactory(
      Provider<ModelProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public Template get() {
    return provideActiveTemplate(providerProvider.get());
  }

  public static LoggedInModule_Companion_ProvideActiveTemplateFactory create(
      Provider<ModelProvider> providerProvider) {
    return new LoggedInModule_Companion_ProvideActiveTemplateFactory(providerProvider);
  }

  // Unlike the factories that wrap their result in a not-null check, this returns the module's
  // result as it is.
  public static Template provideActiveTemplate(ModelProvider provider) {
    return LoggedInModule.Companion.provideActiveTemplate(provider);
  }
}
