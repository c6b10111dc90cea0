/*
 * Creates HomescreenFetchTemplatesUseCase objects from an AirtableHttpClient and a
 * MobileSessionMutator, each drawn from a provider captured when the factory is made. get()
 * resolves both providers on every call and hands the results to newInstance, so the factory holds
 * no instances of its own.
 */
package com.telsavik.airtable.activity.homescreen.services;

import com.telsavik.airtable.usersession.MobileSessionMutator;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomescreenFetchTemplatesUseCase_Factory implements Factory<HomescreenFetchTemplatesUseCase> {
  private final Provider<AirtableHttpClient> airtableHttpClientProvider;

  // Supplies the session mutator, the second constructor argument; its position in get() and
  // newInstance must stay aligned with the use case constructor.
  private final Provider<MobileSessionMutator> sessionMutatorProvider;

  public HomescreenFetchTemplatesUseCase_Factory(
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<MobileSessionMutator> sessionMutatorProvider) {
    this.airtableHttpClientProvider = airtableHttpClientProvider;
    this.sessionMutatorProvider = sessionMutatorProvider;
  }

  @Override
  public HomescreenFetchTemplatesUseCase get() {
    return newInstance(airtableHttpClientProvider.get(), sessionMutatorProvider.get());
  }

  public static HomescreenFetchTemplatesUseCase_Factory create(
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<MobileSessionMutator> sessionMutatorProvider) {
    return new HomescreenFetchTemplatesUseCase_Factory(airtableHttpClientProvider, sessionMutatorProvider);
  }

  public static HomescreenFetchTemplatesUseCase newInstance(AirtableHttpClient airtableHttpClient,
      MobileSessionMutator sessionMutator) {
    // A plain constructor call in which no argument is checked.
    return new HomescreenFetchTemplatesUseCase(airtableHttpClient, sessionMutator);
  }
}
