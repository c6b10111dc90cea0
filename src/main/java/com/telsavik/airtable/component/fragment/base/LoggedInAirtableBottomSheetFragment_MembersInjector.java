/*
 * Fills every injected field of a LoggedInAirtableBottomSheetFragment from six providers supplied
 * at construction. injectMembers first sets the viewLogger field inherited from the base bottom
 * sheet, using that base's injector, and then sets this class's own fields. The active
 * application, view and table are handed over as providers, so the fragment gets their values when
 * it uses them. The session and permissions manager are resolved once, while injection runs.
 */
package com.telsavik.airtable.component.fragment.base;

import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.metrics.loggers.AirtableViewEventLogger;
import com.telsavik.airtable.model.lib.api.AirtableView;
import com.telsavik.airtable.model.lib.api.Application;
import com.telsavik.airtable.model.lib.api.MobileSession;
import com.telsavik.airtable.model.lib.api.Table;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class LoggedInAirtableBottomSheetFragment_MembersInjector implements MembersInjector<LoggedInAirtableBottomSheetFragment> {
  private final Provider<AirtableViewEventLogger> viewLoggerProvider;

  private final Provider<Application> activeApplicationProvider;

  private final Provider<AirtableView> activeViewProvider;

  private final Provider<Table> activeTableProvider;

  private final Provider<MobileSession> activeSessionProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  /**
   * The constructor only stores the providers and resolves none of them, so building the injector
   * creates no dependency; all lookups happen in injectMembers.
   */
  public LoggedInAirtableBottomSheetFragment_MembersInjector(
      Provider<AirtableViewEventLogger> viewLoggerProvider,
      Provider<Application> activeApplicationProvider, Provider<AirtableView> activeViewProvider,
      Provider<Table> activeTableProvider, Provider<MobileSession> activeSessionProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    this.viewLoggerProvider = viewLoggerProvider;
    this.activeApplicationProvider = activeApplicationProvider;
    this.activeViewProvider = activeViewProvider;
    this.activeTableProvider = activeTableProvider;
    this.activeSessionProvider = activeSessionProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  /**
   * create forwards its arguments in the same order to the constructor; a caller must pass the
   * providers in this positional order, because several share no type that would catch a swap.
   */
  public static MembersInjector<LoggedInAirtableBottomSheetFragment> create(
      Provider<AirtableViewEventLogger> viewLoggerProvider,
      Provider<Application> activeApplicationProvider, Provider<AirtableView> activeViewProvider,
      Provider<Table> activeTableProvider, Provider<MobileSession> activeSessionProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    return new LoggedInAirtableBottomSheetFragment_MembersInjector(viewLoggerProvider, activeApplicationProvider, activeViewProvider, activeTableProvider, activeSessionProvider, permissionsManagerProvider);
  }

  @Override
  public void injectMembers(LoggedInAirtableBottomSheetFragment instance) {
    // The inherited field goes through the base injector's static method, so one method writes it
    // for every injector in this hierarchy. It is set before this class's own fields.
    AirtableBaseBottomSheetFragment_MembersInjector.injectViewLogger(instance, viewLoggerProvider.get());
    // The provider object itself is stored, not a value taken from it; each later get() made by
    // the fragment returns whatever the binding yields at that moment.
    injectActiveApplicationProvider(instance, activeApplicationProvider);
    injectActiveViewProvider(instance, activeViewProvider);
    injectActiveTableProvider(instance, activeTableProvider);
    // Unlike the three providers above, get() is called here, so the field keeps the session
    // returned during injection. If this get() throws, the fields already set stay set and the
    // permissions manager is left unset.
    injectActiveSession(instance, activeSessionProvider.get());
    injectPermissionsManager(instance, permissionsManagerProvider.get());
  }

  /**
   * injectMembers passes its dagger.internal.Provider field straight into this
   * javax.inject.Provider parameter, so the fragment field holds that same provider object.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.base.LoggedInAirtableBottomSheetFragment.activeApplicationProvider")
  public static void injectActiveApplicationProvider(LoggedInAirtableBottomSheetFragment instance,
      javax.inject.Provider<Application> activeApplicationProvider) {
    instance.activeApplicationProvider = activeApplicationProvider;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.base.LoggedInAirtableBottomSheetFragment.activeViewProvider")
  public static void injectActiveViewProvider(LoggedInAirtableBottomSheetFragment instance,
      javax.inject.Provider<AirtableView> activeViewProvider) {
    instance.activeViewProvider = activeViewProvider;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.base.LoggedInAirtableBottomSheetFragment.activeTableProvider")
  public static void injectActiveTableProvider(LoggedInAirtableBottomSheetFragment instance,
      javax.inject.Provider<Table> activeTableProvider) {
    instance.activeTableProvider = activeTableProvider;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.base.LoggedInAirtableBottomSheetFragment.activeSession")
  public static void injectActiveSession(LoggedInAirtableBottomSheetFragment instance,
      MobileSession activeSession) {
    // No null check is made: whatever the session provider returned, including null, is stored.
    instance.activeSession = activeSession;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.base.LoggedInAirtableBottomSheetFragment.permissionsManager")
  public static void injectPermissionsManager(LoggedInAirtableBottomSheetFragment instance,
      PermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }
}
