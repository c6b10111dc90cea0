/*
 * Fills the recentEmojiProvider field of an EmojiPickerBottomSheetFragment: injectMembers pulls a
 * RecentRowCommentReactionEmojiProvider from the held provider and hands it to the static
 * injectRecentEmojiProvider, which writes the field directly.
 */
package com.telsavik.airtable.feat.rowactivity;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class EmojiPickerBottomSheetFragment_MembersInjector implements MembersInjector<EmojiPickerBottomSheetFragment> {
  private final Provider<RecentRowCommentReactionEmojiProvider> recentEmojiProvider;

  public EmojiPickerBottomSheetFragment_MembersInjector(
      Provider<RecentRowCommentReactionEmojiProvider> recentEmojiProvider) {
    this.recentEmojiProvider = recentEmojiProvider;
  }

  public static MembersInjector<EmojiPickerBottomSheetFragment> create(
      Provider<RecentRowCommentReactionEmojiProvider> recentEmojiProvider) {
    return new EmojiPickerBottomSheetFragment_MembersInjector(recentEmojiProvider);
  }

  @Override
  public void injectMembers(EmojiPickerBottomSheetFragment instance) {
    // Must run before the fragment reads recentEmojiProvider, since nothing else here sets that
    // field.
    injectRecentEmojiProvider(instance, recentEmojiProvider.get());
  }

  @InjectedFieldSignature("com.telsavik.airtable.feat.rowactivity.EmojiPickerBottomSheetFragment.recentEmojiProvider")
  public static void injectRecentEmojiProvider(EmojiPickerBottomSheetFragment instance,
      RecentRowCommentReactionEmojiProvider recentEmojiProvider) {
    // A plain field write, so the field has to be visible from this package; any value already
    // there is replaced.
    instance.recentEmojiProvider = recentEmojiProvider;
  }
}
