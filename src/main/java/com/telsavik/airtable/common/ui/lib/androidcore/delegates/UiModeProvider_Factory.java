package com.telsavik.airtable.common.ui.lib.androidcore.delegates;

import com.telsavik.airtable.android.lib.datastore.UserSharedPreferencesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UiModeProvider_Factory implements Factory<UiModeProvider> {
  private final Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider;

  public UiModeProvider_Factory(
      Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider) {
    this.userSharedPreferencesRepositoryProvider = userSharedPreferencesRepositoryProvider;
  }

  @Override
  public UiModeProvider get() {
    return newInstance(userSharedPreferencesRepositoryProvider.get());
  }

  public static UiModeProvider_Factory create(
      Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider) {
    return new UiModeProvider_Factory(userSharedPreferencesRepositoryProvider);
  }

  public static UiModeProvider newInstance(
      UserSharedPreferencesRepository userSharedPreferencesRepository) {
    return new UiModeProvider(userSharedPreferencesRepository);
  }
}
