/*
 * Fills the seven injected fields of a LoggedInAirtableFragment from providers given at
 * construction, for Dagger members injection. The active application, view and table go in as
 * providers, so the fragment resolves them when it reads them. The session, session manager,
 * session mutator and permissions manager are resolved once, inside injectMembers. No base-class
 * injector is called, so only the fields declared on this class are written here.
 */
package com.telsavik.airtable.component.fragment.base;

import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.model.lib.api.AirtableView;
import com.telsavik.airtable.model.lib.api.Application;
import com.telsavik.airtable.model.lib.api.MobileSession;
import com.telsavik.airtable.model.lib.api.Table;
import com.telsavik.airtable.usersession.MobileSessionManager;
import com.telsavik.airtable.usersession.MobileSessionMutator;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

/**
 * One injector can serve many fragments, because its only state is the final provider fields,
 * which injectMembers reads but never changes.
 */
public final class LoggedInAirtableFragment_MembersInjector implements MembersInjector<LoggedInAirtableFragment> {
  private final Provider<Application> activeApplicationProvider;

  private final Provider<AirtableView> activeViewProvider;

  private final Provider<Table> activeTableProvider;

  private final Provider<MobileSession> activeSessionProvider;

  private final Provider<MobileSessionManager> sessionManagerProvider;

  private final Provider<MobileSessionMutator> activeSessionMutatorProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  /**
   * Nothing is resolved when the injector is built; each get() is deferred to injectMembers, so a
   * provider whose binding cannot be satisfied fails only when a fragment is injected.
   */
  public LoggedInAirtableFragment_MembersInjector(Provider<Application> activeApplicationProvider,
      Provider<AirtableView> activeViewProvider, Provider<Table> activeTableProvider,
      Provider<MobileSession> activeSessionProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<MobileSessionMutator> activeSessionMutatorProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    this.activeApplicationProvider = activeApplicationProvider;
    this.activeViewProvider = activeViewProvider;
    this.activeTableProvider = activeTableProvider;
    this.activeSessionProvider = activeSessionProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.activeSessionMutatorProvider = activeSessionMutatorProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  /**
   * create is a static entry point that passes its seven providers, in unchanged order, to the
   * constructor.
   */
  public static MembersInjector<LoggedInAirtableFragment> create(
      Provider<Application> activeApplicationProvider, Provider<AirtableView> activeViewProvider,
      Provider<Table> activeTableProvider, Provider<MobileSession> activeSessionProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<MobileSessionMutator> activeSessionMutatorProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    return new LoggedInAirtableFragment_MembersInjector(activeApplicationProvider, activeViewProvider, activeTableProvider, activeSessionProvider, sessionManagerProvider, activeSessionMutatorProvider, permissionsManagerProvider);
  }

  /**
   * Each static inject method below assigns one field directly, so the fields must be visible from
   * this package; a fragment can also be populated piecewise by calling those methods itself.
   */
  @Override
  public void injectMembers(LoggedInAirtableFragment instance) {
    // The first three assignments store providers without calling get(), so a missing active
    // application, view or table shows up only when the fragment later asks for it, not during
    // injection.
    injectActiveApplicationProvider(instance, activeApplicationProvider);
    injectActiveViewProvider(instance, activeViewProvider);
    injectActiveTableProvider(instance, activeTableProvider);
    // From here on, get() runs in field order: session, session manager, mutator, permissions
    // manager. An exception from one call stops injection, so fields earlier in this order are
    // already set and later ones stay at their prior values.
    injectActiveSession(instance, activeSessionProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    // The mutator is fetched as its own dependency rather than from the session manager, so the
    // fragment holds whatever instance the mutator binding supplies when injection runs.
    injectActiveSessionMutator(instance, activeSessionMutatorProvider.get());
    injectPermissionsManager(instance, permissionsManagerProvider.get());
  }

  /**
   * The parameter type is javax.inject.Provider while the field held here is a
   * dagger.internal.Provider; injectMembers passes the field straight in, so the fragment stores
   * that same provider object.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.base.LoggedInAirtableFragment.activeApplicationProvider")
  public static void injectActiveApplicationProvider(LoggedInAirtableFragment instance,
      javax.inject.Provider<Application> activeApplicationProvider) {
    instance.activeApplicationProvider = activeApplicationProvider;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.base.LoggedInAirtableFragment.activeViewProvider")
  public static void injectActiveViewProvider(LoggedInAirtableFragment instance,
      javax.inject.Provider<AirtableView> activeViewProvider) {
    instance.activeViewProvider = activeViewProvider;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.base.LoggedInAirtableFragment.activeTableProvider")
  public static void injectActiveTableProvider(LoggedInAirtableFragment instance,
      javax.inject.Provider<Table> activeTableProvider) {
    instance.activeTableProvider = activeTableProvider;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.base.LoggedInAirtableFragment.activeSession")
  public static void injectActiveSession(LoggedInAirtableFragment instance,
      MobileSession activeSession) {
    // The value is stored as given, with no null check, so a binding that yields null leaves the
    // fragment's session null.
    instance.activeSession = activeSession;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.base.LoggedInAirtableFragment.sessionManager")
  public static void injectSessionManager(LoggedInAirtableFragment instance,
      MobileSessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.base.LoggedInAirtableFragment.activeSessionMutator")
  public static void injectActiveSessionMutator(LoggedInAirtableFragment instance,
      MobileSessionMutator activeSessionMutator) {
    instance.activeSessionMutator = activeSessionMutator;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.base.LoggedInAirtableFragment.permissionsManager")
  public static void injectPermissionsManager(LoggedInAirtableFragment instance,
      PermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }
}
