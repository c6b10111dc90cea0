/*
 * Creates RecentRowCommentReactionEmojiProvider objects for Dagger from two providers, one for the
 * user's shared-preferences repository and one for a coroutine scope. get pulls one value from
 * each and passes both to the constructor in that order. The static create and newInstance build
 * the factory or the object directly, without an existing factory instance.
 */
package com.telsavik.airtable.feat.rowactivity;

import com.telsavik.airtable.android.lib.datastore.UserSharedPreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RecentRowCommentReactionEmojiProvider_Factory implements Factory<RecentRowCommentReactionEmojiProvider> {
  private final Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public RecentRowCommentReactionEmojiProvider_Factory(
      Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.userSharedPreferencesRepositoryProvider = userSharedPreferencesRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public RecentRowCommentReactionEmojiProvider get() {
    // Both providers are asked on every call, so each get returns a new object even when the
    // repository and the scope handed to it are shared.
    return newInstance(userSharedPreferencesRepositoryProvider.get(), coroutineScopeProvider.get());
  }

  public static RecentRowCommentReactionEmojiProvider_Factory create(
      Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new RecentRowCommentReactionEmojiProvider_Factory(userSharedPreferencesRepositoryProvider, coroutineScopeProvider);
  }

  public static RecentRowCommentReactionEmojiProvider newInstance(
      UserSharedPreferencesRepository userSharedPreferencesRepository,
      CoroutineScope coroutineScope) {
    return new RecentRowCommentReactionEmojiProvider(userSharedPreferencesRepository, coroutineScope);
  }
}
