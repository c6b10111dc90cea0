/*
 * Wires the application's object graph by hand from Dagger's provider helpers: one instance per
 * application holds a Provider for each binding, and a nested sync sub-graph reuses several of
 * those providers. Callers obtain it through factory(), which checks the four inputs and builds
 * the component; the constructor then runs initialize(), which builds every provider in dependency
 * order. Singletons are wrapped in DoubleCheck, so each one is created on its first get() and
 * reused after that. Unwrapped bindings and the private get… helpers build a new object on every
 * call.
 */
package com.telsavik.airtable.dagger;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.ConsoleMessage;

import com.telsavik.airtable.app.AirtableApp;
import com.telsavik.airtable.app.AirtableApp_MembersInjector;
import com.telsavik.airtable.component.view.airtableviews.TableViewEvent;
import com.telsavik.airtable.corelib.interfaces.DebugSettingsReader;
import com.telsavik.airtable.corelib.interfaces.DebugSettingsWriter;
import com.telsavik.airtable.corelib.interfaces.ExceptionLogger;
import com.telsavik.airtable.lib.SharedPrefDebugSettings;
import com.telsavik.airtable.lib.ViewProjectionsDebugMonitor;
import com.telsavik.airtable.lib.ViewProjectionsDebugMonitorImpl;
import com.telsavik.airtable.metrics.backends.PerformanceEventLoggingBackend;
import com.telsavik.airtable.metrics.core.EventLogger;
import com.telsavik.airtable.metrics.loggers.AirtableApplicationEventLogger;
import com.telsavik.airtable.metrics.loggers.ApplicationEventLogger;
import com.telsavik.airtable.metrics.loggers.HomescreenEventLogger;
import com.telsavik.airtable.metrics.loggers.TableEventLogger;
import com.telsavik.airtable.model.api.ColumnType;
import com.telsavik.airtable.model.api.DateColumnRangeChangedEvent;
import com.telsavik.airtable.sync.AppUpgradeUtilImpl;
import com.telsavik.airtable.sync.AppUpgradeUtilImpl_Factory;
import com.telsavik.airtable.sync.ModelSyncApiWrapper;
import com.telsavik.airtable.sync.ModelSyncApiWrapperImpl;
import com.telsavik.airtable.sync.NativeModelEventsProxy;
import com.telsavik.airtable.sync.NativeModelEventsProxyImpl;
import com.telsavik.airtable.sync.NativeModelEventsProxyImpl_Factory;
import com.telsavik.airtable.sync.WebClientContainer;
import com.telsavik.airtable.sync.WebContentUtil;
import com.telsavik.airtable.sync.WebSyncApi;
import com.telsavik.airtable.sync.di.SyncComponent;
import com.telsavik.airtable.sync.di.SyncModule_Companion_ProvideConsoleMessagesObservableFactory;
import com.telsavik.airtable.sync.di.SyncModule_Companion_ProvideDateColumnsChangedObservableFactory;
import com.telsavik.airtable.sync.di.SyncModule_Companion_ProvideTableViewEventObservableFactory;
import com.telsavik.airtable.sync.di.SyncModule_Companion_ProvideWebClientContainerFactory;
import com.telsavik.airtable.sync.di.SyncModule_Companion_ProvideWebSyncApiFactory;
import com.telsavik.airtable.sync.di.SyncModule_Companion_WebContentUtilFactory;
import com.telsavik.airtable.type.provider.ColumnTypeProviderFactory;
import com.telsavik.airtable.type.provider.ColumnTypeProviderFactoryImpl;
import com.telsavik.airtable.type.provider.ColumnTypeProviderFactoryImpl_Factory;
import com.telsavik.airtable.type.provider.base.BaseColumnTypeProvider;
import com.telsavik.airtable.util.RollbarExceptionLogger;
import com.telsavik.airtable.util.RollbarExceptionLogger_Factory;
import com.telsavik.airtable.util.StringUtils;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Public accessors either read a cached provider or build a fresh object, so which objects are
 * shared depends on the accessor. gson(), typeProviderFactory(), logger(), debugSettingsWriter(),
 * debugSettingsReader() and viewProjectionsDebugMonitor() return a new object on each call.
 */
public final class DaggerApplicationComponent extends ApplicationComponent {
  /**
   * Kept as a plain field, not a provider, because mainThreadScheduler() and
   * getViewProjectionsDebugMonitorImpl() ask it for the scheduler on every call.
   */
  private final SchedulersComponent schedulersComponent;

  /**
   * Returned as-is by airtableApp() and passed to gson() and getApplicationContextContext(), so it
   * must be set before any of those run.
   */
  private final AirtableApp airtableApp;

  /**
   * Read by getSharedPrefDebugSettings, which builds a new settings object around these same
   * preferences on each call.
   */
  private final SharedPreferences sharedPreferences;

  private Provider<AirtableApp> airtableAppProvider;

  private Provider<Context> provideAppContextProvider;

  /**
   * A DelegateFactory placeholder, filled only at the end of initialize, because the UNKNOWN
   * provider depends on the column-type factory, which in turn depends on the map that contains
   * this provider.
   */
  private Provider<BaseColumnTypeProvider> provideUnknownColumnTypeProvider;

  /**
   * The other half of the column-type cycle. Each column-type provider receives this placeholder,
   * and its real delegate is installed only after the map is built.
   */
  private Provider<ColumnTypeProviderFactoryImpl> columnTypeProviderFactoryImplProvider;

  private Provider<BaseColumnTypeProvider> provideTextColumnTypeProvider;

  private Provider<BaseColumnTypeProvider> provideMultilineTextColumnTypeProvider;

  private Provider<BaseColumnTypeProvider> provideNumberColumnTypeProvider;

  private Provider<BaseColumnTypeProvider> provideRatingColumnTypeProvider;

  private Provider<BaseColumnTypeProvider> provideMultiSelectColumnTypeProvider;

  private Provider<BaseColumnTypeProvider> provideSingleSelectColumnTypeProvider;

  private Provider<BaseColumnTypeProvider> provideForeignKeyColumnTypeProvider;

  private Provider<BaseColumnTypeProvider> provideDateColumnTypeProvider;

  private Provider<BaseColumnTypeProvider> providePhoneColumnTypeProvider;

  private Provider<BaseColumnTypeProvider> provideMultipleAttachmentColumnTypeProvider;

  private Provider<BaseColumnTypeProvider> provideCheckboxColumnTypeProvider;

  private Provider<BaseColumnTypeProvider> provideFormulaColumnTypeProvider;

  private Provider<BaseColumnTypeProvider> provideRollupColumnTypeProvider;

  private Provider<BaseColumnTypeProvider> provideCountColumnTypeProvider;

  private Provider<BaseColumnTypeProvider> provideLookupColumnTypeProvider;

  private Provider<BaseColumnTypeProvider> provideAutoNumberColumnTypeProvider;

  private Provider<BaseColumnTypeProvider> provideBarcodeColumnTypeProvider;

  private Provider<BaseColumnTypeProvider> provideCollaboratorColumnTypeProvider;

  private Provider<BaseColumnTypeProvider> provideMultiCollaboratorColumnTypeProvider;

  private Provider<BaseColumnTypeProvider> provideRichTextColumnTypeProvider;

  private Provider<BaseColumnTypeProvider> provideButtonColumnTypeProvider;

  private Provider<BaseColumnTypeProvider> provideComputationColumnTypeProvider;

  /**
   * Built once in initialize and holds 23 entries, one per ColumnType constant listed. Its get()
   * yields the map that ColumnTypeProviderFactoryImpl_Factory passes to new factory instances.
   */
  private Provider<Map<ColumnType, Provider<BaseColumnTypeProvider>>> mapOfColumnTypeAndProviderOfBaseColumnTypeProvider;

  private Provider<StringUtils> provideStringUtilsProvider;

  /**
   * Returns a new SyncComponentFactory on each get(). In practice it is read only through the
   * scoped provideSyncComponentProvider, so only one is ever used.
   */
  private Provider<SyncComponent.Factory> syncComponentFactoryProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * The single SyncComponentImpl for this application. Every sync accessor below, and the
   * console-message stream, goes through this provider, so the first such call creates the
   * sub-graph.
   */
  private Provider<SyncComponent> provideSyncComponentProvider;

  /**
   * Wraps this component so SessionComponentProviderImpl can reach back into the application graph
   * without a separate binding.
   */
  private Provider<ApplicationComponent> applicationComponentProvider;

  private Provider<SessionComponentProviderImpl> sessionComponentProviderImplProvider;

  private Provider<Observable<DateColumnRangeChangedEvent>> provideDateColumnRangesStreamProvider;

  private Provider<Observable<TableViewEvent>> provideTableViewObservableProvider;

  private Provider<HomescreenEventLogger> provideHomescreenLoggerProvider;

  private Provider<ApplicationEventLogger> provideBaseLoggerProvider;

  private Provider<TableEventLogger> provideTableLoggerProvider;

  /**
   * Scoped, so the debug flag is computed once and every SharedPrefDebugSettings built later
   * receives the same value.
   */
  private Provider<Boolean> provideIsDebugProvider;

  private Provider<AirtableApplicationEventLogger> provideAirtableAppLoggerProvider;

  /**
   * Collects the four scoped loggers for the performance backend.
   */
  private Provider<Set<EventLogger>> setOfEventLoggerProvider;

  private Provider<PerformanceEventLoggingBackend> providePerformanceLoggingBackendProvider;

  /**
   * Used only by SyncComponentImpl, where it feeds NativeModelEventsProxyImpl.
   */
  private Provider<ActiveActivityProvider> activeActivityProvider2;

  /**
   * Not scoped, so each get() creates a new Gson. SyncComponentImpl hands this provider to the
   * events proxy.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Stores the fields before initialize runs, because later accessor calls read the fields while
   * initialize reads only the parameters.
   */
  private DaggerApplicationComponent(SchedulersComponent schedulersComponentParam,
      AirtableApp airtableAppParam, SharedPreferences sharedPreferencesParam,
      ActiveActivityProvider activeActivityProviderParam) {
    this.airtableApp = airtableAppParam;
    this.schedulersComponent = schedulersComponentParam;
    this.sharedPreferences = sharedPreferencesParam;
    initialize(schedulersComponentParam, airtableAppParam, sharedPreferencesParam, activeActivityProviderParam);

  }

  /**
   * Entry point for building the component. The returned Factory rejects null arguments before
   * construction.
   */
  public static ApplicationComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Builds a new factory on each call from typeProviders(). The providers inside are the same
   * scoped instances, so the column-type providers it hands out are shared with
   * columnTypeProviderFactoryImplProvider.
   */
  private ColumnTypeProviderFactoryImpl getColumnTypeProviderFactoryImpl() {
    return new ColumnTypeProviderFactoryImpl(typeProviders());
  }

  /**
   * Builds a new object on each call. The writer and the reader are therefore separate instances
   * over the same SharedPreferences and the same cached debug flag.
   */
  private SharedPrefDebugSettings getSharedPrefDebugSettings() {
    return new SharedPrefDebugSettings(sharedPreferences, provideIsDebugProvider.get());
  }

  /**
   * Calling this forces the sync component into existence and reads the console stream from its
   * web client container.
   */
  private Observable<ConsoleMessage> getObservableOfConsoleMessage() {
    return ApplicationSyncModule_Companion_ProvideConsoleMessageObservableFactory.provideConsoleMessageObservable(provideSyncComponentProvider.get());
  }

  private Context getApplicationContextContext() {
    return ApplicationModule_Companion_ProvideAppContextFactory.provideAppContext(airtableApp);
  }

  /**
   * Assembles a new monitor on each call, each with its own RollbarExceptionLogger. inject() and
   * viewProjectionsDebugMonitor() therefore receive different monitors. The scheduler is
   * null-checked exactly as in mainThreadScheduler().
   */
  private ViewProjectionsDebugMonitorImpl getViewProjectionsDebugMonitorImpl() {
    return new ViewProjectionsDebugMonitorImpl(getSharedPrefDebugSettings(), getObservableOfConsoleMessage(), getApplicationContextContext(), Preconditions.checkNotNull(schedulersComponent.mainThreadScheduler(), "Cannot return null from a non-@Nullable component method"), new RollbarExceptionLogger());
  }

  /**
   * Order matters here: a provider can be passed to another only after it is assigned. The two
   * DelegateFactory placeholders exist so the cyclic column-type bindings can be created before
   * their targets. Nothing calls get() during this method, so no object is built yet.
   */
  private void initialize(final SchedulersComponent schedulersComponentParam,
      final AirtableApp airtableAppParam, final SharedPreferences sharedPreferencesParam,
      final ActiveActivityProvider activeActivityProviderParam) {
    this.airtableAppProvider = InstanceFactory.create(airtableAppParam);
    this.provideAppContextProvider = ApplicationModule_Companion_ProvideAppContextFactory.create(airtableAppProvider);
    // The placeholders must be created before the 22 column-type providers below, because each of
    // those captures them.
    this.provideUnknownColumnTypeProvider = new DelegateFactory<>();
    this.columnTypeProviderFactoryImplProvider = new DelegateFactory<>();
    // Each column-type provider is DoubleCheck-wrapped: it is built on first get() with the
    // application context and the factory placeholder, then cached. The raw Provider cast lets the
    // Impl-typed placeholder stand where the factory interface type is expected.
    this.provideTextColumnTypeProvider = DoubleCheck.provider(ColumnTypeProviderModule_Companion_ProvideTextColumnTypeProviderFactory.create(provideAppContextProvider, (Provider) columnTypeProviderFactoryImplProvider));
    this.provideMultilineTextColumnTypeProvider = DoubleCheck.provider(ColumnTypeProviderModule_Companion_ProvideMultilineTextColumnTypeProviderFactory.create(provideAppContextProvider, (Provider) columnTypeProviderFactoryImplProvider));
    this.provideNumberColumnTypeProvider = DoubleCheck.provider(ColumnTypeProviderModule_Companion_ProvideNumberColumnTypeProviderFactory.create(provideAppContextProvider, (Provider) columnTypeProviderFactoryImplProvider));
    this.provideRatingColumnTypeProvider = DoubleCheck.provider(ColumnTypeProviderModule_Companion_ProvideRatingColumnTypeProviderFactory.create(provideAppContextProvider, (Provider) columnTypeProviderFactoryImplProvider));
    this.provideMultiSelectColumnTypeProvider = DoubleCheck.provider(ColumnTypeProviderModule_Companion_ProvideMultiSelectColumnTypeProviderFactory.create(provideAppContextProvider, (Provider) columnTypeProviderFactoryImplProvider));
    this.provideSingleSelectColumnTypeProvider = DoubleCheck.provider(ColumnTypeProviderModule_Companion_ProvideSingleSelectColumnTypeProviderFactory.create(provideAppContextProvider, (Provider) columnTypeProviderFactoryImplProvider));
    this.provideForeignKeyColumnTypeProvider = DoubleCheck.provider(ColumnTypeProviderModule_Companion_ProvideForeignKeyColumnTypeProviderFactory.create(provideAppContextProvider, (Provider) columnTypeProviderFactoryImplProvider));
    this.provideDateColumnTypeProvider = DoubleCheck.provider(ColumnTypeProviderModule_Companion_ProvideDateColumnTypeProviderFactory.create(provideAppContextProvider, (Provider) columnTypeProviderFactoryImplProvider));
    this.providePhoneColumnTypeProvider = DoubleCheck.provider(ColumnTypeProviderModule_Companion_ProvidePhoneColumnTypeProviderFactory.create(provideAppContextProvider, (Provider) columnTypeProviderFactoryImplProvider));
    this.provideMultipleAttachmentColumnTypeProvider = DoubleCheck.provider(ColumnTypeProviderModule_Companion_ProvideMultipleAttachmentColumnTypeProviderFactory.create(provideAppContextProvider, (Provider) columnTypeProviderFactoryImplProvider));
    this.provideCheckboxColumnTypeProvider = DoubleCheck.provider(ColumnTypeProviderModule_Companion_ProvideCheckboxColumnTypeProviderFactory.create(provideAppContextProvider, (Provider) columnTypeProviderFactoryImplProvider));
    this.provideFormulaColumnTypeProvider = DoubleCheck.provider(ColumnTypeProviderModule_Companion_ProvideFormulaColumnTypeProviderFactory.create(provideAppContextProvider, (Provider) columnTypeProviderFactoryImplProvider));
    this.provideRollupColumnTypeProvider = DoubleCheck.provider(ColumnTypeProviderModule_Companion_ProvideRollupColumnTypeProviderFactory.create(provideAppContextProvider, (Provider) columnTypeProviderFactoryImplProvider));
    this.provideCountColumnTypeProvider = DoubleCheck.provider(ColumnTypeProviderModule_Companion_ProvideCountColumnTypeProviderFactory.create(provideAppContextProvider, (Provider) columnTypeProviderFactoryImplProvider));
    this.provideLookupColumnTypeProvider = DoubleCheck.provider(ColumnTypeProviderModule_Companion_ProvideLookupColumnTypeProviderFactory.create(provideAppContextProvider, (Provider) columnTypeProviderFactoryImplProvider));
    this.provideAutoNumberColumnTypeProvider = DoubleCheck.provider(ColumnTypeProviderModule_Companion_ProvideAutoNumberColumnTypeProviderFactory.create(provideAppContextProvider, (Provider) columnTypeProviderFactoryImplProvider));
    this.provideBarcodeColumnTypeProvider = DoubleCheck.provider(ColumnTypeProviderModule_Companion_ProvideBarcodeColumnTypeProviderFactory.create(provideAppContextProvider, (Provider) columnTypeProviderFactoryImplProvider));
    this.provideCollaboratorColumnTypeProvider = DoubleCheck.provider(ColumnTypeProviderModule_Companion_ProvideCollaboratorColumnTypeProviderFactory.create(provideAppContextProvider, (Provider) columnTypeProviderFactoryImplProvider));
    this.provideMultiCollaboratorColumnTypeProvider = DoubleCheck.provider(ColumnTypeProviderModule_Companion_ProvideMultiCollaboratorColumnTypeProviderFactory.create(provideAppContextProvider, (Provider) columnTypeProviderFactoryImplProvider));
    this.provideRichTextColumnTypeProvider = DoubleCheck.provider(ColumnTypeProviderModule_Companion_ProvideRichTextColumnTypeProviderFactory.create(provideAppContextProvider, (Provider) columnTypeProviderFactoryImplProvider));
    this.provideButtonColumnTypeProvider = DoubleCheck.provider(ColumnTypeProviderModule_Companion_ProvideButtonColumnTypeProviderFactory.create(provideAppContextProvider, (Provider) columnTypeProviderFactoryImplProvider));
    this.provideComputationColumnTypeProvider = DoubleCheck.provider(ColumnTypeProviderModule_Companion_ProvideComputationColumnTypeProviderFactory.create(provideAppContextProvider, (Provider) columnTypeProviderFactoryImplProvider));
    // The capacity of 23 matches the entries put below. A new ColumnType binding has to be added
    // both here and in typeProviders(), or the two maps will disagree.
    this.mapOfColumnTypeAndProviderOfBaseColumnTypeProvider = MapProviderFactory.<ColumnType, BaseColumnTypeProvider>builder(23)
        .put(ColumnType.UNKNOWN, provideUnknownColumnTypeProvider)
        .put(ColumnType.TEXT, provideTextColumnTypeProvider)
        .put(ColumnType.MULTILINE_TEXT, provideMultilineTextColumnTypeProvider)
        .put(ColumnType.NUMBER, provideNumberColumnTypeProvider)
        .put(ColumnType.RATING, provideRatingColumnTypeProvider)
        .put(ColumnType.MULTI_SELECT, provideMultiSelectColumnTypeProvider)
        .put(ColumnType.SELECT, provideSingleSelectColumnTypeProvider)
        .put(ColumnType.FOREIGN_KEY, provideForeignKeyColumnTypeProvider)
        .put(ColumnType.DATE, provideDateColumnTypeProvider)
        .put(ColumnType.PHONE, providePhoneColumnTypeProvider)
        .put(ColumnType.MULTIPLE_ATTACHMENT, provideMultipleAttachmentColumnTypeProvider)
        .put(ColumnType.CHECKBOX, provideCheckboxColumnTypeProvider)
        .put(ColumnType.FORMULA, provideFormulaColumnTypeProvider)
        .put(ColumnType.ROLLUP, provideRollupColumnTypeProvider)
        .put(ColumnType.COUNT, provideCountColumnTypeProvider)
        .put(ColumnType.LOOKUP, provideLookupColumnTypeProvider)
        .put(ColumnType.AUTO_NUMBER, provideAutoNumberColumnTypeProvider)
        .put(ColumnType.BARCODE, provideBarcodeColumnTypeProvider)
        .put(ColumnType.COLLABORATOR, provideCollaboratorColumnTypeProvider)
        .put(ColumnType.MULTI_COLLABORATOR, provideMultiCollaboratorColumnTypeProvider)
        .put(ColumnType.RICH_TEXT, provideRichTextColumnTypeProvider)
        .put(ColumnType.BUTTON, provideButtonColumnTypeProvider)
        .put(ColumnType.COMPUTATION, provideComputationColumnTypeProvider)
        .build();
    // Installs the real factory provider only after the map exists. A get() on the placeholder
    // before this line would fail, and setDelegate accepts only one delegate per placeholder.
    DelegateFactory.setDelegate(columnTypeProviderFactoryImplProvider, ColumnTypeProviderFactoryImpl_Factory.create(mapOfColumnTypeAndProviderOfBaseColumnTypeProvider));
    // UNKNOWN is resolved last because it is the only map entry that was still a bare placeholder.
    // Its delegate is scoped, so it behaves like the other 22 entries.
    DelegateFactory.setDelegate(provideUnknownColumnTypeProvider, DoubleCheck.provider(ColumnTypeProviderModule_Companion_ProvideUnknownColumnTypeProviderFactory.create(provideAppContextProvider, (Provider) columnTypeProviderFactoryImplProvider)));
    this.provideStringUtilsProvider = DoubleCheck.provider(ApplicationModule_Companion_ProvideStringUtilsFactory.create());
    // An anonymous provider is used because SyncComponentFactory is an inner class that needs this
    // component's providers.
    this.syncComponentFactoryProvider = new Provider<SyncComponent.Factory>() {
      @Override
      public SyncComponent.Factory get() {
        return new SyncComponentFactory();
      }
    };
    // Wraps the application-level preferences so the sync component factory method can receive
    // them through a provider.
    this.sharedPreferencesProvider = InstanceFactory.create(sharedPreferencesParam);
    // Scoped, so the sub-graph and its singletons, such as the events proxy and web client
    // container, exist at most once per application.
    this.provideSyncComponentProvider = DoubleCheck.provider(ApplicationSyncModule_Companion_ProvideSyncComponentFactory.create(syncComponentFactoryProvider, sharedPreferencesProvider));
    // Wraps this very instance; it is safe to capture here because nothing calls get() until
    // construction finishes.
    this.applicationComponentProvider = InstanceFactory.create(this);
    this.sessionComponentProviderImplProvider = DoubleCheck.provider(SessionComponentProviderImpl_Factory.create(applicationComponentProvider));
    // Scoped, so the first call builds the sync component and then caches the stream. Later
    // callers share one Observable instance.
    this.provideDateColumnRangesStreamProvider = DoubleCheck.provider(ApplicationSyncModule_Companion_ProvideDateColumnRangesStreamFactory.create(provideSyncComponentProvider));
    this.provideTableViewObservableProvider = DoubleCheck.provider(ApplicationSyncModule_Companion_ProvideTableViewObservableFactory.create(provideSyncComponentProvider));
    // Each logger receives a provider that yields new RollbarExceptionLogger instances. The raw
    // cast adapts it to the parameter type the logging factory expects.
    this.provideHomescreenLoggerProvider = DoubleCheck.provider(LoggingModule_Companion_ProvideHomescreenLoggerFactory.create((Provider) RollbarExceptionLogger_Factory.create()));
    this.provideBaseLoggerProvider = DoubleCheck.provider(LoggingModule_Companion_ProvideBaseLoggerFactory.create((Provider) RollbarExceptionLogger_Factory.create()));
    this.provideTableLoggerProvider = DoubleCheck.provider(LoggingModule_Companion_ProvideTableLoggerFactory.create((Provider) RollbarExceptionLogger_Factory.create()));
    this.provideIsDebugProvider = DoubleCheck.provider(ApplicationModule_Companion_ProvideIsDebugFactory.create());
    this.provideAirtableAppLoggerProvider = DoubleCheck.provider(LoggingModule_Companion_ProvideAirtableAppLoggerFactory.create((Provider) RollbarExceptionLogger_Factory.create()));
    // builder(4, 0) declares four single-element providers and no collection providers. The set is
    // rebuilt on each get(), but its elements are the four scoped loggers, so contents stay
    // identical.
    this.setOfEventLoggerProvider = SetFactory.<EventLogger>builder(4, 0)
        .addProvider(provideHomescreenLoggerProvider)
        .addProvider(provideBaseLoggerProvider)
        .addProvider(provideTableLoggerProvider)
        .addProvider(provideAirtableAppLoggerProvider)
        .build();
    // Scoped, so the backend is created once, when inject() first asks for it, and it captures the
    // logger set at that time.
    this.providePerformanceLoggingBackendProvider = DoubleCheck.provider(ApplicationModule_Companion_ProvidePerformanceLoggingBackendFactory.create(provideAppContextProvider, setOfEventLoggerProvider, (Provider) RollbarExceptionLogger_Factory.create()));
    this.activeActivityProvider2 = InstanceFactory.create(activeActivityProviderParam);
    // Unscoped, mirroring gson() below: every consumer gets a new Gson built from the app.
    this.provideGsonProvider = ApplicationModule_Companion_ProvideGsonFactory.create(airtableAppProvider);
  }

  @Override
  public Gson gson() {
    // Calls the module method directly, so each call produces a separate Gson rather than a shared
    // one.
    return ApplicationModule_Companion_ProvideGsonFactory.provideGson(airtableApp);
  }

  @Override
  public Map<ColumnType, Provider<BaseColumnTypeProvider>> typeProviders() {
    // Builds a new immutable map on each call. Its values are the same scoped providers stored in
    // the fields, so resolving a type yields the same instance as the MapProviderFactory map. The
    // entry order follows the put order.
    return ImmutableMap.<ColumnType, Provider<BaseColumnTypeProvider>>builderWithExpectedSize(23)
      .put(ColumnType.UNKNOWN,provideUnknownColumnTypeProvider)
      .put(ColumnType.TEXT,provideTextColumnTypeProvider)
      .put(ColumnType.MULTILINE_TEXT,provideMultilineTextColumnTypeProvider)
      .put(ColumnType.NUMBER,provideNumberColumnTypeProvider)
      .put(ColumnType.RATING,provideRatingColumnTypeProvider)
      .put(ColumnType.MULTI_SELECT,provideMultiSelectColumnTypeProvider)
      .put(ColumnType.SELECT,provideSingleSelectColumnTypeProvider)
      .put(ColumnType.FOREIGN_KEY,provideForeignKeyColumnTypeProvider)
      .put(ColumnType.DATE,provideDateColumnTypeProvider)
      .put(ColumnType.PHONE,providePhoneColumnTypeProvider)
      .put(ColumnType.MULTIPLE_ATTACHMENT,provideMultipleAttachmentColumnTypeProvider)
      .put(ColumnType.CHECKBOX,provideCheckboxColumnTypeProvider)
      .put(ColumnType.FORMULA,provideFormulaColumnTypeProvider)
      .put(ColumnType.ROLLUP,provideRollupColumnTypeProvider)
      .put(ColumnType.COUNT,provideCountColumnTypeProvider)
      .put(ColumnType.LOOKUP,provideLookupColumnTypeProvider)
      .put(ColumnType.AUTO_NUMBER,provideAutoNumberColumnTypeProvider)
      .put(ColumnType.BARCODE,provideBarcodeColumnTypeProvider)
      .put(ColumnType.COLLABORATOR,provideCollaboratorColumnTypeProvider)
      .put(ColumnType.MULTI_COLLABORATOR,provideMultiCollaboratorColumnTypeProvider)
      .put(ColumnType.RICH_TEXT,provideRichTextColumnTypeProvider)
      .put(ColumnType.BUTTON,provideButtonColumnTypeProvider)
      .put(ColumnType.COMPUTATION,provideComputationColumnTypeProvider)
      .build();
  }

  @Override
  public ColumnTypeProviderFactory typeProviderFactory() {
    // Returns a new factory per call (see getColumnTypeProviderFactoryImpl), unlike
    // columnTypeProviderFactoryImplProvider, which also builds one per get().
    return getColumnTypeProviderFactoryImpl();
  }

  @Override
  public StringUtils stringUtils() {
    return provideStringUtilsProvider.get();
  }

  @Override
  public Scheduler mainThreadScheduler() {
    // The scheduler is checked on every call, so a null from schedulersComponent surfaces here as
    // a NullPointerException carrying this message.
    return Preconditions.checkNotNull(schedulersComponent.mainThreadScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ModelSyncApiWrapper modelSyncApiWrapper() {
    // Delegates to the shared sync component. SyncComponentImpl.modelSyncApiWrapper returns a new
    // ModelSyncApiWrapperImpl each time.
    return ApplicationSyncModule_Companion_ProvideModelSyncApiWrapperFactory.provideModelSyncApiWrapper(provideSyncComponentProvider.get());
  }

  @Override
  public WebContentUtil webContentUtil() {
    // Each call yields a new WebContentUtil, built from the sync component's scoped web client
    // container and web sync API.
    return ApplicationSyncModule_Companion_ProvideWebContentUtilFactory.provideWebContentUtil(provideSyncComponentProvider.get());
  }

  @Override
  public WebClientContainer webClientContainer() {
    // Resolves to the sync component's scoped container, so repeated calls see one instance.
    return ApplicationSyncModule_Companion_ProvideWebClientContainerFactory.provideWebClientContainer(provideSyncComponentProvider.get());
  }

  @Override
  public WebSyncApi webSyncApi() {
    // Resolves to the scoped WebSyncApi, which itself is built from the scoped container.
    return ApplicationSyncModule_Companion_ProvideWebSyncApiFactory.provideWebSyncApi(provideSyncComponentProvider.get());
  }

  @Override
  public NativeModelEventsProxy nativeModelEventsProxy() {
    // Resolves to the sync component's scoped NativeModelEventsProxyImpl, the same object that
    // feeds the date-range and table-view streams.
    return ApplicationSyncModule_Companion_ProvideNativeModelEventsProxyFactory.provideNativeModelEventsProxy(provideSyncComponentProvider.get());
  }

  @Override
  public AirtableApp airtableApp() {
    return airtableApp;
  }

  @Override
  public SessionComponentProvider sessionComponentProvider() {
    // Scoped; the provider was given this component, so the session provider can build session
    // graphs from it.
    return sessionComponentProviderImplProvider.get();
  }

  @Override
  public Observable<DateColumnRangeChangedEvent> dateColumnRangeObservable() {
    // First call builds the sync component if needed and caches the stream from the events proxy.
    return provideDateColumnRangesStreamProvider.get();
  }

  @Override
  public Observable<TableViewEvent> tableViewObservable() {
    // Cached like dateColumnRangeObservable; both streams come from the same proxy instance.
    return provideTableViewObservableProvider.get();
  }

  @Override
  public HomescreenEventLogger homescreenLogger() {
    return provideHomescreenLoggerProvider.get();
  }

  @Override
  public ApplicationEventLogger baseLogger() {
    return provideBaseLoggerProvider.get();
  }

  @Override
  public TableEventLogger tableLogger() {
    return provideTableLoggerProvider.get();
  }

  @Override
  public ExceptionLogger logger() {
    // Not shared: each caller receives a new RollbarExceptionLogger.
    return new RollbarExceptionLogger();
  }

  @Override
  public DebugSettingsWriter debugSettingsWriter() {
    // Returns a new object per call, so writer and reader are different instances over the same
    // preferences.
    return getSharedPrefDebugSettings();
  }

  @Override
  public DebugSettingsReader debugSettingsReader() {
    return getSharedPrefDebugSettings();
  }

  @Override
  public ViewProjectionsDebugMonitor viewProjectionsDebugMonitor() {
    // Builds a new monitor per call, which also touches the sync component through the
    // console-message stream.
    return getViewProjectionsDebugMonitorImpl();
  }

  @Override
  public void inject(AirtableApp app) {
    // Populates the app's fields; see injectAirtableApp for the order and side effects.
    injectAirtableApp(app);
  }

  /**
   * Injection order is fixed: sync component first, then session provider, performance backend,
   * app logger, and a newly built debug monitor. The first step creates the sync sub-graph if no
   * accessor has done so yet, and the last step reads its console stream, which builds the web
   * client container.
   */
  private AirtableApp injectAirtableApp(AirtableApp instance) {
    AirtableApp_MembersInjector.injectSyncComponent(instance, provideSyncComponentProvider.get());
    AirtableApp_MembersInjector.injectSessionComponentProvider(instance, sessionComponentProviderImplProvider.get());
    AirtableApp_MembersInjector.injectPerformanceLogger(instance, providePerformanceLoggingBackendProvider.get());
    AirtableApp_MembersInjector.injectAppEventLogger(instance, provideAirtableAppLoggerProvider.get());
    AirtableApp_MembersInjector.injectViewProjectionsDebugMonitor(instance, getViewProjectionsDebugMonitorImpl());
    return instance;
  }

  /**
   * The public constructor of the graph. Each argument is null-checked here, before any wiring,
   * and schedulers moves to the first constructor position.
   */
  private static final class Factory implements ApplicationComponent.Factory {
    @Override
    public ApplicationComponent applicationComponent(AirtableApp application,
        SharedPreferences sharedPreferences, ActiveActivityProvider activeActivityProvider,
        SchedulersComponent schedulers) {
      Preconditions.checkNotNull(application);
      Preconditions.checkNotNull(sharedPreferences);
      Preconditions.checkNotNull(activeActivityProvider);
      Preconditions.checkNotNull(schedulers);
      return new DaggerApplicationComponent(schedulers, application, sharedPreferences, activeActivityProvider);
    }
  }

  /**
   * Declared as an inner class so the SyncComponentImpl it creates can use the outer component's
   * providers.
   */
  private final class SyncComponentFactory implements SyncComponent.Factory {
    @Override
    public SyncComponent syncComponent(SharedPreferences sharedPreferences) {
      Preconditions.checkNotNull(sharedPreferences);
      return new SyncComponentImpl(sharedPreferences);
    }
  }

  /**
   * Holds only the sync bindings; context, active activity, session provider, Gson, table logger
   * and app come from the outer component. Its scoped providers are scoped to this instance, so
   * they act as singletons only because the outer provider keeps one SyncComponentImpl.
   */
  private final class SyncComponentImpl implements SyncComponent {
    private Provider<SharedPreferences> sharedPreferencesProvider;

    private Provider<WebClientContainer> provideWebClientContainerProvider;

    private Provider<WebSyncApi> provideWebSyncApiProvider;

    private Provider<AppUpgradeUtilImpl> appUpgradeUtilImplProvider;

    private Provider<NativeModelEventsProxyImpl> nativeModelEventsProxyImplProvider;

    private SyncComponentImpl(SharedPreferences sharedPreferencesParam) {
      initialize(sharedPreferencesParam);

    }

    private void initialize(final SharedPreferences sharedPreferencesParam) {
      // Wraps the preferences passed to syncComponent(); only AppUpgradeUtilImpl reads them.
      this.sharedPreferencesProvider = InstanceFactory.create(sharedPreferencesParam);
      // Unscoped, so each get() builds a new AppUpgradeUtilImpl. The proxy below asks for it
      // through this provider.
      this.appUpgradeUtilImplProvider = AppUpgradeUtilImpl_Factory.create(sharedPreferencesProvider, provideAppContextProvider);
      // The central sync object: created once, on first get(), from outer providers plus the
      // upgrade util. The raw cast adapts the Impl provider to the parameter type the proxy
      // factory expects.
      this.nativeModelEventsProxyImplProvider = DoubleCheck.provider(NativeModelEventsProxyImpl_Factory.create(activeActivityProvider2, sessionComponentProviderImplProvider, (Provider) appUpgradeUtilImplProvider, provideAppContextProvider, airtableAppProvider, provideGsonProvider, provideTableLoggerProvider));
      // Receives the proxy as a provider rather than an instance, so building the container does
      // not by itself require the proxy to be resolved here.
      this.provideWebClientContainerProvider = DoubleCheck.provider(SyncModule_Companion_ProvideWebClientContainerFactory.create(provideAppContextProvider, (Provider) nativeModelEventsProxyImplProvider));
      // Depends only on the container, so it shares the container's single instance.
      this.provideWebSyncApiProvider = DoubleCheck.provider(SyncModule_Companion_ProvideWebSyncApiFactory.create(provideWebClientContainerProvider));
    }

    @Override
    public ModelSyncApiWrapper modelSyncApiWrapper() {
      // A new wrapper on every call, with no dependencies from this graph.
      return new ModelSyncApiWrapperImpl();
    }

    @Override
    public WebContentUtil webContentUtil() {
      // Built on each call from the two scoped objects, so every util wraps the same container and
      // sync API.
      return SyncModule_Companion_WebContentUtilFactory.webContentUtil(provideWebClientContainerProvider.get(), provideWebSyncApiProvider.get());
    }

    @Override
    public WebSyncApi webSyncApi() {
      return provideWebSyncApiProvider.get();
    }

    @Override
    public WebClientContainer webClientContainer() {
      return provideWebClientContainerProvider.get();
    }

    @Override
    public NativeModelEventsProxy nativeModelEventsProxy() {
      return nativeModelEventsProxyImplProvider.get();
    }

    @Override
    public Observable<DateColumnRangeChangedEvent> dateColumnsChangedEventStream() {
      // Derives the stream from the scoped proxy on each call. The outer component caches the
      // result, so callers of dateColumnRangeObservable share one stream.
      return SyncModule_Companion_ProvideDateColumnsChangedObservableFactory.provideDateColumnsChangedObservable(nativeModelEventsProxyImplProvider.get());
    }

    @Override
    public Observable<TableViewEvent> tableViewObservable() {
      // Same derivation as the date stream, taken from the same proxy. The outer component
      // memoizes it.
      return SyncModule_Companion_ProvideTableViewEventObservableFactory.provideTableViewEventObservable(nativeModelEventsProxyImplProvider.get());
    }

    @Override
    public Observable<ConsoleMessage> consoleMessageObservable() {
      // Read from the scoped container. The outer component calls this on every
      // getObservableOfConsoleMessage without caching the result.
      return SyncModule_Companion_ProvideConsoleMessagesObservableFactory.provideConsoleMessagesObservable(provideWebClientContainerProvider.get());
    }
  }
}
