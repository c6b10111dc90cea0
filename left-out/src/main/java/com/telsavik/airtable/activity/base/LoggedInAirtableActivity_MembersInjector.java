/*
 * Fills the injectable fields of a LoggedInAirtableActivity from nine Provider objects held since
 * construction. injectMembers first sets the resolver declared on AirtableBaseActivity, then sets
 * the activity's own fields through the public static inject methods.
 * RequiresLoginActivity_MembersInjector reuses those same static methods for its subclass
 * instances. Three dependencies (the resolver, the view component and the session) are resolved
 * with get() during injection. The other six fields receive the Provider itself, so the activity
 * resolves them whenever it asks.
 */
package com.telsavik.airtable.activity.base;

import com.telsavik.airtable.dagger.LoggedInViewComponent;
import com.telsavik.airtable.model.api.AirtableView;
import com.telsavik.airtable.model.api.Application;
import com.telsavik.airtable.model.api.ApplicationMutator;
import com.telsavik.airtable.model.api.MobileSession;
import com.telsavik.airtable.model.api.Table;
import com.telsavik.airtable.model.api.TableDataManager;
import com.telsavik.airtable.model.api.Template;
import com.telsavik.airtable.sync.ObservableResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Its only state is the final providers, so one instance can inject any number of activities, and
 * get() is called again on each injectMembers call.
 */
public final class LoggedInAirtableActivity_MembersInjector implements MembersInjector<LoggedInAirtableActivity> {
  private final Provider<ObservableResolver> resolverProvider;

  private final Provider<AirtableView> activeViewProvider;

  private final Provider<TableDataManager> activeTableDataManagerProvider;

  private final Provider<Application> activeApplicationProvider;

  private final Provider<ApplicationMutator> activeApplicationMutatorProvider;

  private final Provider<Table> activeTableProvider;

  private final Provider<LoggedInViewComponent> loggedInViewComponentProvider;

  private final Provider<MobileSession> activeSessionProvider;

  private final Provider<Template> activeTemplateProvider;

  /**
   * Stores the providers without calling get(), so no dependency is resolved before injectMembers
   * runs.
   */
  public LoggedInAirtableActivity_MembersInjector(
      Provider<ObservableResolver> resolverProvider,
      Provider<AirtableView> activeViewProvider,
      Provider<TableDataManager> activeTableDataManagerProvider,
      Provider<Application> activeApplicationProvider,
      Provider<ApplicationMutator> activeApplicationMutatorProvider,
      Provider<Table> activeTableProvider,
      Provider<LoggedInViewComponent> loggedInViewComponentProvider,
      Provider<MobileSession> activeSessionProvider,
      Provider<Template> activeTemplateProvider) {
    this.resolverProvider = resolverProvider;
    this.activeViewProvider = activeViewProvider;
    this.activeTableDataManagerProvider = activeTableDataManagerProvider;
    this.activeApplicationProvider = activeApplicationProvider;
    this.activeApplicationMutatorProvider = activeApplicationMutatorProvider;
    this.activeTableProvider = activeTableProvider;
    this.loggedInViewComponentProvider = loggedInViewComponentProvider;
    this.activeSessionProvider = activeSessionProvider;
    this.activeTemplateProvider = activeTemplateProvider;
  }

  /**
   * Forwards its arguments in the same order to the constructor; callers see only the
   * MembersInjector interface type.
   */
  public static MembersInjector<LoggedInAirtableActivity> create(
      Provider<ObservableResolver> resolverProvider,
      Provider<AirtableView> activeViewProvider,
      Provider<TableDataManager> activeTableDataManagerProvider,
      Provider<Application> activeApplicationProvider,
      Provider<ApplicationMutator> activeApplicationMutatorProvider,
      Provider<Table> activeTableProvider,
      Provider<LoggedInViewComponent> loggedInViewComponentProvider,
      Provider<MobileSession> activeSessionProvider,
      Provider<Template> activeTemplateProvider) {
    return new LoggedInAirtableActivity_MembersInjector(
        resolverProvider, 
        activeViewProvider, 
        activeTableDataManagerProvider, 
        activeApplicationProvider, 
        activeApplicationMutatorProvider, 
        activeTableProvider, 
        loggedInViewComponentProvider, 
        activeSessionProvider, 
        activeTemplateProvider);
  }

  @Override
  public void injectMembers(LoggedInAirtableActivity instance) {
    // The resolver field belongs to AirtableBaseActivity, so its setter lives in that class's
    // injector. get() runs here, and if it throws, no later field is set.
    AirtableBaseActivity_MembersInjector.injectResolver(instance, resolverProvider.get());
    // Passes the Provider, not its value, so the activity calls get() itself later and receives
    // whatever the provider yields at that time rather than a value fixed at injection.
    injectActiveViewProvider(instance, activeViewProvider);
    injectActiveTableDataManagerProvider(instance, activeTableDataManagerProvider);
    injectActiveApplicationProvider(instance, activeApplicationProvider);
    injectActiveApplicationMutatorProvider(instance, activeApplicationMutatorProvider);
    injectActiveTableProvider(instance, activeTableProvider);
    // Unlike the Provider-typed fields around them, the view component and session are resolved
    // now and stored as the objects returned by get().
    injectLoggedInViewComponent(instance, loggedInViewComponentProvider.get());
    injectActiveSession(instance, activeSessionProvider.get());
    injectActiveTemplateProvider(instance, activeTemplateProvider);
  }

  /**
   * Public and static so the injector of a subclass can set the same field. It writes straight to
   * the field, so that field cannot be private.
   */
  public static void injectActiveViewProvider(LoggedInAirtableActivity instance,
      Provider<AirtableView> activeViewProvider) {
    instance.activeViewProvider = activeViewProvider;
  }

  public static void injectActiveTableDataManagerProvider(LoggedInAirtableActivity instance,
      Provider<TableDataManager> activeTableDataManagerProvider) {
    instance.activeTableDataManagerProvider = activeTableDataManagerProvider;
  }

  public static void injectActiveApplicationProvider(LoggedInAirtableActivity instance,
      Provider<Application> activeApplicationProvider) {
    instance.activeApplicationProvider = activeApplicationProvider;
  }

  public static void injectActiveApplicationMutatorProvider(
      LoggedInAirtableActivity instance,
      Provider<ApplicationMutator> activeApplicationMutatorProvider) {
    instance.activeApplicationMutatorProvider = activeApplicationMutatorProvider;
  }

  public static void injectActiveTableProvider(LoggedInAirtableActivity instance,
      Provider<Table> activeTableProvider) {
    instance.activeTableProvider = activeTableProvider;
  }

  /**
   * Takes an already resolved component rather than a Provider, so the caller decides when get()
   * happens.
   */
  public static void injectLoggedInViewComponent(LoggedInAirtableActivity instance,
      LoggedInViewComponent loggedInViewComponent) {
    instance.loggedInViewComponent = loggedInViewComponent;
  }

  /**
   * The value is stored as given, with no null check.
   */
  public static void injectActiveSession(LoggedInAirtableActivity instance,
      MobileSession activeSession) {
    instance.activeSession = activeSession;
  }

  public static void injectActiveTemplateProvider(LoggedInAirtableActivity instance,
      Provider<Template> activeTemplateProvider) {
    instance.activeTemplateProvider = activeTemplateProvider;
  }
}
