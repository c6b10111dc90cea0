/*
 * Component that wraps one Application and supplies one ApplicationMutator for it. The caller
 * obtains a Builder from builder(), passes the Application through baseApplication(...), and calls
 * build(), which adds a new BaseApplicationModule. initialize puts the Application behind an
 * InstanceFactory and wraps the module's mutator factory in DoubleCheck, so the first mutator()
 * call creates the mutator and later calls return the same object.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.model.api.Application;
import com.telsavik.airtable.model.api.ApplicationMutator;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBaseApplicationComponent implements BaseApplicationComponent {
  private final Application baseApplication;

  private Provider<Application> baseApplicationProvider;

  private Provider<ApplicationMutator> provideApplicationMutatorProvider;

  private DaggerBaseApplicationComponent(BaseApplicationModule baseApplicationModuleParam,
      Application baseApplicationParam) {
    this.baseApplication = baseApplicationParam;
    // Creating the providers in the constructor means the component can be used as soon as build()
    // returns.
    initialize(baseApplicationModuleParam, baseApplicationParam);
  }

  public static BaseApplicationComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final BaseApplicationModule baseApplicationModuleParam,
      final Application baseApplicationParam) {
    this.baseApplicationProvider = InstanceFactory.create(baseApplicationParam);
    // DoubleCheck caches the first result, so every mutator() call on this component shares one
    // ApplicationMutator.
    this.provideApplicationMutatorProvider = DoubleCheck.provider(BaseApplicationModule_ProvideApplicationMutatorFactory.create(baseApplicationModuleParam, baseApplicationProvider));
  }

  @Override
  public Application application() {
    // The Application given to the builder is returned as-is, without going through
    // baseApplicationProvider.
    return baseApplication;
  }

  @Override
  public ApplicationMutator mutator() {
    return provideApplicationMutatorProvider.get();
  }

  private static final class Builder implements BaseApplicationComponent.Builder {
    private Application baseApplication;

    @Override
    public Builder baseApplication(Application baseApplicationArg) {
      // A null argument throws a NullPointerException here, before build() is reached.
      this.baseApplication = Preconditions.checkNotNull(baseApplicationArg);
      return this;
    }

    @Override
    public BaseApplicationComponent build() {
      // Throws IllegalStateException when baseApplication(...) has not been called, so the
      // component never holds a null Application.
      Preconditions.checkBuilderRequirement(baseApplication, Application.class);
      // A fresh module is created for each build, so separate components do not share module
      // state.
      return new DaggerBaseApplicationComponent(new BaseApplicationModule(), baseApplication);
    }
  }
}
