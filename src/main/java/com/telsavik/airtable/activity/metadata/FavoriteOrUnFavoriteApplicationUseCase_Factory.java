/*
 * Supplies FavoriteOrUnFavoriteApplicationUseCase to Dagger, pairing an HTTP client with a
 * HomescreenRepository. Providers passed to create or the constructor are held as they are and
 * only read inside get, which resolves the client first and the repository second. newInstance
 * then calls the use case constructor directly, so each get returns a new object.
 */
package com.telsavik.airtable.activity.metadata;

import com.telsavik.airtable.repositories.homescreen.HomescreenRepository;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteOrUnFavoriteApplicationUseCase_Factory implements Factory<FavoriteOrUnFavoriteApplicationUseCase> {
  private final Provider<AirtableHttpClient> airtableHttpClientProvider;

  private final Provider<HomescreenRepository> homescreenRepositoryProvider;

  public FavoriteOrUnFavoriteApplicationUseCase_Factory(
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<HomescreenRepository> homescreenRepositoryProvider) {
    this.airtableHttpClientProvider = airtableHttpClientProvider;
    this.homescreenRepositoryProvider = homescreenRepositoryProvider;
  }

  @Override
  public FavoriteOrUnFavoriteApplicationUseCase get() {
    return newInstance(airtableHttpClientProvider.get(), homescreenRepositoryProvider.get());
  }

  public static FavoriteOrUnFavoriteApplicationUseCase_Factory create(
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<HomescreenRepository> homescreenRepositoryProvider) {
    return new FavoriteOrUnFavoriteApplicationUseCase_Factory(airtableHttpClientProvider, homescreenRepositoryProvider);
  }

  /**
   * Static entry point that skips providers entirely, for code that already holds both
   * dependencies. The argument order matches the constructor it calls.
   */
  public static FavoriteOrUnFavoriteApplicationUseCase newInstance(
      AirtableHttpClient airtableHttpClient, HomescreenRepository homescreenRepository) {
    return new FavoriteOrUnFavoriteApplicationUseCase(airtableHttpClient, homescreenRepository);
  }
}
