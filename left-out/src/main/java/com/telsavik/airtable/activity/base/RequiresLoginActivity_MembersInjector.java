/*
 * Fills the injectable fields of a RequiresLoginActivity, which extends LoggedInAirtableActivity
 * and declares no injected fields of its own. It keeps the same nine providers as the parent's
 * injector. injectMembers sets each field through the parent's static setters and the base class
 * resolver setter, in the same order the parent's injector uses. The resolver, view component and
 * session are resolved with get() during injection, while the other six fields receive their
 * providers.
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
 * Its only state is the final providers, so one instance may inject many activities.
 */
public final class RequiresLoginActivity_MembersInjector implements MembersInjector<RequiresLoginActivity> {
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
   * Stores the providers without calling get(), so nothing is resolved before injectMembers.
   */
  public RequiresLoginActivity_MembersInjector(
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
   * Forwards its arguments unchanged and in order to the constructor.
   */
  public static MembersInjector<RequiresLoginActivity> create(
      Provider<ObservableResolver> resolverProvider,
      Provider<AirtableView> activeViewProvider,
      Provider<TableDataManager> activeTableDataManagerProvider,
      Provider<Application> activeApplicationProvider,
      Provider<ApplicationMutator> activeApplicationMutatorProvider,
      Provider<Table> activeTableProvider,
      Provider<LoggedInViewComponent> loggedInViewComponentProvider,
      Provider<MobileSession> activeSessionProvider,
      Provider<Template> activeTemplateProvider) {
    return new RequiresLoginActivity_MembersInjector(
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
  public void injectMembers(RequiresLoginActivity instance) {
    // Reuses the setters of the AirtableBaseActivity and LoggedInAirtableActivity injectors rather
    // than writing fields itself, so a change to a parent field's name or type needs changing only
    // in those setters.
    AirtableBaseActivity_MembersInjector.injectResolver(instance, resolverProvider.get());
    // Hands over the Provider itself, so the activity sees the value current when it later calls
    // get().
    LoggedInAirtableActivity_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveTableDataManagerProvider(instance, activeTableDataManagerProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveApplicationMutatorProvider(instance, activeApplicationMutatorProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    // These two get() calls run at injection time. An exception from either stops injection and
    // leaves the later fields unset.
    LoggedInAirtableActivity_MembersInjector.injectLoggedInViewComponent(instance, loggedInViewComponentProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectActiveSession(instance, activeSessionProvider.get());
    // The template is stored as a Provider, so it is resolved only when the activity asks for it.
    LoggedInAirtableActivity_MembersInjector.injectActiveTemplateProvider(instance, activeTemplateProvider);
  }
}
