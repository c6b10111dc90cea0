/*
 * Wraps ActiveModelModule's active table component binding as a Dagger Factory. get resolves
 * SessionDependencies from the provider and asks the module singleton for the TableComponent. It
 * keeps no state beyond the provider, and a new lookup happens on every call.
 */
package com.telsavik.airtable.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveModelModule_ProvideActiveTableComponentFactory implements Factory<TableComponent> {
  private final Provider<SessionDependencies> sessionComponentProvider;

  public ActiveModelModule_ProvideActiveTableComponentFactory(
      Provider<SessionDependencies> sessionComponentProvider) {
    this.sessionComponentProvider = sessionComponentProvider;
  }

  @Override
  public TableComponent get() {
    // The session dependencies are fetched freshly here, so the factory may be built before any
    // session exists.
    return provideActiveTableComponent(sessionComponentProvider.get());
  }

  public static ActiveModelModule_ProvideActiveTableComponentFactory create(
      Provider<SessionDependencies> sessionComponentProvider) {
    return new ActiveModelModule_ProvideActiveTableComponentFactory(sessionComponentProvider);
  }

  public static TableComponent provideActiveTableComponent(SessionDependencies sessionComponent) {
    return ActiveModelModule.INSTANCE.provideActiveTableComponent(sessionComponent);
  }
}
