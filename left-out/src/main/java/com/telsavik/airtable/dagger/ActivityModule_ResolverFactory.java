/*
 * Exposes ActivityModule.resolver as a Dagger Factory tied to one module instance. Each get calls
 * the module again, and this factory caches nothing. A null from the module becomes a
 * NullPointerException with the given message.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.sync.ObservableResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ResolverFactory implements Factory<ObservableResolver> {
  private final ActivityModule module;

  public ActivityModule_ResolverFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public ObservableResolver get() {
    return resolver(module);
  }

  public static ActivityModule_ResolverFactory create(ActivityModule module) {
    return new ActivityModule_ResolverFactory(module);
  }

  public static ObservableResolver resolver(ActivityModule instance) {
    // The module builds a new ActivityObservableResolver around its lifecycle provider on each
    // call here.
    return Preconditions.checkNotNull(instance.resolver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
