/*
 * Dagger members injector for ApplicationFragment: it keeps a provider of ObservableResolver and
 * delegates the actual field write to the base AirtableFragment injector, so the resolver lands
 * wherever that shared injection code puts it.
 */
package com.telsavik.airtable.component.fragment;

import com.telsavik.airtable.component.fragment.base.AirtableFragment_MembersInjector;
import com.telsavik.airtable.sync.ObservableResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplicationFragment_MembersInjector implements MembersInjector<ApplicationFragment> {
  private final Provider<ObservableResolver> resolverProvider;

  public ApplicationFragment_MembersInjector(Provider<ObservableResolver> resolverProvider) {
    this.resolverProvider = resolverProvider;
  }

  public static MembersInjector<ApplicationFragment> create(
      Provider<ObservableResolver> resolverProvider) {
    return new ApplicationFragment_MembersInjector(resolverProvider);
  }

  @Override
  public void injectMembers(ApplicationFragment instance) {
    // Each injection calls get() once, so whether fragments share one resolver depends on how the
    // provider is scoped.
    AirtableFragment_MembersInjector.injectResolver(instance, resolverProvider.get());
  }
}
