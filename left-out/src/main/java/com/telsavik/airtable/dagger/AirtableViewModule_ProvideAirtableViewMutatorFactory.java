/*
 * Exposes AirtableViewModule's mutator binding as a Dagger Factory bound to one module instance.
 * get resolves the current AirtableView from the provider and passes it to the module, which
 * returns the matching AirtableViewMutator. The module is asked again on every call. A null answer
 * is turned into a NullPointerException with the supplied message.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.model.api.AirtableView;
import com.telsavik.airtable.model.api.AirtableViewMutator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AirtableViewModule_ProvideAirtableViewMutatorFactory implements Factory<AirtableViewMutator> {
  private final AirtableViewModule module;

  private final Provider<AirtableView> airtableViewProvider;

  public AirtableViewModule_ProvideAirtableViewMutatorFactory(AirtableViewModule module,
      Provider<AirtableView> airtableViewProvider) {
    this.module = module;
    this.airtableViewProvider = airtableViewProvider;
  }

  @Override
  public AirtableViewMutator get() {
    // The view is resolved before the module call, so the mutator is built for whatever view the
    // provider returns at that moment.
    return provideAirtableViewMutator(module, airtableViewProvider.get());
  }

  public static AirtableViewModule_ProvideAirtableViewMutatorFactory create(AirtableViewModule module,
      Provider<AirtableView> airtableViewProvider) {
    return new AirtableViewModule_ProvideAirtableViewMutatorFactory(module, airtableViewProvider);
  }

  public static AirtableViewMutator provideAirtableViewMutator(AirtableViewModule instance,
      AirtableView airtableView) {
    // Rejects a null mutator here so the failure surfaces at injection rather than at first use.
    return Preconditions.checkNotNull(instance.provideAirtableViewMutator(airtableView), "Cannot return null from a non-@Nullable @Provides method");
  }
}
