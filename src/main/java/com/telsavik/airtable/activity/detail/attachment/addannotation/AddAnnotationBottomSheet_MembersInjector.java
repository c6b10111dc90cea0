/*
 * Fills the injectable fields of an AddAnnotationBottomSheet that already exists instead of
 * creating one. It keeps the same eight providers as AddAnnotationBottomSheet_Factory.
 * injectMembers runs the same sequence: base fragment logger, then the logged-in fragment's
 * application, view and table providers plus session and permissions manager, then the sheet's two
 * presenters. The two static inject methods are also called by the factory, so they are the only
 * place in these files that writes those two fields.
 */
package com.telsavik.airtable.activity.detail.attachment.addannotation;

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

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddAnnotationBottomSheet_MembersInjector implements MembersInjector<AddAnnotationBottomSheet> {
  // Kept unresolved until injectMembers runs, so one injector can fill many sheets, each receiving
  // whatever the provider returns at that call.
  private final Provider<AirtableViewEventLogger> viewLoggerProvider;

  // Passed through as a provider rather than a value, like the view and table providers below.
  private final Provider<Application> activeApplicationProvider;

  private final Provider<AirtableView> activeViewProvider;

  private final Provider<Table> activeTableProvider;

  private final Provider<MobileSession> activeSessionProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<RecordCommentPresenter> recordCommentPresenterProvider;

  private final Provider<MentionableInputPresenter> mentionableInputPresenterProvider;

  // Only stores the providers; injection happens later in injectMembers.
  public AddAnnotationBottomSheet_MembersInjector(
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

  public static MembersInjector<AddAnnotationBottomSheet> create(
      Provider<AirtableViewEventLogger> viewLoggerProvider,
      Provider<Application> activeApplicationProvider,
      Provider<AirtableView> activeViewProvider, Provider<Table> activeTableProvider,
      Provider<MobileSession> activeSessionProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<RecordCommentPresenter> recordCommentPresenterProvider,
      Provider<MentionableInputPresenter> mentionableInputPresenterProvider) {
    return new AddAnnotationBottomSheet_MembersInjector(viewLoggerProvider, activeApplicationProvider, activeViewProvider, activeTableProvider, activeSessionProvider, permissionsManagerProvider, recordCommentPresenterProvider, mentionableInputPresenterProvider);
  }

  // Overwrites whatever these fields held before. Calling it twice on one sheet resolves every
  // value provider again.
  @Override
  public void injectMembers(AddAnnotationBottomSheet instance) {
    // Base fragment field first, then the logged-in fragment fields, then the sheet's own fields
    // last.
    AirtableBaseBottomSheetFragment_MembersInjector.injectViewLogger(instance, viewLoggerProvider.get());
    // The Provider itself is stored, so the fragment decides when the application is read.
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveSession(instance, activeSessionProvider.get());
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    // Subclass fields come after every supertype field has been set.
    injectRecordCommentPresenter(instance, recordCommentPresenterProvider.get());
    injectMentionableInputPresenter(instance, mentionableInputPresenterProvider.get());
  }

  // Writes the field directly, so AddAnnotationBottomSheet.recordCommentPresenter must be
  // reachable from this package. The annotation names the field this method targets. A null
  // argument is assigned as is, with no check.
  @InjectedFieldSignature("com.telsavik.airtable.activity.detail.attachment.addannotation.AddAnnotationBottomSheet.recordCommentPresenter")
  public static void injectRecordCommentPresenter(AddAnnotationBottomSheet instance,
      RecordCommentPresenter recordCommentPresenter) {
    instance.recordCommentPresenter = recordCommentPresenter;
  }

  // Same direct assignment for mentionableInputPresenter, with no null check.
  @InjectedFieldSignature("com.telsavik.airtable.activity.detail.attachment.addannotation.AddAnnotationBottomSheet.mentionableInputPresenter")
  public static void injectMentionableInputPresenter(AddAnnotationBottomSheet instance,
      MentionableInputPresenter mentionableInputPresenter) {
    instance.mentionableInputPresenter = mentionableInputPresenter;
  }
}
