/*
 * Exposes ActiveModelModule's active view binding as a Dagger Factory. get asks the provider for
 * an AirtableViewComponent and passes it to the module singleton, which returns the AirtableView.
 * The factory keeps only its provider.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.model.api.AirtableView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveModelModule_ProvideActiveViewFactory implements Factory<AirtableView> {
  private final Provider<AirtableViewComponent> viewComponentProvider;

  public ActiveModelModule_ProvideActiveViewFactory(
      Provider<AirtableViewComponent> viewComponentProvider) {
    this.viewComponentProvider = viewComponentProvider;
  }

  @Override
  public AirtableView get() {
    // The view component is resolved per call, so the factory never holds a view itself.
    return provideActiveView(viewComponentProvider.get());
  }

  public static ActiveModelModule_ProvideActiveViewFactory create(
      Provider<AirtableViewComponent> viewComponentProvider) {
    return new ActiveModelModule_ProvideActiveViewFactory(viewComponentProvider);
  }

  public static AirtableView provideActiveView(AirtableViewComponent viewComponent) {
    return ActiveModelModule.INSTANCE.provideActiveView(viewComponent);
  }
}
