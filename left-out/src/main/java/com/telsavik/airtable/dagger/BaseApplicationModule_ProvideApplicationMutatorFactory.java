/*
 * Builds an ApplicationMutator by calling provideApplicationMutator on a BaseApplicationModule
 * object with an Application taken from a provider. The module is held as an object rather than a
 * companion, so the same module instance passed at construction serves every get().
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.model.api.Application;
import com.telsavik.airtable.model.api.ApplicationMutator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseApplicationModule_ProvideApplicationMutatorFactory implements Factory<ApplicationMutator> {
  /**
   * Fixed at construction and never swapped. Every mutator therefore comes from this one module
   * object.
   */
  private final BaseApplicationModule module;

  private final Provider<Application> applicationProvider;

  public BaseApplicationModule_ProvideApplicationMutatorFactory(BaseApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApplicationMutator get() {
    // The application provider is asked on each call. Only the module's own method decides whether
    // a new mutator is built each time.
    return provideApplicationMutator(module, applicationProvider.get());
  }

  public static BaseApplicationModule_ProvideApplicationMutatorFactory create(
      BaseApplicationModule module, Provider<Application> applicationProvider) {
    return new BaseApplicationModule_ProvideApplicationMutatorFactory(module, applicationProvider);
  }

  public static ApplicationMutator provideApplicationMutator(BaseApplicationModule instance,
      Application application) {
    // A null mutator from the module method makes checkNotNull throw a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideApplicationMutator(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
