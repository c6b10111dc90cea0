/*
 * Dagger factory for ApplicationLoaderImpl that holds nine providers, one for each constructor
 * dependency. get() resolves all of them and passes the results to newInstance, which calls the
 * constructor. create() is the static entry point that wraps a set of providers in a factory.
 * newInstance lets code that already has the dependencies build the loader without providers. The
 * factory keeps no built loader, so whether instances are shared depends on how the component
 * scopes this binding.
 */
package com.telsavik.airtable.model.api;

import com.telsavik.airtable.lib.repositories.SignedAttachmentUrlRepository;
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.pagebundles.CorePageBundleRepository;
import com.telsavik.airtable.model.adapter.utils.ModelTransformer;
import com.telsavik.airtable.usersession.MobileSessionManager;
import com.telsavik.airtable.usersession.MobileSessionMutator;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ApplicationLoaderImpl_Factory implements Factory<ApplicationLoaderImpl> {
  /**
   * Providers are stored unresolved, so nothing is fetched until get() runs; the nine fields
   * follow the order of the ApplicationLoaderImpl constructor parameters.
   */
  private final Provider<AirtableHttpClient> httpClientProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<ViewRepository> viewRepositoryProvider;

  private final Provider<MobileSessionManager> sessionManagerProvider;

  private final Provider<MobileSessionMutator> sessionMutatorProvider;

  private final Provider<ModelTransformer> modelTransformerProvider;

  private final Provider<SignedAttachmentUrlRepository> signedAttachmentUrlRepositoryProvider;

  private final Provider<CorePageBundleRepository> pageBundleRepositoryProvider;

  /**
   * Supplies the coroutine dispatcher passed to the loader as its last constructor argument.
   */
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public ApplicationLoaderImpl_Factory(Provider<AirtableHttpClient> httpClientProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<MobileSessionMutator> sessionMutatorProvider,
      Provider<ModelTransformer> modelTransformerProvider,
      Provider<SignedAttachmentUrlRepository> signedAttachmentUrlRepositoryProvider,
      Provider<CorePageBundleRepository> pageBundleRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    // The constructor only stores references; it calls no provider and checks nothing for null.
    this.httpClientProvider = httpClientProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.viewRepositoryProvider = viewRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.sessionMutatorProvider = sessionMutatorProvider;
    this.modelTransformerProvider = modelTransformerProvider;
    this.signedAttachmentUrlRepositoryProvider = signedAttachmentUrlRepositoryProvider;
    this.pageBundleRepositoryProvider = pageBundleRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public ApplicationLoaderImpl get() {
    // Providers are resolved left to right in constructor order, so if one throws, the later ones
    // are never asked and no loader is built; each successful call constructs a new loader.
    return newInstance(httpClientProvider.get(), applicationRepositoryProvider.get(), viewRepositoryProvider.get(), sessionManagerProvider.get(), sessionMutatorProvider.get(), modelTransformerProvider.get(), signedAttachmentUrlRepositoryProvider.get(), pageBundleRepositoryProvider.get(), defaultDispatcherProvider.get());
  }

  public static ApplicationLoaderImpl_Factory create(
      Provider<AirtableHttpClient> httpClientProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<MobileSessionMutator> sessionMutatorProvider,
      Provider<ModelTransformer> modelTransformerProvider,
      Provider<SignedAttachmentUrlRepository> signedAttachmentUrlRepositoryProvider,
      Provider<CorePageBundleRepository> pageBundleRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    // Static equivalent of the public constructor, taking the same nine providers in the same
    // order.
    return new ApplicationLoaderImpl_Factory(httpClientProvider, applicationRepositoryProvider, viewRepositoryProvider, sessionManagerProvider, sessionMutatorProvider, modelTransformerProvider, signedAttachmentUrlRepositoryProvider, pageBundleRepositoryProvider, defaultDispatcherProvider);
  }

  public static ApplicationLoaderImpl newInstance(AirtableHttpClient httpClient,
      ApplicationRepository applicationRepository, ViewRepository viewRepository,
      MobileSessionManager sessionManager, MobileSessionMutator sessionMutator,
      ModelTransformer modelTransformer,
      SignedAttachmentUrlRepository signedAttachmentUrlRepository,
      CorePageBundleRepository pageBundleRepository, CoroutineDispatcher defaultDispatcher) {
    // Arguments go straight to the constructor in the declared order, with no null checks or
    // transformation here.
    return new ApplicationLoaderImpl(httpClient, applicationRepository, viewRepository, sessionManager, sessionMutator, modelTransformer, signedAttachmentUrlRepository, pageBundleRepository, defaultDispatcher);
  }
}
