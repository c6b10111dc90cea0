/*
 * Exposes session-wide services and "active" model objects, all built from one SessionDependencies
 * and two Suppliers. The Builder requires all three before build(). Most plain accessors forward
 * to SessionDependencies on every call and throw NullPointerException if it returns null. The
 * Provider accessors hand out providers that initialize() links into chains. Application and its
 * mutator come from the base-application Supplier, and the workspace comes from the workspace
 * Supplier. The table and its data manager come from a table-component provider, and the view and
 * its mutator come from a view-component provider. Callers receive the Provider and resolve a
 * value only when they call get().
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.app.AirtableApp;
import com.telsavik.airtable.component.view.airtableviews.TableViewEvent;
import com.telsavik.airtable.corelib.interfaces.DebugSettingsReader;
import com.telsavik.airtable.corelib.interfaces.DebugSettingsWriter;
import com.telsavik.airtable.corelib.interfaces.ExceptionLogger;
import com.telsavik.airtable.lib.ViewProjectionsDebugMonitor;
import com.telsavik.airtable.metrics.loggers.ApplicationEventLogger;
import com.telsavik.airtable.metrics.loggers.HomescreenEventLogger;
import com.telsavik.airtable.metrics.loggers.TableEventLogger;
import com.telsavik.airtable.model.api.AirtableView;
import com.telsavik.airtable.model.api.AirtableViewMutator;
import com.telsavik.airtable.model.api.Application;
import com.telsavik.airtable.model.api.ApplicationMutator;
import com.telsavik.airtable.model.api.ColumnType;
import com.telsavik.airtable.model.api.DateColumnRangeChangedEvent;
import com.telsavik.airtable.model.api.MobileSession;
import com.telsavik.airtable.model.api.MobileSessionMutator;
import com.telsavik.airtable.model.api.Table;
import com.telsavik.airtable.model.api.TableDataManager;
import com.telsavik.airtable.model.api.Template;
import com.telsavik.airtable.model.api.Workspace;
import com.telsavik.airtable.sync.ModelSyncApiWrapper;
import com.telsavik.airtable.sync.NativeModelEventsProxy;
import com.telsavik.airtable.sync.WebClientContainer;
import com.telsavik.airtable.sync.WebContentUtil;
import com.telsavik.airtable.sync.WebSyncApi;
import com.telsavik.airtable.type.provider.ColumnTypeProviderFactory;
import com.telsavik.airtable.type.provider.base.BaseColumnTypeProvider;
import com.telsavik.airtable.util.StringUtils;
import com.google.gson.Gson;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.Map;
import java.util.function.Supplier;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

public final class DaggerModelProvider implements ModelProvider {
  /**
   * Kept directly so the forwarding accessors and tableComponentByIdFunction can query it on each
   * call.
   */
  private final SessionDependencies sessionDependencies;

  private Provider<Workspace> provideActiveWorkspaceProvider;

  private Provider<ApplicationMutator> provideActiveBaseApplicationMutatorProvider;

  private Provider<Application> provideActiveBaseApplicationProvider;

  private Provider<SessionDependencies> sessionDependenciesProvider;

  /**
   * Shared source for the table and table-data-manager providers. It is not cached here, so each
   * of their get() calls goes back through it.
   */
  private Provider<TableComponent> provideActiveTableComponentProvider;

  private Provider<TableDataManager> provideActiveTableDataManagerProvider;

  private Provider<Table> provideActiveTableProvider;

  /**
   * Plays the same role for the view and view-mutator providers as the table component does for
   * the table pair.
   */
  private Provider<AirtableViewComponent> provideActiveViewComponentProvider;

  private Provider<AirtableView> provideActiveViewProvider;

  private Provider<AirtableViewMutator> provideActiveViewMutatorProvider;

  private Provider<MobileSession> activeSessionProvider;

  private Provider<MobileSessionMutator> activeSessionMutatorProvider;

  /**
   * InstanceFactory hands back the same Supplier on every get(), so the Supplier decides which
   * base application is current at that moment.
   */
  private Provider<Supplier<BaseApplicationDependency>> baseApplicationComponentProvider;

  private Provider<Supplier<WorkspaceDependency>> workspaceComponentProvider;

  private Provider<Template> provideActiveTemplateProvider;

  private DaggerModelProvider(SessionDependencies sessionDependenciesParam,
      Supplier<BaseApplicationDependency> baseApplicationComponentParam,
      Supplier<WorkspaceDependency> workspaceComponentParam) {
    this.sessionDependencies = sessionDependenciesParam;
    initialize(sessionDependenciesParam, baseApplicationComponentParam, workspaceComponentParam);

  }

  public static ModelProvider.Builder builder() {
    return new Builder();
  }

  /**
   * The order matters, because each factory captures provider fields assigned on earlier lines.
   * For example, sessionDependenciesProvider is set before the table, view and template factories,
   * and the table component before the table data manager and table. Moving a dependent line above
   * its source would hand the factory null.
   */
  private void initialize(final SessionDependencies sessionDependenciesParam,
      final Supplier<BaseApplicationDependency> baseApplicationComponentParam,
      final Supplier<WorkspaceDependency> workspaceComponentParam) {
    // These two wrap the raw parameter rather than InstanceFactory. Their get() asks
    // SessionDependencies again each time, so the session is never cached.
    this.activeSessionProvider = new SessionProvider(sessionDependenciesParam);
    this.activeSessionMutatorProvider = new SessionMutatorProvider(sessionDependenciesParam);
    this.baseApplicationComponentProvider = InstanceFactory.create(baseApplicationComponentParam);
    this.provideActiveBaseApplicationProvider = ActiveModelModule_ProvideActiveBaseApplicationFactory.create(baseApplicationComponentProvider);
    this.provideActiveBaseApplicationMutatorProvider = ActiveModelModule_ProvideActiveBaseApplicationMutatorFactory.create(baseApplicationComponentProvider);
    this.workspaceComponentProvider = InstanceFactory.create(workspaceComponentParam);
    this.provideActiveWorkspaceProvider = ActiveModelModule_ProvideActiveWorkspaceFactory.create(workspaceComponentProvider);
    this.sessionDependenciesProvider = InstanceFactory.create(sessionDependenciesParam);
    this.provideActiveTableComponentProvider = ActiveModelModule_ProvideActiveTableComponentFactory.create(sessionDependenciesProvider);
    this.provideActiveTableDataManagerProvider = ActiveModelModule_ProvideActiveTableDataManagerFactory.create(provideActiveTableComponentProvider);
    this.provideActiveTableProvider = ActiveModelModule_ProvideActiveTableFactory.create(provideActiveTableComponentProvider);
    this.provideActiveViewComponentProvider = ActiveModelModule_ProvideActiveViewComponentFactory.create(sessionDependenciesProvider);
    this.provideActiveViewProvider = ActiveModelModule_ProvideActiveViewFactory.create(provideActiveViewComponentProvider);
    this.provideActiveViewMutatorProvider = ActiveModelModule_ProvideActiveViewMutatorFactory.create(provideActiveViewComponentProvider);
    this.provideActiveTemplateProvider = ActiveModelModule_ProvideActiveTemplateFactory.create(sessionDependenciesProvider);
  }

  @Override
  public Gson gson() {
    // This is the pattern for every forwarding accessor down to viewProjectionsDebugMonitor. Each
    // call queries SessionDependencies, with no caching, and a null result throws
    // NullPointerException with this message rather than reaching the caller.
    return Preconditions.checkNotNull(sessionDependencies.gson(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Map<ColumnType, Provider<BaseColumnTypeProvider>> typeProviders() {
    return Preconditions.checkNotNull(sessionDependencies.typeProviders(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ColumnTypeProviderFactory typeProviderFactory() {
    return Preconditions.checkNotNull(sessionDependencies.typeProviderFactory(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StringUtils stringUtils() {
    return Preconditions.checkNotNull(sessionDependencies.stringUtils(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Scheduler mainThreadScheduler() {
    return Preconditions.checkNotNull(sessionDependencies.mainThreadScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ModelSyncApiWrapper modelSyncApiWrapper() {
    return Preconditions.checkNotNull(sessionDependencies.modelSyncApiWrapper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public WebContentUtil webContentUtil() {
    return Preconditions.checkNotNull(sessionDependencies.webContentUtil(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public WebClientContainer webClientContainer() {
    return Preconditions.checkNotNull(sessionDependencies.webClientContainer(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public WebSyncApi webSyncApi() {
    return Preconditions.checkNotNull(sessionDependencies.webSyncApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NativeModelEventsProxy nativeModelEventsProxy() {
    return Preconditions.checkNotNull(sessionDependencies.nativeModelEventsProxy(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AirtableApp airtableApp() {
    return Preconditions.checkNotNull(sessionDependencies.airtableApp(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SessionComponentProvider sessionComponentProvider() {
    return Preconditions.checkNotNull(sessionDependencies.sessionComponentProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Observable<DateColumnRangeChangedEvent> dateColumnRangeObservable() {
    // The Observable returned is whatever SessionDependencies supplies on this call. This class
    // does not share or replay it.
    return Preconditions.checkNotNull(sessionDependencies.dateColumnRangeObservable(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Observable<TableViewEvent> tableViewObservable() {
    return Preconditions.checkNotNull(sessionDependencies.tableViewObservable(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public HomescreenEventLogger homescreenLogger() {
    return Preconditions.checkNotNull(sessionDependencies.homescreenLogger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApplicationEventLogger baseLogger() {
    return Preconditions.checkNotNull(sessionDependencies.baseLogger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TableEventLogger tableLogger() {
    return Preconditions.checkNotNull(sessionDependencies.tableLogger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ExceptionLogger logger() {
    return Preconditions.checkNotNull(sessionDependencies.logger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DebugSettingsWriter debugSettingsWriter() {
    return Preconditions.checkNotNull(sessionDependencies.debugSettingsWriter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DebugSettingsReader debugSettingsReader() {
    return Preconditions.checkNotNull(sessionDependencies.debugSettingsReader(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ViewProjectionsDebugMonitor viewProjectionsDebugMonitor() {
    return Preconditions.checkNotNull(sessionDependencies.viewProjectionsDebugMonitor(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Provider<MobileSession> activeSessionProvider() {
    // Returns the same Provider object each time; every get() on it re-reads the session from
    // SessionDependencies.
    return activeSessionProvider;
  }

  @Override
  public Provider<MobileSessionMutator> activeSessionMutatorProvider() {
    return activeSessionMutatorProvider;
  }

  @Override
  public Provider<Application> baseApplicationProvider() {
    // The name differs from the field: this is the Application provider built from the
    // base-application Supplier at initialize().
    return provideActiveBaseApplicationProvider;
  }

  @Override
  public Provider<ApplicationMutator> applicationMutatorProvider() {
    return provideActiveBaseApplicationMutatorProvider;
  }

  @Override
  public Provider<Workspace> workspaceProvider() {
    return provideActiveWorkspaceProvider;
  }

  @Override
  public Provider<TableDataManager> activeTableDataManagerProvider() {
    // Resolves through the table-component provider, so it depends on which table component
    // SessionDependencies reports as active at get() time.
    return provideActiveTableDataManagerProvider;
  }

  @Override
  public Provider<Table> activeTableProvider() {
    return provideActiveTableProvider;
  }

  @Override
  public Provider<AirtableView> activeViewProvider() {
    // Resolves through the view-component provider, not the table component.
    return provideActiveViewProvider;
  }

  @Override
  public Provider<AirtableViewMutator> activeViewMutator() {
    // Returns a Provider, not a mutator, and it shares its view-component source with
    // activeViewProvider.
    return provideActiveViewMutatorProvider;
  }

  @Override
  public Provider<Template> activeTemplate() {
    // Unlike the table and view chains, the template provider reads SessionDependencies directly,
    // with no intermediate component.
    return provideActiveTemplateProvider;
  }

  @Override
  public Function1<String, TableComponent> tableComponentByIdFunction() {
    // A new lookup function is obtained on every call and built around sessionDependencies. This
    // class keeps no copy of it.
    return ModelModule_ProvideTableComponentByIdFunctionFactory.provideTableComponentByIdFunction(sessionDependencies);
  }

  /**
   * Defers session lookup to get() time, so a Provider that a caller holds onto keeps reflecting
   * whatever SessionDependencies returns later.
   */
  private static class SessionProvider implements Provider<MobileSession> {
    private final SessionDependencies sessionDependencies;

    SessionProvider(SessionDependencies sessionDependencies) {
      this.sessionDependencies = sessionDependencies;
    }

    @Override
    public MobileSession get() {
      return Preconditions.checkNotNull(sessionDependencies.session(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SessionMutatorProvider implements Provider<MobileSessionMutator> {
    private final SessionDependencies sessionDependencies;

    SessionMutatorProvider(SessionDependencies sessionDependencies) {
      this.sessionDependencies = sessionDependencies;
    }

    @Override
    public MobileSessionMutator get() {
      // A null sessionMutator() result fails here at get() time, not at construction.
      return Preconditions.checkNotNull(sessionDependencies.sessionMutator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the three required inputs. Each setter throws NullPointerException on null and
   * returns the same Builder for chaining.
   */
  private static final class Builder implements ModelProvider.Builder {
    private SessionDependencies sessionDependencies;

    private Supplier<BaseApplicationDependency> baseApplicationComponentProvider;

    private Supplier<WorkspaceDependency> workspaceComponentProvider;

    @Override
    public Builder sessionComponent(SessionDependencies sessionComponent) {
      this.sessionDependencies = Preconditions.checkNotNull(sessionComponent);
      return this;
    }

    @Override
    public Builder baseApplicationComponentProvider(
        Supplier<BaseApplicationDependency> baseApplicationComponentProvider) {
      this.baseApplicationComponentProvider = Preconditions.checkNotNull(baseApplicationComponentProvider);
      return this;
    }

    @Override
    public Builder workspaceComponentProvider(
        Supplier<WorkspaceDependency> workspaceComponentProvider) {
      this.workspaceComponentProvider = Preconditions.checkNotNull(workspaceComponentProvider);
      return this;
    }

    @Override
    public ModelProvider build() {
      // A missing input fails here with IllegalStateException. Both Suppliers are checked against
      // Supplier.class, so they produce the same class name in the message.
      Preconditions.checkBuilderRequirement(sessionDependencies, SessionDependencies.class);
      Preconditions.checkBuilderRequirement(baseApplicationComponentProvider, Supplier.class);
      Preconditions.checkBuilderRequirement(workspaceComponentProvider, Supplier.class);
      return new DaggerModelProvider(sessionDependencies, baseApplicationComponentProvider, workspaceComponentProvider);
    }
  }
}
