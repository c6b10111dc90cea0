/*
 * Adapts ActiveModelModule's active view component binding to a Dagger Factory. get resolves
 * SessionDependencies from the provider and lets the module singleton return an
 * AirtableViewComponent. Nothing is cached here; each call repeats the lookup.
 */
package com.telsavik.airtable.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveModelModule_ProvideActiveViewComponentFactory implements Factory<AirtableViewComponent> {
  private final Provider<SessionDependencies> sessionComponentProvider;

  public ActiveModelModule_ProvideActiveViewComponentFactory(
      Provider<SessionDependencies> sessionComponentProvider) {
    this.sessionComponentProvider = sessionComponentProvider;
  }

  @Override
  public AirtableViewComponent get() {
    // The provider is consulted on every get, so the result follows the current session
    // dependencies.
    return provideActiveViewComponent(sessionComponentProvider.get());
  }

  public static ActiveModelModule_ProvideActiveViewComponentFactory create(
      Provider<SessionDependencies> sessionComponentProvider) {
    return new ActiveModelModule_ProvideActiveViewComponentFactory(sessionComponentProvider);
  }

  public static AirtableViewComponent provideActiveViewComponent(SessionDependencies sessionComponent) {
    return ActiveModelModule.INSTANCE.provideActiveViewComponent(sessionComponent);
  }
}
