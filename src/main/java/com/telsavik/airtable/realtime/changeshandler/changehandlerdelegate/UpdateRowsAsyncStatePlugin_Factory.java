/*
 * Supplies UpdateRowsAsyncStatePlugin objects to Dagger from two providers, a row repository and a
 * feature flag data provider. get resolves both and newInstance constructs a new plugin from them.
 */
package com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate;

import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpdateRowsAsyncStatePlugin_Factory implements Factory<UpdateRowsAsyncStatePlugin> {
  private final Provider<RowRepository> rowRepositoryProvider;

  /**
   * Holds the provider of FeatureFlagDataProvider; the constructor and create take it under this
   * same name, while newInstance names the resolved value featureFlagDataProvider.
   */
  private final Provider<FeatureFlagDataProvider> featureFlaProvider;

  public UpdateRowsAsyncStatePlugin_Factory(Provider<RowRepository> rowRepositoryProvider,
      Provider<FeatureFlagDataProvider> featureFlaProvider) {
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.featureFlaProvider = featureFlaProvider;
  }

  /**
   * The row repository is resolved before the feature flag source on each call.
   */
  @Override
  public UpdateRowsAsyncStatePlugin get() {
    return newInstance(rowRepositoryProvider.get(), featureFlaProvider.get());
  }

  public static UpdateRowsAsyncStatePlugin_Factory create(
      Provider<RowRepository> rowRepositoryProvider,
      Provider<FeatureFlagDataProvider> featureFlaProvider) {
    return new UpdateRowsAsyncStatePlugin_Factory(rowRepositoryProvider, featureFlaProvider);
  }

  public static UpdateRowsAsyncStatePlugin newInstance(RowRepository rowRepository,
      FeatureFlagDataProvider featureFlagDataProvider) {
    return new UpdateRowsAsyncStatePlugin(rowRepository, featureFlagDataProvider);
  }
}
