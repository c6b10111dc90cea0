/*
 * Supplies AddNewRowCommentPlugin instances to Dagger by pulling an HTTP client, a table
 * repository, a user session repository and an ID generator from four providers and handing them
 * to the plugin's constructor. The providers are stored once, at construction. Every get()
 * resolves all four again and builds a new plugin through newInstance, which callers can also use
 * directly when they already hold the four dependencies.
 */
package com.telsavik.airtable.lib.repositories.rows.comments;

import com.telsavik.airtable.core.lib.basevalues.AirtableIdGenerator;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.usersession.UserSessionRepository;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddNewRowCommentPlugin_Factory implements Factory<AddNewRowCommentPlugin> {
  private final Provider<AirtableHttpClient> airtableHttpClientProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<AirtableIdGenerator> airtableIdGeneratorProvider;

  public AddNewRowCommentPlugin_Factory(Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<AirtableIdGenerator> airtableIdGeneratorProvider) {
    this.airtableHttpClientProvider = airtableHttpClientProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.airtableIdGeneratorProvider = airtableIdGeneratorProvider;
  }

  @Override
  public AddNewRowCommentPlugin get() {
    // Providers are asked in argument order, HTTP client first and ID generator last. If any
    // provider throws, no plugin is created and the exception reaches the caller.
    return newInstance(airtableHttpClientProvider.get(), tableRepositoryProvider.get(), userSessionRepositoryProvider.get(), airtableIdGeneratorProvider.get());
  }

  public static AddNewRowCommentPlugin_Factory create(
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<AirtableIdGenerator> airtableIdGeneratorProvider) {
    return new AddNewRowCommentPlugin_Factory(airtableHttpClientProvider, tableRepositoryProvider, userSessionRepositoryProvider, airtableIdGeneratorProvider);
  }

  /**
   * The parameter order mirrors the plugin constructor's. Because the four types differ, a
   * mismatch would show up as a compile error rather than a swapped value.
   */
  public static AddNewRowCommentPlugin newInstance(AirtableHttpClient airtableHttpClient,
      TableRepository tableRepository, UserSessionRepository userSessionRepository,
      AirtableIdGenerator airtableIdGenerator) {
    return new AddNewRowCommentPlugin(airtableHttpClient, tableRepository, userSessionRepository, airtableIdGenerator);
  }
}
