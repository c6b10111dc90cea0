/*
 * Fills the injectable fields of a TemplateGalleryFragment from thirteen providers. create and the
 * constructor only store the providers, and injectMembers resolves them when it is called. It
 * first fills the logged-in fragment layer through that layer's injector, then sets the fragment's
 * own six fields through the static helpers below. The active application, view and table are
 * handed over as providers. Every other dependency is resolved once per injection and stored as a
 * value.
 */
package com.telsavik.airtable.component.fragment;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.common.ui.utils.StringUtils;
import com.telsavik.airtable.component.fragment.base.LoggedInAirtableFragment_MembersInjector;
import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.model.lib.api.AirtableView;
import com.telsavik.airtable.model.lib.api.Application;
import com.telsavik.airtable.model.lib.api.MobileSession;
import com.telsavik.airtable.model.lib.api.Table;
import com.telsavik.airtable.usersession.MobileSessionManager;
import com.telsavik.airtable.usersession.MobileSessionMutator;
import com.telsavik.airtable.usersession.UserSessionRepository;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class TemplateGalleryFragment_MembersInjector implements MembersInjector<TemplateGalleryFragment> {
  /**
   * The fields match the constructor parameters one to one and are assigned only once, in the
   * constructor.
   */
  private final Provider<Application> activeApplicationProvider;

  private final Provider<AirtableView> activeViewProvider;

  private final Provider<Table> activeTableProvider;

  private final Provider<MobileSession> activeSessionProvider;

  private final Provider<MobileSessionManager> sessionManagerProvider;

  /**
   * Shares its type with sessionMutatorProvider below. The two are resolved separately and feed
   * different fields: one in the logged-in layer and one in the fragment itself.
   */
  private final Provider<MobileSessionMutator> activeSessionMutatorProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<StringUtils> stringUtilsProvider;

  private final Provider<AirtableHttpClient> httpClientProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<MobileSessionMutator> sessionMutatorProvider;

  private final Provider<Json> jsonProvider;

  /**
   * Arguments are positional. Because activeSessionMutatorProvider and sessionMutatorProvider
   * share a type, swapping them still compiles but puts each mutator into the other field.
   */
  public TemplateGalleryFragment_MembersInjector(
      Provider<Application> activeApplicationProvider,
      Provider<AirtableView> activeViewProvider, Provider<Table> activeTableProvider,
      Provider<MobileSession> activeSessionProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<MobileSessionMutator> activeSessionMutatorProvider,
      Provider<PermissionsManager> permissionsManagerProvider, Provider<StringUtils> stringUtilsProvider,
      Provider<AirtableHttpClient> httpClientProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<MobileSessionMutator> sessionMutatorProvider, Provider<Json> jsonProvider) {
    this.activeApplicationProvider = activeApplicationProvider;
    this.activeViewProvider = activeViewProvider;
    this.activeTableProvider = activeTableProvider;
    this.activeSessionProvider = activeSessionProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.activeSessionMutatorProvider = activeSessionMutatorProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.stringUtilsProvider = stringUtilsProvider;
    this.httpClientProvider = httpClientProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.sessionMutatorProvider = sessionMutatorProvider;
    this.jsonProvider = jsonProvider;
  }

  /**
   * Static factory that passes every provider through unchanged and in constructor order.
   */
  public static MembersInjector<TemplateGalleryFragment> create(
      Provider<Application> activeApplicationProvider,
      Provider<AirtableView> activeViewProvider, Provider<Table> activeTableProvider,
      Provider<MobileSession> activeSessionProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<MobileSessionMutator> activeSessionMutatorProvider,
      Provider<PermissionsManager> permissionsManagerProvider, Provider<StringUtils> stringUtilsProvider,
      Provider<AirtableHttpClient> httpClientProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<MobileSessionMutator> sessionMutatorProvider, Provider<Json> jsonProvider) {
    return new TemplateGalleryFragment_MembersInjector(activeApplicationProvider, activeViewProvider, activeTableProvider, activeSessionProvider, sessionManagerProvider, activeSessionMutatorProvider, permissionsManagerProvider, stringUtilsProvider, httpClientProvider, exceptionLoggerProvider, userSessionRepositoryProvider, sessionMutatorProvider, jsonProvider);
  }

  @Override
  public void injectMembers(TemplateGalleryFragment instance) {
    // The first three calls pass the providers themselves, so the active application, view and
    // table are not resolved here.
    LoggedInAirtableFragment_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableFragment_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableFragment_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    // From here on, each dependency is resolved with get() and stored as a value in the logged-in
    // layer.
    LoggedInAirtableFragment_MembersInjector.injectActiveSession(instance, activeSessionProvider.get());
    LoggedInAirtableFragment_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    LoggedInAirtableFragment_MembersInjector.injectActiveSessionMutator(instance, activeSessionMutatorProvider.get());
    LoggedInAirtableFragment_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    // The remaining six fields belong to TemplateGalleryFragment itself and are set through the
    // helpers below.
    injectStringUtils(instance, stringUtilsProvider.get());
    injectHttpClient(instance, httpClientProvider.get());
    injectExceptionLogger(instance, exceptionLoggerProvider.get());
    injectUserSessionRepository(instance, userSessionRepositoryProvider.get());
    // This mutator comes from sessionMutatorProvider, not from the activeSessionMutatorProvider
    // used for the logged-in layer above.
    injectSessionMutator(instance, sessionMutatorProvider.get());
    injectJson(instance, jsonProvider.get());
  }

  /**
   * Each helper assigns its named field directly with no null check, so these fields must stay
   * visible to this package. The annotation names the target field.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.TemplateGalleryFragment.stringUtils")
  public static void injectStringUtils(TemplateGalleryFragment instance, StringUtils stringUtils) {
    instance.stringUtils = stringUtils;
  }

  /**
   * Direct assignment of the fragment's httpClient field.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.TemplateGalleryFragment.httpClient")
  public static void injectHttpClient(TemplateGalleryFragment instance,
      AirtableHttpClient httpClient) {
    instance.httpClient = httpClient;
  }

  /**
   * Direct assignment of the fragment's exceptionLogger field.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.TemplateGalleryFragment.exceptionLogger")
  public static void injectExceptionLogger(TemplateGalleryFragment instance,
      ExceptionLogger exceptionLogger) {
    instance.exceptionLogger = exceptionLogger;
  }

  /**
   * Direct assignment of the fragment's userSessionRepository field.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.TemplateGalleryFragment.userSessionRepository")
  public static void injectUserSessionRepository(TemplateGalleryFragment instance,
      UserSessionRepository userSessionRepository) {
    instance.userSessionRepository = userSessionRepository;
  }

  /**
   * Sets the fragment's own sessionMutator field, separate from the one passed through
   * injectActiveSessionMutator above.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.TemplateGalleryFragment.sessionMutator")
  public static void injectSessionMutator(TemplateGalleryFragment instance,
      MobileSessionMutator sessionMutator) {
    instance.sessionMutator = sessionMutator;
  }

  /**
   * Sets the fragment's Json instance. Because the method is public and static, it can also be
   * called on its own to set only this field.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.TemplateGalleryFragment.json")
  public static void injectJson(TemplateGalleryFragment instance, Json json) {
    instance.json = json;
  }
}
