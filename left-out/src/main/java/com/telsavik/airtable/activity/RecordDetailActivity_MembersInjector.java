/*
 * Fills the injected fields of a RecordDetailActivity from eleven providers held since
 * construction. injectMembers works from the base class down: it reuses the static helpers of the
 * AirtableBaseActivity and LoggedInAirtableActivity injectors for inherited fields, then sets the
 * two fields that RecordDetailActivity declares itself. Some dependencies are resolved once with
 * get() at injection time. The view, table data manager, application, mutator, table and template
 * are handed over as Provider objects, so the activity fetches them only when it needs them.
 */
package com.telsavik.airtable.activity;

import com.telsavik.airtable.activity.base.AirtableBaseActivity_MembersInjector;
import com.telsavik.airtable.activity.base.LoggedInAirtableActivity_MembersInjector;
import com.telsavik.airtable.dagger.LoggedInViewComponent;
import com.telsavik.airtable.dagger.TableComponent;
import com.telsavik.airtable.model.api.AirtableView;
import com.telsavik.airtable.model.api.Application;
import com.telsavik.airtable.model.api.ApplicationMutator;
import com.telsavik.airtable.model.api.MobileSession;
import com.telsavik.airtable.model.api.Table;
import com.telsavik.airtable.model.api.TableDataManager;
import com.telsavik.airtable.model.api.Template;
import com.telsavik.airtable.sync.ModelSyncApiWrapper;
import com.telsavik.airtable.sync.ObservableResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

public final class RecordDetailActivity_MembersInjector implements MembersInjector<RecordDetailActivity> {
  /**
   * This provider alone feeds a field declared on AirtableBaseActivity. The next eight feed
   * LoggedInAirtableActivity, and the last two feed RecordDetailActivity.
   */
  private final Provider<ObservableResolver> resolverProvider;

  private final Provider<AirtableView> activeViewProvider;

  private final Provider<TableDataManager> activeTableDataManagerProvider;

  private final Provider<Application> activeApplicationProvider;

  private final Provider<ApplicationMutator> activeApplicationMutatorProvider;

  private final Provider<Table> activeTableProvider;

  private final Provider<LoggedInViewComponent> loggedInViewComponentProvider;

  private final Provider<MobileSession> activeSessionProvider;

  private final Provider<Template> activeTemplateProvider;

  private final Provider<ModelSyncApiWrapper> modelSyncApiProvider;

  /**
   * Supplies a function from a String argument to a TableComponent. The function itself is stored
   * on the activity, so each lookup happens when the activity calls it, not at injection.
   */
  private final Provider<Function1<String, TableComponent>> getTableComponentByIdProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public RecordDetailActivity_MembersInjector(Provider<ObservableResolver> resolverProvider,
      Provider<AirtableView> activeViewProvider,
      Provider<TableDataManager> activeTableDataManagerProvider,
      Provider<Application> activeApplicationProvider,
      Provider<ApplicationMutator> activeApplicationMutatorProvider,
      Provider<Table> activeTableProvider,
      Provider<LoggedInViewComponent> loggedInViewComponentProvider,
      Provider<MobileSession> activeSessionProvider, Provider<Template> activeTemplateProvider,
      Provider<ModelSyncApiWrapper> modelSyncApiProvider,
      Provider<Function1<String, TableComponent>> getTableComponentByIdProvider) {
    this.resolverProvider = resolverProvider;
    this.activeViewProvider = activeViewProvider;
    this.activeTableDataManagerProvider = activeTableDataManagerProvider;
    this.activeApplicationProvider = activeApplicationProvider;
    this.activeApplicationMutatorProvider = activeApplicationMutatorProvider;
    this.activeTableProvider = activeTableProvider;
    this.loggedInViewComponentProvider = loggedInViewComponentProvider;
    this.activeSessionProvider = activeSessionProvider;
    this.activeTemplateProvider = activeTemplateProvider;
    this.modelSyncApiProvider = modelSyncApiProvider;
    this.getTableComponentByIdProvider = getTableComponentByIdProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor, returning the result typed as
   * MembersInjector.
   */
  public static MembersInjector<RecordDetailActivity> create(
      Provider<ObservableResolver> resolverProvider,
      Provider<AirtableView> activeViewProvider,
      Provider<TableDataManager> activeTableDataManagerProvider,
      Provider<Application> activeApplicationProvider,
      Provider<ApplicationMutator> activeApplicationMutatorProvider,
      Provider<Table> activeTableProvider,
      Provider<LoggedInViewComponent> loggedInViewComponentProvider,
      Provider<MobileSession> activeSessionProvider, Provider<Template> activeTemplateProvider,
      Provider<ModelSyncApiWrapper> modelSyncApiProvider,
      Provider<Function1<String, TableComponent>> getTableComponentByIdProvider) {
    return new RecordDetailActivity_MembersInjector(resolverProvider, activeViewProvider, activeTableDataManagerProvider, activeApplicationProvider, activeApplicationMutatorProvider, activeTableProvider, loggedInViewComponentProvider, activeSessionProvider, activeTemplateProvider, modelSyncApiProvider, getTableComponentByIdProvider);
  }

  @Override
  public void injectMembers(RecordDetailActivity instance) {
    // Inherited fields come first. The resolver is fetched now and stored as a single instance.
    AirtableBaseActivity_MembersInjector.injectResolver(instance, resolverProvider.get());
    // These setters receive the Provider itself, not a value. The activity can call get() later
    // and sees whatever the provider supplies at that time.
    LoggedInAirtableActivity_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveTableDataManagerProvider(instance, activeTableDataManagerProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveApplicationMutatorProvider(instance, activeApplicationMutatorProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    // Unlike the neighbouring entries, the view component and the session are resolved here once
    // and stored as plain values.
    LoggedInAirtableActivity_MembersInjector.injectLoggedInViewComponent(instance, loggedInViewComponentProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectActiveSession(instance, activeSessionProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectActiveTemplateProvider(instance, activeTemplateProvider);
    // Fields declared on RecordDetailActivity come last, after everything inherited is in place.
    injectModelSyncApi(instance, modelSyncApiProvider.get());
    injectGetTableComponentById(instance, getTableComponentByIdProvider.get());
  }

  /**
   * Writes the field directly, so modelSyncApi must be visible from this package. Being public and
   * static, it can also be called outside injectMembers on any instance.
   */
  public static void injectModelSyncApi(RecordDetailActivity instance,
      ModelSyncApiWrapper modelSyncApi) {
    instance.modelSyncApi = modelSyncApi;
  }

  /**
   * Stores the function, not a TableComponent, and passes a null value through without any check.
   */
  public static void injectGetTableComponentById(RecordDetailActivity instance,
      Function1<String, TableComponent> getTableComponentById) {
    instance.getTableComponentById = getTableComponentById;
  }
}
