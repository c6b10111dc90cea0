/*
 * Creates RowActivityFeedPresenterInteropPlugin from a permissions manager, a mentionable input
 * presenter and an InterfaceRecordCommentPresenter, the last supplied by
 * InterfaceRecordCommentPresenter_Factory. RowActivityFeedPageElementViewModel_Factory then takes
 * in the plugin, so this factory sits between the comment presenter and the view model in the
 * dependency chain. get() resolves the three providers on each call and passes them to
 * newInstance.
 */
package com.telsavik.airtable.interfaces.layout.elements.rowactivityfeed;

import com.telsavik.airtable.component.view.mentions.MentionableInputPresenter;
import com.telsavik.airtable.lib.permissions.PermissionsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RowActivityFeedPresenterInteropPlugin_Factory implements Factory<RowActivityFeedPresenterInteropPlugin> {
  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<MentionableInputPresenter> mentionableInputPresenterProvider;

  private final Provider<InterfaceRecordCommentPresenter> recordCommentPresenterProvider;

  public RowActivityFeedPresenterInteropPlugin_Factory(
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<MentionableInputPresenter> mentionableInputPresenterProvider,
      Provider<InterfaceRecordCommentPresenter> recordCommentPresenterProvider) {
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.mentionableInputPresenterProvider = mentionableInputPresenterProvider;
    this.recordCommentPresenterProvider = recordCommentPresenterProvider;
  }

  @Override
  public RowActivityFeedPresenterInteropPlugin get() {
    // A new plugin is built on each call; the three providers are resolved in constructor order,
    // and an exception from any of them stops construction.
    return newInstance(permissionsManagerProvider.get(), mentionableInputPresenterProvider.get(), recordCommentPresenterProvider.get());
  }

  public static RowActivityFeedPresenterInteropPlugin_Factory create(
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<MentionableInputPresenter> mentionableInputPresenterProvider,
      Provider<InterfaceRecordCommentPresenter> recordCommentPresenterProvider) {
    return new RowActivityFeedPresenterInteropPlugin_Factory(permissionsManagerProvider, mentionableInputPresenterProvider, recordCommentPresenterProvider);
  }

  /**
   * Direct construction path for callers holding resolved values; the argument order must match
   * the plugin constructor.
   */
  public static RowActivityFeedPresenterInteropPlugin newInstance(
      PermissionsManager permissionsManager,
      MentionableInputPresenter mentionableInputPresenter,
      InterfaceRecordCommentPresenter recordCommentPresenter) {
    return new RowActivityFeedPresenterInteropPlugin(permissionsManager, mentionableInputPresenter, recordCommentPresenter);
  }
}
