/*
 * Builds the object graph for one MobileSession from three inputs that the builder collects: the
 * parent application component, the session and the AirtableBus. Most accessors forward to the
 * parent component on every call and reject a null result. The session manager, the session
 * mutator and the foreign-table rows repository are each created on first request and then reused
 * for the life of this component. The mutator is built from the session, the manager and the bus,
 * and the manager from the session and the repository, so these three form one chain of cached
 * objects.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.app.AirtableApp;
import com.telsavik.airtable.component.view.airtableviews.TableViewEvent;
import com.telsavik.airtable.corelib.interfaces.DebugSettingsReader;
import com.telsavik.airtable.corelib.interfaces.DebugSettingsWriter;
import com.telsavik.airtable.corelib.interfaces.ExceptionLogger;
import com.telsavik.airtable.lib.ForeignTableRowsReceiver;
import com.telsavik.airtable.lib.ForeignTableRowsRepository;
import com.telsavik.airtable.lib.ForeignTableRowsRepositoryImpl;
import com.telsavik.airtable.lib.ForeignTableRowsRepositoryImpl_Factory;
import com.telsavik.airtable.lib.ViewProjectionsDebugMonitor;
import com.telsavik.airtable.metrics.loggers.ApplicationEventLogger;
import com.telsavik.airtable.metrics.loggers.HomescreenEventLogger;
import com.telsavik.airtable.metrics.loggers.TableEventLogger;
import com.telsavik.airtable.model.api.ColumnType;
import com.telsavik.airtable.model.api.DateColumnRangeChangedEvent;
import com.telsavik.airtable.model.api.MobileSession;
import com.telsavik.airtable.model.api.MobileSessionMutator;
import com.telsavik.airtable.model.session.MobileSessionManager;
import com.telsavik.airtable.sync.AirtableBus;
import com.telsavik.airtable.sync.ModelSyncApiWrapper;
import com.telsavik.airtable.sync.NativeModelEventsProxy;
import com.telsavik.airtable.sync.WebClientContainer;
import com.telsavik.airtable.sync.WebContentUtil;
import com.telsavik.airtable.sync.WebSyncApi;
import com.telsavik.airtable.type.provider.ColumnTypeProviderFactory;
import com.telsavik.airtable.type.provider.base.BaseColumnTypeProvider;
import com.telsavik.airtable.util.StringUtils;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerSessionComponent implements SessionComponent {
  // Parent component that supplies every application-wide object; each pass-through accessor
  // queries it anew on every call, so nothing it returns is cached here.
  private final ApplicationComponent applicationComponent;

  // The session passed to the builder; session() returns this field directly, and
  // mobileSessionProvider wraps the same object for the factories.
  private final MobileSession mobileSession;

  // The bus passed to the builder; bus() returns it directly, and airtableBusProvider wraps the
  // same object for the mutator factory.
  private final AirtableBus airtableBus;

  private Provider<MobileSession> mobileSessionProvider;

  // Caches one ForeignTableRowsRepositoryImpl, which serves as both the rows receiver and the rows
  // repository.
  private Provider<ForeignTableRowsRepositoryImpl> foreignTableRowsRepositoryImplProvider;

  // Reads the sync API wrapper from the parent on demand; it is the only input the repository
  // factory receives.
  private Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider;

  // Cached session manager, built from the session and the shared repository.
  private Provider<MobileSessionManager> provideMobileSessionManagerProvider;

  private Provider<AirtableBus> airtableBusProvider;

  // Cached session mutator, built from the session, the cached manager and the bus.
  private Provider<MobileSessionMutator> provideSessionMutatorProvider;

  private DaggerSessionComponent(ApplicationComponent applicationComponentParam,
      MobileSession mobileSessionParam, AirtableBus airtableBusParam) {
    this.applicationComponent = applicationComponentParam;
    this.mobileSession = mobileSessionParam;
    this.airtableBus = airtableBusParam;
    // Runs after the three fields are set; it only wires providers, because each DoubleCheck
    // provider defers construction until its first get().
    initialize(applicationComponentParam, mobileSessionParam, airtableBusParam);
  }

  // The only way to obtain an instance, since the constructor is private; the builder enforces
  // that all three inputs are supplied.
  public static SessionComponent.Builder builder() {
    return new DaggerSessionComponent.Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationComponent applicationComponentParam,
      final MobileSession mobileSessionParam, final AirtableBus airtableBusParam) {
    // Providers must be assigned in dependency order: each factory below keeps the provider
    // objects passed to it, so using a field before it is set would hand that factory a null.
    this.mobileSessionProvider = InstanceFactory.create(mobileSessionParam);
    // This adapter asks the parent for the wrapper on each get() rather than once here.
    this.modelSyncApiWrapperProvider = new ApplicationComponentModelSyncApiWrapperProvider(applicationComponentParam);
    // DoubleCheck memoizes the first repository built, so every later get() in this component
    // returns that same instance.
    this.foreignTableRowsRepositoryImplProvider = DoubleCheck.provider(ForeignTableRowsRepositoryImpl_Factory.create(modelSyncApiWrapperProvider));
    // The raw cast lets the implementation's provider be passed where the factory declares a
    // different provider type, so the manager shares the same repository instance that
    // foreignTableRowsReceiver() and foreignTableRowsRepository() return.
    this.provideMobileSessionManagerProvider = DoubleCheck.provider(SessionModule_Companion_ProvideMobileSessionManagerFactory.create(mobileSessionProvider, (Provider) foreignTableRowsRepositoryImplProvider));
    this.airtableBusProvider = InstanceFactory.create(airtableBusParam);
    // Reuses the cached manager provider, so the mutator and sessionManager() see one and the same
    // manager.
    this.provideSessionMutatorProvider = DoubleCheck.provider(SessionModule_Companion_ProvideSessionMutatorFactory.create(mobileSessionProvider, provideMobileSessionManagerProvider, airtableBusProvider));
  }

  @Override
  public Gson gson() {
    // Every pass-through accessor follows this pattern: it calls the parent on each request and
    // throws NullPointerException with this message if the parent yields null.
    return Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Map<ColumnType, Provider<BaseColumnTypeProvider>> typeProviders() {
    return Preconditions.checkNotNull(applicationComponent.typeProviders(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ColumnTypeProviderFactory typeProviderFactory() {
    return Preconditions.checkNotNull(applicationComponent.typeProviderFactory(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StringUtils stringUtils() {
    return Preconditions.checkNotNull(applicationComponent.stringUtils(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Scheduler mainThreadScheduler() {
    return Preconditions.checkNotNull(applicationComponent.mainThreadScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ModelSyncApiWrapper modelSyncApiWrapper() {
    return Preconditions.checkNotNull(applicationComponent.modelSyncApiWrapper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public WebContentUtil webContentUtil() {
    return Preconditions.checkNotNull(applicationComponent.webContentUtil(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public WebClientContainer webClientContainer() {
    return Preconditions.checkNotNull(applicationComponent.webClientContainer(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public WebSyncApi webSyncApi() {
    return Preconditions.checkNotNull(applicationComponent.webSyncApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NativeModelEventsProxy nativeModelEventsProxy() {
    return Preconditions.checkNotNull(applicationComponent.nativeModelEventsProxy(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AirtableApp airtableApp() {
    return Preconditions.checkNotNull(applicationComponent.airtableApp(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SessionComponentProvider sessionComponentProvider() {
    return Preconditions.checkNotNull(applicationComponent.sessionComponentProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Observable<DateColumnRangeChangedEvent> dateColumnRangeObservable() {
    return Preconditions.checkNotNull(applicationComponent.dateColumnRangeObservable(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Observable<TableViewEvent> tableViewObservable() {
    return Preconditions.checkNotNull(applicationComponent.tableViewObservable(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public HomescreenEventLogger homescreenLogger() {
    return Preconditions.checkNotNull(applicationComponent.homescreenLogger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApplicationEventLogger baseLogger() {
    return Preconditions.checkNotNull(applicationComponent.baseLogger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TableEventLogger tableLogger() {
    return Preconditions.checkNotNull(applicationComponent.tableLogger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ExceptionLogger logger() {
    return Preconditions.checkNotNull(applicationComponent.logger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DebugSettingsWriter debugSettingsWriter() {
    return Preconditions.checkNotNull(applicationComponent.debugSettingsWriter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DebugSettingsReader debugSettingsReader() {
    return Preconditions.checkNotNull(applicationComponent.debugSettingsReader(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ViewProjectionsDebugMonitor viewProjectionsDebugMonitor() {
    return Preconditions.checkNotNull(applicationComponent.viewProjectionsDebugMonitor(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MobileSession session() {
    // Returns the builder's session itself rather than going through the provider; both refer to
    // the same object.
    return mobileSession;
  }

  @Override
  public MobileSessionManager sessionManager() {
    // The first call builds the manager through its factory; later calls return that same manager.
    return provideMobileSessionManagerProvider.get();
  }

  @Override
  public MobileSessionMutator sessionMutator() {
    return provideSessionMutatorProvider.get();
  }

  @Override
  public AirtableBus bus() {
    return airtableBus;
  }

  @Override
  public ForeignTableRowsReceiver foreignTableRowsReceiver() {
    // Example: calling this and then foreignTableRowsRepository() yields one object twice, because
    // both read the same DoubleCheck provider, so rows received here are held by the same object
    // the repository view exposes.
    return foreignTableRowsRepositoryImplProvider.get();
  }

  @Override
  public ForeignTableRowsRepository foreignTableRowsRepository() {
    // Same cached instance as foreignTableRowsReceiver(), typed as the repository interface.
    return foreignTableRowsRepositoryImplProvider.get();
  }

  // Private and reached only through builder(); its setters return this concrete type so that
  // calls can be chained.
  private static final class Builder implements SessionComponent.Builder {
    private ApplicationComponent applicationComponent;

    private MobileSession mobileSession;

    private AirtableBus airtableBus;

    @Override
    public DaggerSessionComponent.Builder applicationComponent(
        ApplicationComponent applicationComponent) {
      // Rejects null at once with NullPointerException; calling a setter again replaces the
      // earlier value.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    @Override
    public DaggerSessionComponent.Builder mobileSession(MobileSession mobileSession) {
      this.mobileSession = Preconditions.checkNotNull(mobileSession);
      return this;
    }

    @Override
    public DaggerSessionComponent.Builder airtableBus(AirtableBus airtableBus) {
      this.airtableBus = Preconditions.checkNotNull(airtableBus);
      return this;
    }

    @Override
    public SessionComponent build() {
      // Each requirement throws IllegalStateException if its setter was never called, so a
      // component is never built with a missing input.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      Preconditions.checkBuilderRequirement(mobileSession, MobileSession.class);
      Preconditions.checkBuilderRequirement(airtableBus, AirtableBus.class);
      return new DaggerSessionComponent(applicationComponent, mobileSession, airtableBus);
    }
  }

  // Bridges the parent component into a Provider, so the repository factory can take the sync API
  // wrapper like any other dependency.
  private static class ApplicationComponentModelSyncApiWrapperProvider implements Provider<ModelSyncApiWrapper> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentModelSyncApiWrapperProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ModelSyncApiWrapper get() {
      // Queries the parent on every get() and throws NullPointerException if the parent returns
      // null.
      return Preconditions.checkNotNull(applicationComponent.modelSyncApiWrapper(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
