/*
 * Adapts ActiveModelModule's active base application binding to Dagger's Factory interface. get
 * fetches the current Supplier of BaseApplicationDependency from the injected provider and passes
 * it to the module's shared INSTANCE. Nothing is cached, so each get resolves again. The static
 * method gives callers the same binding without building a factory.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.model.api.Application;

import dagger.internal.Factory;

import java.util.function.Supplier;

import javax.inject.Provider;

public final class ActiveModelModule_ProvideActiveBaseApplicationFactory implements Factory<Application> {
  private final Provider<Supplier<BaseApplicationDependency>> baseApplicationComponentProvider;

  public ActiveModelModule_ProvideActiveBaseApplicationFactory(
      Provider<Supplier<BaseApplicationDependency>> baseApplicationComponentProvider) {
    this.baseApplicationComponentProvider = baseApplicationComponentProvider;
  }

  @Override
  public Application get() {
    // The supplier is fetched at call time, so a provider that changes its answer is picked up on
    // the next get.
    return provideActiveBaseApplication(baseApplicationComponentProvider.get());
  }

  public static ActiveModelModule_ProvideActiveBaseApplicationFactory create(
      Provider<Supplier<BaseApplicationDependency>> baseApplicationComponentProvider) {
    return new ActiveModelModule_ProvideActiveBaseApplicationFactory(baseApplicationComponentProvider);
  }

  public static Application provideActiveBaseApplication(
      Supplier<BaseApplicationDependency> baseApplicationComponent) {
    return ActiveModelModule.INSTANCE.provideActiveBaseApplication(baseApplicationComponent);
  }
}
