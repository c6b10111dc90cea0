/*
 * Component that holds a single AirtableView and hands out one AirtableViewMutator built from it.
 * The Builder has to receive the view before build(); build() then pairs it with a new
 * AirtableViewModule. initialize wraps the view in an InstanceFactory and the mutator factory in
 * DoubleCheck, so the mutator is created on the first mutator() call and the same instance is
 * returned afterwards.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.model.api.AirtableView;
import com.telsavik.airtable.model.api.AirtableViewMutator;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAirtableViewComponent implements AirtableViewComponent {
  private final AirtableView airtableView;

  private Provider<AirtableView> airtableViewProvider;

  private Provider<AirtableViewMutator> provideAirtableViewMutatorProvider;

  private DaggerAirtableViewComponent(AirtableViewModule airtableViewModuleParam, AirtableView airtableViewParam) {
    // The field is set before initialize runs, although initialize builds its own provider from
    // the parameter and does not read this field.
    this.airtableView = airtableViewParam;
    initialize(airtableViewModuleParam, airtableViewParam);
  }

  public static AirtableViewComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final AirtableViewModule airtableViewModuleParam,
      final AirtableView airtableViewParam) {
    this.airtableViewProvider = InstanceFactory.create(airtableViewParam);
    // DoubleCheck memoises the factory, so the module's mutator method runs at most once for this
    // component.
    this.provideAirtableViewMutatorProvider = DoubleCheck.provider(AirtableViewModule_ProvideAirtableViewMutatorFactory.create(airtableViewModuleParam, airtableViewProvider));
  }

  @Override
  public AirtableView airtableView() {
    // Returns the stored instance directly instead of going through airtableViewProvider.
    return airtableView;
  }

  @Override
  public AirtableViewMutator mutator() {
    return provideAirtableViewMutatorProvider.get();
  }

  private static final class Builder implements AirtableViewComponent.Builder {
    private AirtableView airtableView;

    @Override
    public Builder airtableView(AirtableView airtableViewArg) {
      // A null argument throws a NullPointerException at once, so the builder's field is either
      // unset or non-null.
      this.airtableView = Preconditions.checkNotNull(airtableViewArg);
      return this;
    }

    @Override
    public AirtableViewComponent build() {
      // Throws IllegalStateException if airtableView(...) was never called.
      Preconditions.checkBuilderRequirement(airtableView, AirtableView.class);
      return new DaggerAirtableViewComponent(new AirtableViewModule(), airtableView);
    }
  }
}
