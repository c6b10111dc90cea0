/*
 * Dagger members injector that fills a DebugSettingsActivity's dependencies from eleven providers
 * held since construction. injectMembers sets the inherited members through the
 * AirtableBaseActivity and LoggedInAirtableActivity injectors first, then this activity's own
 * debug-settings reader and writer through the two static helpers. Some providers are resolved
 * with get() during injection, while others are stored on the activity as Provider objects, so the
 * activity can obtain those values itself later. Nothing is resolved until injectMembers runs.
 */
package com.telsavik.airtable.activity;

import com.telsavik.airtable.activity.base.AirtableBaseActivity_MembersInjector;
import com.telsavik.airtable.activity.base.LoggedInAirtableActivity_MembersInjector;
import com.telsavik.airtable.corelib.interfaces.DebugSettingsReader;
import com.telsavik.airtable.corelib.interfaces.DebugSettingsWriter;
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

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DebugSettingsActivity_MembersInjector implements MembersInjector<DebugSettingsActivity> {
  // Resolved with get() once per injectMembers call, so the activity holds a concrete resolver
  // rather than a provider.
  private final Provider<ObservableResolver> resolverProvider;

  // This provider and the table-data-manager, application, mutator, table and template providers
  // are handed to the activity unresolved, leaving the activity to call get() whenever it needs
  // the value.
  private final Provider<AirtableView> activeViewProvider;

  private final Provider<TableDataManager> activeTableDataManagerProvider;

  private final Provider<Application> activeApplicationProvider;

  private final Provider<ApplicationMutator> activeApplicationMutatorProvider;

  private final Provider<Table> activeTableProvider;

  // Resolved eagerly during injection, like activeSessionProvider below.
  private final Provider<LoggedInViewComponent> loggedInViewComponentProvider;

  private final Provider<MobileSession> activeSessionProvider;

  private final Provider<Template> activeTemplateProvider;

  // The debug-settings writer and reader providers are both resolved during injection and assigned
  // directly to this activity's own fields.
  private final Provider<DebugSettingsWriter> debugSettingsWriterProvider;

  private final Provider<DebugSettingsReader> debugSettingsReaderProvider;

  // Only stores the providers and calls get() on none of them, so building the injector cannot
  // fail on an unavailable binding.
  public DebugSettingsActivity_MembersInjector(Provider<ObservableResolver> resolverProvider,
      Provider<AirtableView> activeViewProvider,
      Provider<TableDataManager> activeTableDataManagerProvider,
      Provider<Application> activeApplicationProvider,
      Provider<ApplicationMutator> activeApplicationMutatorProvider,
      Provider<Table> activeTableProvider,
      Provider<LoggedInViewComponent> loggedInViewComponentProvider,
      Provider<MobileSession> activeSessionProvider, Provider<Template> activeTemplateProvider,
      Provider<DebugSettingsWriter> debugSettingsWriterProvider,
      Provider<DebugSettingsReader> debugSettingsReaderProvider) {
    this.resolverProvider = resolverProvider;
    this.activeViewProvider = activeViewProvider;
    this.activeTableDataManagerProvider = activeTableDataManagerProvider;
    this.activeApplicationProvider = activeApplicationProvider;
    this.activeApplicationMutatorProvider = activeApplicationMutatorProvider;
    this.activeTableProvider = activeTableProvider;
    this.loggedInViewComponentProvider = loggedInViewComponentProvider;
    this.activeSessionProvider = activeSessionProvider;
    this.activeTemplateProvider = activeTemplateProvider;
    this.debugSettingsWriterProvider = debugSettingsWriterProvider;
    this.debugSettingsReaderProvider = debugSettingsReaderProvider;
  }

  // Static factory that does exactly what the constructor does and takes the same arguments in the
  // same order.
  public static MembersInjector<DebugSettingsActivity> create(
      Provider<ObservableResolver> resolverProvider,
      Provider<AirtableView> activeViewProvider,
      Provider<TableDataManager> activeTableDataManagerProvider,
      Provider<Application> activeApplicationProvider,
      Provider<ApplicationMutator> activeApplicationMutatorProvider,
      Provider<Table> activeTableProvider,
      Provider<LoggedInViewComponent> loggedInViewComponentProvider,
      Provider<MobileSession> activeSessionProvider, Provider<Template> activeTemplateProvider,
      Provider<DebugSettingsWriter> debugSettingsWriterProvider,
      Provider<DebugSettingsReader> debugSettingsReaderProvider) {
    return new DebugSettingsActivity_MembersInjector(resolverProvider, activeViewProvider, activeTableDataManagerProvider, activeApplicationProvider, activeApplicationMutatorProvider, activeTableProvider, loggedInViewComponentProvider, activeSessionProvider, activeTemplateProvider, debugSettingsWriterProvider, debugSettingsReaderProvider);
  }

  // Superclass members are set before subclass members. The activity's own debug fields come last,
  // after everything the logged-in base class expects.
  @Override
  public void injectMembers(DebugSettingsActivity instance) {
    // The base activity receives the resolved ObservableResolver instance, not its provider.
    AirtableBaseActivity_MembersInjector.injectResolver(instance, resolverProvider.get());
    // The Provider object itself is passed, so no active view is created or looked up at injection
    // time.
    LoggedInAirtableActivity_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveTableDataManagerProvider(instance, activeTableDataManagerProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveApplicationMutatorProvider(instance, activeApplicationMutatorProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    // Unlike the neighbouring provider-typed members, the view component and session are fetched
    // now and stored as values.
    LoggedInAirtableActivity_MembersInjector.injectLoggedInViewComponent(instance, loggedInViewComponentProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectActiveSession(instance, activeSessionProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectActiveTemplateProvider(instance, activeTemplateProvider);
    // Fields declared on DebugSettingsActivity itself are filled last.
    injectDebugSettingsWriter(instance, debugSettingsWriterProvider.get());
    injectDebugSettingsReader(instance, debugSettingsReaderProvider.get());
  }

  // Assigns the field directly, which requires debugSettingsWriter on the activity to be
  // accessible from this package. Whatever value is passed, null included, is stored unchanged.
  public static void injectDebugSettingsWriter(DebugSettingsActivity instance,
      DebugSettingsWriter debugSettingsWriter) {
    instance.debugSettingsWriter = debugSettingsWriter;
  }

  // Same direct assignment as injectDebugSettingsWriter, for the reader field.
  public static void injectDebugSettingsReader(DebugSettingsActivity instance,
      DebugSettingsReader debugSettingsReader) {
    instance.debugSettingsReader = debugSettingsReader;
  }
}
