/*
 * Adapts the module's resolver method into a Factory: get() calls the module every time without
 * caching, and a null resolver throws NullPointerException with the given message.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.sync.ObservableResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FragmentModule_ResolverFactory implements Factory<ObservableResolver> {
  private final FragmentModule module;

  public FragmentModule_ResolverFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public ObservableResolver get() {
    return resolver(module);
  }

  public static FragmentModule_ResolverFactory create(FragmentModule module) {
    return new FragmentModule_ResolverFactory(module);
  }

  // The static form lets callers obtain a resolver without creating a factory object.
  public static ObservableResolver resolver(FragmentModule instance) {
    return Preconditions.checkNotNull(instance.resolver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
