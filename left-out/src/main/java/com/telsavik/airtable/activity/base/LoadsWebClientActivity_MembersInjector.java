/*
 * Sets the resolver and web client container on a LoadsWebClientActivity, each resolved once per
 * injectMembers call. The resolver goes through the AirtableBaseActivity helper, so the base field
 * is set just as the base injector sets it. The public static injectMWebClientContainer is also
 * reused by subclass injectors such as SessionLoaderActivity's.
 */
package com.telsavik.airtable.activity.base;

import com.telsavik.airtable.sync.ObservableResolver;
import com.telsavik.airtable.sync.WebClientContainer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadsWebClientActivity_MembersInjector implements MembersInjector<LoadsWebClientActivity> {
  private final Provider<ObservableResolver> resolverProvider;

  private final Provider<WebClientContainer> mWebClientContainerProvider;

  public LoadsWebClientActivity_MembersInjector(Provider<ObservableResolver> resolverProvider,
      Provider<WebClientContainer> mWebClientContainerProvider) {
    this.resolverProvider = resolverProvider;
    this.mWebClientContainerProvider = mWebClientContainerProvider;
  }

  public static MembersInjector<LoadsWebClientActivity> create(
      Provider<ObservableResolver> resolverProvider,
      Provider<WebClientContainer> mWebClientContainerProvider) {
    return new LoadsWebClientActivity_MembersInjector(resolverProvider, mWebClientContainerProvider);
  }

  @Override
  public void injectMembers(LoadsWebClientActivity instance) {
    AirtableBaseActivity_MembersInjector.injectResolver(instance, resolverProvider.get());
    injectMWebClientContainer(instance, mWebClientContainerProvider.get());
  }

  public static void injectMWebClientContainer(LoadsWebClientActivity instance,
      WebClientContainer mWebClientContainer) {
    // mWebClientContainer has no access modifier in LoadsWebClientActivity, so only code in this
    // package can assign it.
    instance.mWebClientContainer = mWebClientContainer;
  }
}
