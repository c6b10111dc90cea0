/*
 * Sets the one injected field of AirtableBaseActivity, the resolver, for any injector type T.
 * Subclass injectors reuse its static injectResolver, so every activity gets the resolver set the
 * same way. injectMembers resolves the provider once per call.
 */
package com.telsavik.airtable.activity.base;

import com.telsavik.airtable.dagger.ActivityInjector;
import com.telsavik.airtable.sync.ObservableResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AirtableBaseActivity_MembersInjector<T extends ActivityInjector> implements MembersInjector<AirtableBaseActivity<T>> {
  private final Provider<ObservableResolver> resolverProvider;

  public AirtableBaseActivity_MembersInjector(Provider<ObservableResolver> resolverProvider) {
    this.resolverProvider = resolverProvider;
  }

  public static <T extends ActivityInjector> MembersInjector<AirtableBaseActivity<T>> create(
      Provider<ObservableResolver> resolverProvider) {
    return new AirtableBaseActivity_MembersInjector<T>(resolverProvider);
  }

  @Override
  public void injectMembers(AirtableBaseActivity<T> instance) {
    injectResolver(instance, resolverProvider.get());
  }

  public static <T extends ActivityInjector> void injectResolver(AirtableBaseActivity<T> instance,
      ObservableResolver resolver) {
    instance.resolver = resolver;
  }
}
