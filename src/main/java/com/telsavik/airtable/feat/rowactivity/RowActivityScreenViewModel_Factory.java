/*
 * Builds RowActivityScreenViewModel instances for Dagger from ten dependency providers:
 * repositories for row activity, applications, rows, row units, columns and the user session, plus
 * a column type provider factory, a Toaster, feature flag data and the recent reaction emoji
 * provider. The constructor only stores the providers, and nothing is fetched until get. get pulls
 * one value from each provider and passes them to newInstance in the constructor's parameter
 * order. create is a static counterpart of the constructor, and newInstance builds the view model
 * from values the caller already has.
 */
package com.telsavik.airtable.feat.rowactivity;

import com.telsavik.airtable.android.core.lib.utils.Toaster;
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;
import com.telsavik.airtable.lib.repositories.RowUnitRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.rowactivity.RowActivityRepository;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RowActivityScreenViewModel_Factory implements Factory<RowActivityScreenViewModel> {
  /**
   * The fields mirror the constructor parameters one for one; adding a dependency means changing
   * the constructor, create, get and newInstance together, keeping the same order in each.
   */
  private final Provider<RowActivityRepository> rowActivityRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<RowUnitRepository> rowUnitRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<Toaster> toasterProvider;

  /**
   * Named without the Provider suffix the other fields use, yet it holds a provider of
   * FeatureFlagDataProvider, not the data provider itself.
   */
  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  /**
   * The same provider type is injected into EmojiPickerBottomSheetFragment by its members
   * injector; whether both receive one object depends on how that type is scoped.
   */
  private final Provider<RecentRowCommentReactionEmojiProvider> recentEmojiProvider;

  public RowActivityScreenViewModel_Factory(
      Provider<RowActivityRepository> rowActivityRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<Toaster> toasterProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<RecentRowCommentReactionEmojiProvider> recentEmojiProvider) {
    // Stores the providers without calling them, so building the factory creates none of the
    // dependencies.
    this.rowActivityRepositoryProvider = rowActivityRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.rowUnitRepositoryProvider = rowUnitRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.toasterProvider = toasterProvider;
    this.featureFlagDataProvider = featureFlagDataProvider;
    this.recentEmojiProvider = recentEmojiProvider;
  }

  @Override
  public RowActivityScreenViewModel get() {
    // Each call asks every provider once, left to right in declaration order, and returns a new
    // view model; if a provider throws, the providers after it are not asked and no view model is
    // made.
    return newInstance(rowActivityRepositoryProvider.get(), applicationRepositoryProvider.get(), rowRepositoryProvider.get(), rowUnitRepositoryProvider.get(), columnRepositoryProvider.get(), columnTypeProviderFactoryProvider.get(), userSessionRepositoryProvider.get(), toasterProvider.get(), featureFlagDataProvider.get(), recentEmojiProvider.get());
  }

  public static RowActivityScreenViewModel_Factory create(
      Provider<RowActivityRepository> rowActivityRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<Toaster> toasterProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<RecentRowCommentReactionEmojiProvider> recentEmojiProvider) {
    // Same as calling the constructor with these providers.
    return new RowActivityScreenViewModel_Factory(rowActivityRepositoryProvider, applicationRepositoryProvider, rowRepositoryProvider, rowUnitRepositoryProvider, columnRepositoryProvider, columnTypeProviderFactoryProvider, userSessionRepositoryProvider, toasterProvider, featureFlagDataProvider, recentEmojiProvider);
  }

  /**
   * Builds the view model from ready values without any provider; get also goes through here, so
   * both paths share one constructor call.
   */
  public static RowActivityScreenViewModel newInstance(
      RowActivityRepository rowActivityRepository, ApplicationRepository applicationRepository,
      RowRepository rowRepository, RowUnitRepository rowUnitRepository,
      ColumnRepository columnRepository,
      ColumnTypeProviderFactory columnTypeProviderFactory,
      UserSessionRepository userSessionRepository, Toaster toaster,
      FeatureFlagDataProvider featureFlagDataProvider,
      RecentRowCommentReactionEmojiProvider recentEmojiProvider) {
    return new RowActivityScreenViewModel(rowActivityRepository, applicationRepository, rowRepository, rowUnitRepository, columnRepository, columnTypeProviderFactory, userSessionRepository, toaster, featureFlagDataProvider, recentEmojiProvider);
  }
}
