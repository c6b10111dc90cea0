/*
 * Adapts ActiveModelModule's active view mutator binding to a Dagger Factory. get resolves an
 * AirtableViewComponent from the provider and lets the module singleton produce the
 * AirtableViewMutator. No state is shared between calls beyond the injected provider.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.model.api.AirtableViewMutator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveModelModule_ProvideActiveViewMutatorFactory implements Factory<AirtableViewMutator> {
  private final Provider<AirtableViewComponent> viewComponentProvider;

  public ActiveModelModule_ProvideActiveViewMutatorFactory(
      Provider<AirtableViewComponent> viewComponentProvider) {
    this.viewComponentProvider = viewComponentProvider;
  }

  @Override
  public AirtableViewMutator get() {
    // The component is fetched on each call, so the mutator matches the component the provider
    // offers at that time.
    return provideActiveViewMutator(viewComponentProvider.get());
  }

  public static ActiveModelModule_ProvideActiveViewMutatorFactory create(
      Provider<AirtableViewComponent> viewComponentProvider) {
    return new ActiveModelModule_ProvideActiveViewMutatorFactory(viewComponentProvider);
  }

  public static AirtableViewMutator provideActiveViewMutator(AirtableViewComponent viewComponent) {
    return ActiveModelModule.INSTANCE.provideActiveViewMutator(viewComponent);
  }
}
