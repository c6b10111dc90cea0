/*
 * Builds AddAnnotationBottomSheet objects for Dagger. The factory holds eight providers and calls
 * none of them until get() runs. Each get() creates a bare sheet with the no-argument constructor
 * and then fills its fields in three stages: first the AirtableBaseBottomSheetFragment injector,
 * then the LoggedInAirtableBottomSheetFragment injector, and last the sheet's own injector
 * methods. Because resolution waits for get(), a provider that fails shows up when a sheet is
 * requested, not when the factory is built.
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

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddAnnotationBottomSheet_Factory implements Factory<AddAnnotationBottomSheet> {
  // Resolved on every get() and passed to the base bottom-sheet fragment injector as a value.
  private final Provider<AirtableViewEventLogger> viewLoggerProvider;

  // Unlike most providers here, this one is handed to the sheet as a Provider rather than
  // resolved. The application is therefore looked up only when the sheet asks for it.
  private final Provider<Application> activeApplicationProvider;

  // Passed through unresolved, like the application provider.
  private final Provider<AirtableView> activeViewProvider;

  // Passed through unresolved as well; only session, permissions manager, logger and presenters
  // are resolved inside get().
  private final Provider<Table> activeTableProvider;

  private final Provider<MobileSession> activeSessionProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<RecordCommentPresenter> recordCommentPresenterProvider;

  private final Provider<MentionableInputPresenter> mentionableInputPresenterProvider;

  // Only stores the providers. create() forwards its arguments here in the same order.
  public AddAnnotationBottomSheet_Factory(Provider<AirtableViewEventLogger> viewLoggerProvider,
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

  @Override
  public AddAnnotationBottomSheet get() {
    // The sheet takes no constructor arguments, so every dependency arrives through the field
    // assignments that follow. None is set before this point.
    AddAnnotationBottomSheet instance = newInstance();
    // Supertype fields are set before the sheet's own fields. Each provider is queried at this
    // moment, so every get() asks the providers afresh.
    AirtableBaseBottomSheetFragment_MembersInjector.injectViewLogger(instance, viewLoggerProvider.get());
    // Hands over the Provider object itself rather than calling get(), which defers the lookup to
    // the fragment.
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    // Session and permissions manager are resolved now, so their values are fixed at injection
    // time.
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveSession(instance, activeSessionProvider.get());
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    // These two assignments match AddAnnotationBottomSheet_MembersInjector.injectMembers step for
    // step, so keep both sequences in line when a field changes.
    AddAnnotationBottomSheet_MembersInjector.injectRecordCommentPresenter(instance, recordCommentPresenterProvider.get());
    AddAnnotationBottomSheet_MembersInjector.injectMentionableInputPresenter(instance, mentionableInputPresenterProvider.get());
    return instance;
  }

  // Static equivalent of the constructor, with the same parameter order.
  public static AddAnnotationBottomSheet_Factory create(
      Provider<AirtableViewEventLogger> viewLoggerProvider,
      Provider<Application> activeApplicationProvider,
      Provider<AirtableView> activeViewProvider, Provider<Table> activeTableProvider,
      Provider<MobileSession> activeSessionProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<RecordCommentPresenter> recordCommentPresenterProvider,
      Provider<MentionableInputPresenter> mentionableInputPresenterProvider) {
    return new AddAnnotationBottomSheet_Factory(viewLoggerProvider, activeApplicationProvider, activeViewProvider, activeTableProvider, activeSessionProvider, permissionsManagerProvider, recordCommentPresenterProvider, mentionableInputPresenterProvider);
  }

  // Returns a sheet with no fields set. A caller using this directly must inject the members
  // itself, for example through AddAnnotationBottomSheet_MembersInjector.
  public static AddAnnotationBottomSheet newInstance() {
    return new AddAnnotationBottomSheet();
  }
}
