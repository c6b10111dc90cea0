/*
 * Fills the injected fields of an AttachmentCommentsBottomSheet that already exists, since those
 * fields are set rather than passed to a constructor. create() stores one provider per field.
 * injectMembers first hands the fields declared by the base bottom-sheet classes to their
 * injectors' static setters, then sets the sheet's two presenter fields through the static methods
 * below. Three base fields take providers themselves, so the active application, view and table
 * are looked up when the fragment asks, while the rest are resolved once during injection.
 */
package com.telsavik.airtable.activity.detail.attachment.comments;

import com.telsavik.airtable.component.fragment.base.AirtableBaseBottomSheetFragment_MembersInjector;
import com.telsavik.airtable.component.fragment.base.LoggedInAirtableBottomSheetFragment_MembersInjector;
import com.telsavik.airtable.component.view.comment.RecordCommentPresenter;
import com.telsavik.airtable.component.view.mentions.MentionableInputPresenter;
import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.metrics.loggers.AirtableViewEventLogger;
import com.telsavik.airtable.model.lib.api.AirtableView;
import com.telsavik.airtable.model.lib.api.Application;
import com.telsavik.airtable.model.lib.api.MobileSession;
import com.telsavik.airtable.model.lib.api.Table;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

/**
 * Keeps providers rather than values, so nothing is resolved until injectMembers runs for a given
 * instance.
 */
public final class AttachmentCommentsBottomSheet_MembersInjector implements MembersInjector<AttachmentCommentsBottomSheet> {
  private final Provider<AirtableViewEventLogger> viewLoggerProvider;

  private final Provider<Application> activeApplicationProvider;

  private final Provider<AirtableView> activeViewProvider;

  private final Provider<Table> activeTableProvider;

  private final Provider<MobileSession> activeSessionProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<RecordCommentPresenter> recordCommentPresenterProvider;

  private final Provider<MentionableInputPresenter> mentionableInputPresenterProvider;

  public AttachmentCommentsBottomSheet_MembersInjector(
      Provider<AirtableViewEventLogger> viewLoggerProvider,
      Provider<Application> activeApplicationProvider,
      Provider<AirtableView> activeViewProvider, Provider<Table> activeTableProvider,
      Provider<MobileSession> activeSessionProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<RecordCommentPresenter> recordCommentPresenterProvider,
      Provider<MentionableInputPresenter> mentionableInputPresenterProvider) {
    this.viewLoggerProvider = viewLoggerProvider;
    this.activeApplicationProvider = activeApplicationProvider;
    this.activeViewProvider = activeViewProvider;
    this.activeTableProvider = activeTableProvider;
    this.activeSessionProvider = activeSessionProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.recordCommentPresenterProvider = recordCommentPresenterProvider;
    this.mentionableInputPresenterProvider = mentionableInputPresenterProvider;
  }

  public static MembersInjector<AttachmentCommentsBottomSheet> create(
      Provider<AirtableViewEventLogger> viewLoggerProvider,
      Provider<Application> activeApplicationProvider,
      Provider<AirtableView> activeViewProvider, Provider<Table> activeTableProvider,
      Provider<MobileSession> activeSessionProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<RecordCommentPresenter> recordCommentPresenterProvider,
      Provider<MentionableInputPresenter> mentionableInputPresenterProvider) {
    return new AttachmentCommentsBottomSheet_MembersInjector(viewLoggerProvider, activeApplicationProvider, activeViewProvider, activeTableProvider, activeSessionProvider, permissionsManagerProvider, recordCommentPresenterProvider, mentionableInputPresenterProvider);
  }

  @Override
  public void injectMembers(AttachmentCommentsBottomSheet instance) {
    // Base-class setters run before the sheet's own: first the view logger, then the five
    // logged-in fields, then the two presenters, with one setter call per field.
    AirtableBaseBottomSheetFragment_MembersInjector.injectViewLogger(instance, viewLoggerProvider.get());
    // Application, view and table are passed as providers without calling get(), unlike the
    // session and permissions manager a few lines below. The fragment therefore gets whatever
    // those providers return at the time it asks, not a value fixed during injection.
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveSession(instance, activeSessionProvider.get());
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    injectRecordCommentPresenter(instance, recordCommentPresenterProvider.get());
    injectMentionableInputPresenter(instance, mentionableInputPresenterProvider.get());
  }

  /**
   * The annotation names the field this setter writes. The write itself is a plain assignment with
   * no check, so a null presenter is stored as is.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.detail.attachment.comments.AttachmentCommentsBottomSheet.recordCommentPresenter")
  public static void injectRecordCommentPresenter(AttachmentCommentsBottomSheet instance,
      RecordCommentPresenter recordCommentPresenter) {
    instance.recordCommentPresenter = recordCommentPresenter;
  }

  /**
   * Same pattern as the setter above, for the mentionable input presenter. The field must stay
   * non-private for this direct assignment from another class to compile.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.detail.attachment.comments.AttachmentCommentsBottomSheet.mentionableInputPresenter")
  public static void injectMentionableInputPresenter(AttachmentCommentsBottomSheet instance,
      MentionableInputPresenter mentionableInputPresenter) {
    instance.mentionableInputPresenter = mentionableInputPresenter;
  }
}
