/*
 * Constructs RealtimeEventsDelegateImpl and wires it to an Android Context, query, application,
 * session and signed-attachment-URL repositories, a TableDataManager, a ChangesMessageHandler, a
 * Navigator, an AppLogoutRunner, a main CoroutineDispatcher, a CoroutineScope and feature-flag
 * data. Eleven of the twelve dependencies are resolved when get runs. The feature-flag provider is
 * handed over unresolved, so the delegate itself decides when to read it. create and newInstance
 * are the static entry points for building the factory and the delegate.
 */
package com.telsavik.airtable.realtime;

import android.content.Context;

import com.telsavik.airtable.android.core.lib.interfaces.AppLogoutRunner;
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager;
import com.telsavik.airtable.lib.repositories.SignedAttachmentUrlRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.queries.QueryRepository;
import com.telsavik.airtable.lib.repositories.sessions.SessionRepository;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;
import com.telsavik.airtable.navigation.core.Navigator;
import com.telsavik.airtable.realtime.changeshandler.ChangesMessageHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class RealtimeEventsDelegateImpl_Factory implements Factory<RealtimeEventsDelegateImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<QueryRepository> queryRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<TableDataManager> tableDataManagerProvider;

  private final Provider<ChangesMessageHandler> changesMessageHandlerProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SignedAttachmentUrlRepository> signedAttachmentUrlRepositoryProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AppLogoutRunner> appLogoutRunnerProvider;

  /**
   * Supplies the dispatcher the delegate receives as its main dispatcher. The type alone does not
   * fix which thread that is; the binding behind this provider decides it.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  /**
   * The scope is injected rather than created here, so its lifetime and cancellation belong to
   * whoever supplies it.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Unlike every other field, get never unwraps this provider. It is passed through whole to the
   * delegate.
   */
  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  /**
   * The constructor only stores the twelve providers and calls get on none of them, so building
   * the factory builds none of the dependencies.
   */
  public RealtimeEventsDelegateImpl_Factory(Provider<Context> contextProvider,
      Provider<QueryRepository> queryRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<TableDataManager> tableDataManagerProvider,
      Provider<ChangesMessageHandler> changesMessageHandlerProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SignedAttachmentUrlRepository> signedAttachmentUrlRepositoryProvider,
      Provider<Navigator> navigatorProvider, Provider<AppLogoutRunner> appLogoutRunnerProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider) {
    this.contextProvider = contextProvider;
    this.queryRepositoryProvider = queryRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.tableDataManagerProvider = tableDataManagerProvider;
    this.changesMessageHandlerProvider = changesMessageHandlerProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.signedAttachmentUrlRepositoryProvider = signedAttachmentUrlRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.appLogoutRunnerProvider = appLogoutRunnerProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.featureFlagDataProvider = featureFlagDataProvider;
  }

  @Override
  public RealtimeEventsDelegateImpl get() {
    // The first eleven providers are resolved left to right, and the twelfth is passed as is. That
    // is allowed because the dagger.internal.Provider field is assignable to the
    // javax.inject.Provider parameter that newInstance declares. Each call returns a new delegate.
    return newInstance(contextProvider.get(), queryRepositoryProvider.get(), applicationRepositoryProvider.get(), tableDataManagerProvider.get(), changesMessageHandlerProvider.get(), sessionRepositoryProvider.get(), signedAttachmentUrlRepositoryProvider.get(), navigatorProvider.get(), appLogoutRunnerProvider.get(), mainDispatcherProvider.get(), coroutineScopeProvider.get(), featureFlagDataProvider);
  }

  public static RealtimeEventsDelegateImpl_Factory create(Provider<Context> contextProvider,
      Provider<QueryRepository> queryRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<TableDataManager> tableDataManagerProvider,
      Provider<ChangesMessageHandler> changesMessageHandlerProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SignedAttachmentUrlRepository> signedAttachmentUrlRepositoryProvider,
      Provider<Navigator> navigatorProvider, Provider<AppLogoutRunner> appLogoutRunnerProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider) {
    return new RealtimeEventsDelegateImpl_Factory(contextProvider, queryRepositoryProvider, applicationRepositoryProvider, tableDataManagerProvider, changesMessageHandlerProvider, sessionRepositoryProvider, signedAttachmentUrlRepositoryProvider, navigatorProvider, appLogoutRunnerProvider, mainDispatcherProvider, coroutineScopeProvider, featureFlagDataProvider);
  }

  /**
   * The feature-flag source is declared as a javax.inject.Provider rather than a value, so direct
   * callers must also pass a provider. The other eleven arguments go straight to the constructor
   * in the same order.
   */
  public static RealtimeEventsDelegateImpl newInstance(Context context,
      QueryRepository queryRepository, ApplicationRepository applicationRepository,
      TableDataManager tableDataManager, ChangesMessageHandler changesMessageHandler,
      SessionRepository sessionRepository,
      SignedAttachmentUrlRepository signedAttachmentUrlRepository, Navigator navigator,
      AppLogoutRunner appLogoutRunner, CoroutineDispatcher mainDispatcher,
      CoroutineScope coroutineScope,
      javax.inject.Provider<FeatureFlagDataProvider> featureFlagDataProvider) {
    return new RealtimeEventsDelegateImpl(context, queryRepository, applicationRepository, tableDataManager, changesMessageHandler, sessionRepository, signedAttachmentUrlRepository, navigator, appLogoutRunner, mainDispatcher, coroutineScope, featureFlagDataProvider);
  }
}
