/*
 * Turns ActiveModelModule's active base application mutator binding into a Dagger Factory. Each
 * get asks the injected provider for a Supplier of BaseApplicationDependency and hands it to the
 * module singleton, which produces the mutator. No result is kept between calls. The static create
 * and provide methods expose the same path without a separate instance.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.model.api.ApplicationMutator;

import dagger.internal.Factory;

import java.util.function.Supplier;

import javax.inject.Provider;

public final class ActiveModelModule_ProvideActiveBaseApplicationMutatorFactory implements Factory<ApplicationMutator> {
  private final Provider<Supplier<BaseApplicationDependency>> baseApplicationComponentProvider;

  public ActiveModelModule_ProvideActiveBaseApplicationMutatorFactory(
      Provider<Supplier<BaseApplicationDependency>> baseApplicationComponentProvider) {
    this.baseApplicationComponentProvider = baseApplicationComponentProvider;
  }

  @Override
  public ApplicationMutator get() {
    // The provider is resolved on each call rather than in the constructor, so building the
    // factory never touches the dependency.
    return provideActiveBaseApplicationMutator(baseApplicationComponentProvider.get());
  }

  public static ActiveModelModule_ProvideActiveBaseApplicationMutatorFactory create(
      Provider<Supplier<BaseApplicationDependency>> baseApplicationComponentProvider) {
    return new ActiveModelModule_ProvideActiveBaseApplicationMutatorFactory(baseApplicationComponentProvider);
  }

  public static ApplicationMutator provideActiveBaseApplicationMutator(
      Supplier<BaseApplicationDependency> baseApplicationComponent) {
    return ActiveModelModule.INSTANCE.provideActiveBaseApplicationMutator(baseApplicationComponent);
  }
}
