/*
 * Injects an ObservableResolver into an AirtableFragment's resolver field. Each injectMembers call
 * pulls a fresh value from the provider. The static injectResolver lets other injectors set the
 * field directly with a resolver they already hold.
 */
package com.telsavik.airtable.component.fragment.base;

import com.telsavik.airtable.sync.ObservableResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AirtableFragment_MembersInjector implements MembersInjector<AirtableFragment> {
  private final Provider<ObservableResolver> resolverProvider;

  public AirtableFragment_MembersInjector(Provider<ObservableResolver> resolverProvider) {
    this.resolverProvider = resolverProvider;
  }

  public static MembersInjector<AirtableFragment> create(
      Provider<ObservableResolver> resolverProvider) {
    return new AirtableFragment_MembersInjector(resolverProvider);
  }

  @Override
  public void injectMembers(AirtableFragment instance) {
    injectResolver(instance, resolverProvider.get());
  }

  /**
   * Writes the field directly, so resolver must stay non-private and reachable from this package.
   */
  public static void injectResolver(AirtableFragment instance, ObservableResolver resolver) {
    instance.resolver = resolver;
  }
}
