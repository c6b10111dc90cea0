/*
 * Makes ActiveModelModule's active template binding available as a Dagger Factory. get pulls
 * SessionDependencies from the provider and has the module singleton produce the Template. The
 * factory holds only the provider, so every call is a fresh lookup.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.model.api.Template;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveModelModule_ProvideActiveTemplateFactory implements Factory<Template> {
  private final Provider<SessionDependencies> sessionComponentProvider;

  public ActiveModelModule_ProvideActiveTemplateFactory(
      Provider<SessionDependencies> sessionComponentProvider) {
    this.sessionComponentProvider = sessionComponentProvider;
  }

  @Override
  public Template get() {
    // Session dependencies are resolved at call time, not when the factory is created.
    return provideActiveTemplate(sessionComponentProvider.get());
  }

  public static ActiveModelModule_ProvideActiveTemplateFactory create(
      Provider<SessionDependencies> sessionComponentProvider) {
    return new ActiveModelModule_ProvideActiveTemplateFactory(sessionComponentProvider);
  }

  public static Template provideActiveTemplate(SessionDependencies sessionComponent) {
    return ActiveModelModule.INSTANCE.provideActiveTemplate(sessionComponent);
  }
}
