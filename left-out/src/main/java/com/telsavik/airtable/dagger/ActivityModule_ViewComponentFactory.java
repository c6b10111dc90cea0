/*
 * Exposes ActivityModule.viewComponent as a Dagger Factory tied to one module instance. get
 * resolves the ModelProvider first, then has the module build a LoggedInViewComponent from it and
 * the module's activity context. A null result is rejected with a NullPointerException.
 */
package com.telsavik.airtable.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ViewComponentFactory implements Factory<LoggedInViewComponent> {
  private final ActivityModule module;

  private final Provider<ModelProvider> modelProvider;

  public ActivityModule_ViewComponentFactory(ActivityModule module,
      Provider<ModelProvider> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoggedInViewComponent get() {
    // The module's viewComponent builds a new LoggedInViewComponent on each invocation, so
    // repeated gets return distinct components.
    return viewComponent(module, modelProvider.get());
  }

  public static ActivityModule_ViewComponentFactory create(ActivityModule module,
      Provider<ModelProvider> modelProvider) {
    return new ActivityModule_ViewComponentFactory(module, modelProvider);
  }

  public static LoggedInViewComponent viewComponent(ActivityModule instance,
      ModelProvider modelProvider) {
    return Preconditions.checkNotNull(instance.viewComponent(modelProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
