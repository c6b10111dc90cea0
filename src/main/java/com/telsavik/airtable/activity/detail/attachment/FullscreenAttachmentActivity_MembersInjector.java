/*
 * Fills the injected members of an existing FullscreenAttachmentActivity from twenty-nine
 * providers captured at construction. injectMembers walks down the class chain. It first hands
 * values to the AirtableBaseActivity, LoggedInAirtableActivity and RequiresLoginActivity
 * injectors, then writes the activity's own fields through the static methods at the end of the
 * class. Most providers are resolved with get during that single pass. Five are passed on
 * unresolved, so reading the active view, workspace, application, table or template happens only
 * when the activity calls get. Injection writes fields rather than calling a constructor, so the
 * activity must already exist when injectMembers runs.
 */
package com.telsavik.airtable.activity.detail.attachment;

import android.content.SharedPreferences;

import com.telsavik.airtable.activity.detail.attachment.addannotation.AddAnnotationPresenter;
import com.telsavik.airtable.activity.detail.attachment.comments.AttachmentCommentsAdapter;
import com.telsavik.airtable.activity.detail.attachment.comments.AttachmentCommentsPresenter;
import com.telsavik.airtable.activity.detail.attachment.comments.options.AttachmentCommentOptionsPresenter;
import com.telsavik.airtable.activity.detail.attachment.image.AnnotatedImagePresenter;
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.android.lib.datastore.UserSharedPreferencesRepository;
import com.telsavik.airtable.common.ui.lib.androidcore.delegates.UiModeProvider;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.AirtableBaseActivity_MembersInjector;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.LoggedInAirtableActivity_MembersInjector;
import com.telsavik.airtable.common.ui.lib.androidcore.ui.RequiresLoginActivity_MembersInjector;
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler;
import com.telsavik.airtable.lib.RequestStore;
import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.airtable.metrics.loggers.RecordEventLogger;
import com.telsavik.airtable.model.lib.api.AirtableView;
import com.telsavik.airtable.model.lib.api.Application;
import com.telsavik.airtable.model.lib.api.MobileSession;
import com.telsavik.airtable.model.lib.api.Table;
import com.telsavik.airtable.model.lib.api.Template;
import com.telsavik.airtable.model.lib.api.Workspace;
import com.telsavik.airtable.model.lib.featureflag.EnterpriseFeatureProvider;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;
import com.telsavik.airtable.navigation.core.Navigator;
import com.telsavik.airtable.usersession.MobileSessionManager;
import com.telsavik.airtable.usersession.UserSessionRepository;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

public final class FullscreenAttachmentActivity_MembersInjector implements MembersInjector<FullscreenAttachmentActivity> {
  /**
   * The twenty-nine providers are final and set once by the constructor. They are declared in the
   * same order as the constructor and create parameters, which is the order callers must supply
   * them in.
   */
  private final Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  /**
   * One of five providers, with the workspace, application, table and template ones, that
   * injectMembers passes on as a Provider. Any lookup of the active view therefore happens when
   * the activity calls get, not during injection.
   */
  private final Provider<AirtableView> activeViewProvider;

  private final Provider<Workspace> activeWorkspaceProvider;

  private final Provider<Application> activeApplicationProvider;

  private final Provider<Table> activeTableProvider;

  /**
   * Unlike the neighbouring active-object providers, this one is resolved during injection, and
   * the activity receives the MobileSession value itself.
   */
  private final Provider<MobileSession> activeSessionProvider;

  private final Provider<Template> activeTemplateProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<MobileSessionManager> sessionManagerProvider;

  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<UiModeProvider> uiModeProvider;

  private final Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<RecordEventLogger> recordLoggerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Its value ends up in the activity's mainThreadScheduler field, whose setter below carries the
   * MainThreadScheduler qualifier.
   */
  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<RequestStore> requestStoreProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<AirtableHttpClient> airtableHttpClientProvider;

  /**
   * The providers from here down feed the activity's preview and comment adapters and its
   * presenters. Each is resolved exactly once per injectMembers call.
   */
  private final Provider<AttachmentPreviewAdapter> attachmentPreviewAdapterProvider;

  private final Provider<AttachmentCommentsAdapter> attachmentCommentsAdapterProvider;

  private final Provider<AttachmentCommentsPresenter> commentsPresenterProvider;

  private final Provider<FullscreenAttachmentPresenter> fullscreenAttachmentPresenterProvider;

  private final Provider<AnnotatedImagePresenter> annotatedImagePresenterProvider;

  private final Provider<AttachmentCommentOptionsPresenter> attachmentCommentOptionsPresenterProvider;

  private final Provider<AddAnnotationPresenter> addAnnotationPresenterProvider;

  /**
   * Only stores the providers. Nothing is resolved until injectMembers runs, so a missing or
   * failing binding shows up at injection time, not when the injector is built.
   */
  public FullscreenAttachmentActivity_MembersInjector(
      Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<AirtableView> activeViewProvider,
      Provider<Workspace> activeWorkspaceProvider,
      Provider<Application> activeApplicationProvider,
      Provider<Table> activeTableProvider,
      Provider<MobileSession> activeSessionProvider,
      Provider<Template> activeTemplateProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<UiModeProvider> uiModeProvider,
      Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<RecordEventLogger> recordLoggerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<RequestStore> requestStoreProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<AttachmentPreviewAdapter> attachmentPreviewAdapterProvider,
      Provider<AttachmentCommentsAdapter> attachmentCommentsAdapterProvider,
      Provider<AttachmentCommentsPresenter> commentsPresenterProvider,
      Provider<FullscreenAttachmentPresenter> fullscreenAttachmentPresenterProvider,
      Provider<AnnotatedImagePresenter> annotatedImagePresenterProvider,
      Provider<AttachmentCommentOptionsPresenter> attachmentCommentOptionsPresenterProvider,
      Provider<AddAnnotationPresenter> addAnnotationPresenterProvider) {
    this.enterpriseFeatureProvider = enterpriseFeatureProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.genericHttpErrorPublisherProvider = genericHttpErrorPublisherProvider;
    this.activeViewProvider = activeViewProvider;
    this.activeWorkspaceProvider = activeWorkspaceProvider;
    this.activeApplicationProvider = activeApplicationProvider;
    this.activeTableProvider = activeTableProvider;
    this.activeSessionProvider = activeSessionProvider;
    this.activeTemplateProvider = activeTemplateProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.featureFlagDataProvider = featureFlagDataProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.uiModeProvider = uiModeProvider;
    this.userSharedPreferencesRepositoryProvider = userSharedPreferencesRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.recordLoggerProvider = recordLoggerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.requestStoreProvider = requestStoreProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.airtableHttpClientProvider = airtableHttpClientProvider;
    this.attachmentPreviewAdapterProvider = attachmentPreviewAdapterProvider;
    this.attachmentCommentsAdapterProvider = attachmentCommentsAdapterProvider;
    this.commentsPresenterProvider = commentsPresenterProvider;
    this.fullscreenAttachmentPresenterProvider = fullscreenAttachmentPresenterProvider;
    this.annotatedImagePresenterProvider = annotatedImagePresenterProvider;
    this.attachmentCommentOptionsPresenterProvider = attachmentCommentOptionsPresenterProvider;
    this.addAnnotationPresenterProvider = addAnnotationPresenterProvider;
  }

  /**
   * Static entry point that forwards all twenty-nine providers to the constructor in the same
   * order. Its return type is the MembersInjector interface, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<FullscreenAttachmentActivity> create(
      Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<AirtableView> activeViewProvider,
      Provider<Workspace> activeWorkspaceProvider,
      Provider<Application> activeApplicationProvider,
      Provider<Table> activeTableProvider,
      Provider<MobileSession> activeSessionProvider,
      Provider<Template> activeTemplateProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<UiModeProvider> uiModeProvider,
      Provider<UserSharedPreferencesRepository> userSharedPreferencesRepositoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<RecordEventLogger> recordLoggerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<RequestStore> requestStoreProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<AttachmentPreviewAdapter> attachmentPreviewAdapterProvider,
      Provider<AttachmentCommentsAdapter> attachmentCommentsAdapterProvider,
      Provider<AttachmentCommentsPresenter> commentsPresenterProvider,
      Provider<FullscreenAttachmentPresenter> fullscreenAttachmentPresenterProvider,
      Provider<AnnotatedImagePresenter> annotatedImagePresenterProvider,
      Provider<AttachmentCommentOptionsPresenter> attachmentCommentOptionsPresenterProvider,
      Provider<AddAnnotationPresenter> addAnnotationPresenterProvider) {
    return new FullscreenAttachmentActivity_MembersInjector(enterpriseFeatureProvider, sharedPreferencesProvider, genericHttpErrorPublisherProvider, activeViewProvider, activeWorkspaceProvider, activeApplicationProvider, activeTableProvider, activeSessionProvider, activeTemplateProvider, permissionsManagerProvider, sessionManagerProvider, featureFlagDataProvider, userSessionRepositoryProvider, uiModeProvider, userSharedPreferencesRepositoryProvider, navigatorProvider, recordLoggerProvider, exceptionLoggerProvider, mainThreadSchedulerProvider, requestStoreProvider, columnRepositoryProvider, airtableHttpClientProvider, attachmentPreviewAdapterProvider, attachmentCommentsAdapterProvider, commentsPresenterProvider, fullscreenAttachmentPresenterProvider, annotatedImagePresenterProvider, attachmentCommentOptionsPresenterProvider, addAnnotationPresenterProvider);
  }

  /**
   * Writes every member in one pass on the caller's thread. Calling it again on the same activity
   * resolves the providers again and overwrites the fields with whatever they return then.
   */
  @Override
  public void injectMembers(FullscreenAttachmentActivity instance) {
    // Base-activity members come first. The enterprise feature provider, shared preferences and
    // HTTP error publisher are resolved here and set through AirtableBaseActivity's injector.
    AirtableBaseActivity_MembersInjector.injectEnterpriseFeatureProvider(instance, enterpriseFeatureProvider.get());
    AirtableBaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    AirtableBaseActivity_MembersInjector.injectGenericHttpErrorPublisher(instance, genericHttpErrorPublisherProvider.get());
    // These LoggedInAirtableActivity setters receive the Provider objects themselves, not resolved
    // values. No active view, workspace, application, table or template is looked up during
    // injection.
    LoggedInAirtableActivity_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveWorkspaceProvider(instance, activeWorkspaceProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableActivity_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    // The session, by contrast, is resolved now. If its provider throws, the exception leaves
    // injectMembers and the remaining members stay unset.
    LoggedInAirtableActivity_MembersInjector.injectActiveSession(instance, activeSessionProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectActiveTemplateProvider(instance, activeTemplateProvider);
    LoggedInAirtableActivity_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectFeatureFlagDataProvider(instance, featureFlagDataProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUserSessionRepository(instance, userSessionRepositoryProvider.get());
    LoggedInAirtableActivity_MembersInjector.injectUiModeProvider(instance, uiModeProvider.get());
    // RequiresLoginActivity's members follow. With the lines above, this covers the superclass
    // chain before any of the activity's own fields.
    RequiresLoginActivity_MembersInjector.injectUserSharedPreferencesRepository(instance, userSharedPreferencesRepositoryProvider.get());
    RequiresLoginActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // From here on, the activity's own fields are written through this class's static setters, in
    // the same order as the provider fields are declared.
    injectRecordLogger(instance, recordLoggerProvider.get());
    injectExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMainThreadScheduler(instance, mainThreadSchedulerProvider.get());
    injectRequestStore(instance, requestStoreProvider.get());
    injectColumnRepository(instance, columnRepositoryProvider.get());
    injectAirtableHttpClient(instance, airtableHttpClientProvider.get());
    // Each of these lines is a plain field write, so adapters and presenters are not connected to
    // one another here. They only become reachable from the activity's fields.
    injectAttachmentPreviewAdapter(instance, attachmentPreviewAdapterProvider.get());
    injectAttachmentCommentsAdapter(instance, attachmentCommentsAdapterProvider.get());
    injectCommentsPresenter(instance, commentsPresenterProvider.get());
    injectFullscreenAttachmentPresenter(instance, fullscreenAttachmentPresenterProvider.get());
    injectAnnotatedImagePresenter(instance, annotatedImagePresenterProvider.get());
    injectAttachmentCommentOptionsPresenter(instance, attachmentCommentOptionsPresenterProvider.get());
    // Last write. After it, each field named above holds what its provider returned, or the
    // Provider object itself for the five active-object members.
    injectAddAnnotationPresenter(instance, addAnnotationPresenterProvider.get());
  }

  /**
   * Each static setter assigns one field directly, so the target field must be visible to this
   * package. The annotation records the fully qualified name of the field being set.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.detail.attachment.FullscreenAttachmentActivity.recordLogger")
  public static void injectRecordLogger(FullscreenAttachmentActivity instance,
      RecordEventLogger recordLogger) {
    // A direct assignment with no other effect. Calling the setter alone, without injectMembers,
    // sets only this member.
    instance.recordLogger = recordLogger;
  }

  /**
   * Public and static, so any code holding an ExceptionLogger can set this single field without
   * building the whole injector.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.detail.attachment.FullscreenAttachmentActivity.exceptionLogger")
  public static void injectExceptionLogger(FullscreenAttachmentActivity instance,
      ExceptionLogger exceptionLogger) {
    instance.exceptionLogger = exceptionLogger;
  }

  /**
   * The MainThreadScheduler qualifier ties this parameter to that specific Scheduler binding
   * rather than any other Scheduler the graph may hold.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.detail.attachment.FullscreenAttachmentActivity.mainThreadScheduler")
  @MainThreadScheduler
  public static void injectMainThreadScheduler(FullscreenAttachmentActivity instance,
      Scheduler mainThreadScheduler) {
    instance.mainThreadScheduler = mainThreadScheduler;
  }

  /**
   * Sets the request store only. The RequestStore instance comes from requestStoreProvider,
   * resolved once in injectMembers.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.detail.attachment.FullscreenAttachmentActivity.requestStore")
  public static void injectRequestStore(FullscreenAttachmentActivity instance,
      RequestStore requestStore) {
    instance.requestStore = requestStore;
  }

  /**
   * The activity gets its own columnRepository field here, separate from anything the
   * base-activity injectors set above.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.detail.attachment.FullscreenAttachmentActivity.columnRepository")
  public static void injectColumnRepository(FullscreenAttachmentActivity instance,
      ColumnRepository columnRepository) {
    instance.columnRepository = columnRepository;
  }

  /**
   * The HTTP client is resolved once per injection, so the activity keeps whichever
   * AirtableHttpClient instance the provider returned at that time.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.detail.attachment.FullscreenAttachmentActivity.airtableHttpClient")
  public static void injectAirtableHttpClient(FullscreenAttachmentActivity instance,
      AirtableHttpClient airtableHttpClient) {
    instance.airtableHttpClient = airtableHttpClient;
  }

  /**
   * The value comes from attachmentPreviewAdapterProvider. Whether it is a new or shared adapter
   * depends on that provider, not on this setter.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.detail.attachment.FullscreenAttachmentActivity.attachmentPreviewAdapter")
  public static void injectAttachmentPreviewAdapter(FullscreenAttachmentActivity instance,
      AttachmentPreviewAdapter attachmentPreviewAdapter) {
    instance.attachmentPreviewAdapter = attachmentPreviewAdapter;
  }

  /**
   * Like the preview adapter, the comments adapter is only stored in the field; it is not attached
   * to a view here.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.detail.attachment.FullscreenAttachmentActivity.attachmentCommentsAdapter")
  public static void injectAttachmentCommentsAdapter(FullscreenAttachmentActivity instance,
      AttachmentCommentsAdapter attachmentCommentsAdapter) {
    instance.attachmentCommentsAdapter = attachmentCommentsAdapter;
  }

  /**
   * The field is named commentsPresenter, not attachmentCommentsPresenter, so the annotation
   * string and this setter must change together if the field is renamed.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.detail.attachment.FullscreenAttachmentActivity.commentsPresenter")
  public static void injectCommentsPresenter(FullscreenAttachmentActivity instance,
      AttachmentCommentsPresenter commentsPresenter) {
    instance.commentsPresenter = commentsPresenter;
  }

  /**
   * The parameter is typed as FullscreenAttachmentPresenter, so the activity sees only that type,
   * whatever object the provider returns.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.detail.attachment.FullscreenAttachmentActivity.fullscreenAttachmentPresenter")
  public static void injectFullscreenAttachmentPresenter(FullscreenAttachmentActivity instance,
      FullscreenAttachmentPresenter fullscreenAttachmentPresenter) {
    instance.fullscreenAttachmentPresenter = fullscreenAttachmentPresenter;
  }

  /**
   * Sets the annotated image presenter. It is written after the fullscreen presenter, but neither
   * presenter is given the other here.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.detail.attachment.FullscreenAttachmentActivity.annotatedImagePresenter")
  public static void injectAnnotatedImagePresenter(FullscreenAttachmentActivity instance,
      AnnotatedImagePresenter annotatedImagePresenter) {
    instance.annotatedImagePresenter = annotatedImagePresenter;
  }

  /**
   * Sets the presenter for comment options. Its value comes from
   * attachmentCommentOptionsPresenterProvider, the second-to-last provider in the constructor
   * order.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.detail.attachment.FullscreenAttachmentActivity.attachmentCommentOptionsPresenter")
  public static void injectAttachmentCommentOptionsPresenter(FullscreenAttachmentActivity instance,
      AttachmentCommentOptionsPresenter attachmentCommentOptionsPresenter) {
    instance.attachmentCommentOptionsPresenter = attachmentCommentOptionsPresenter;
  }

  /**
   * Last of the activity's own setters, matching the final provider in the constructor and create
   * parameter lists.
   */
  @InjectedFieldSignature("com.telsavik.airtable.activity.detail.attachment.FullscreenAttachmentActivity.addAnnotationPresenter")
  public static void injectAddAnnotationPresenter(FullscreenAttachmentActivity instance,
      AddAnnotationPresenter addAnnotationPresenter) {
    // Adding a new injected field means adding a provider field, a constructor and create
    // parameter, a line in injectMembers and a setter like this one, all in matching order.
    instance.addAnnotationPresenter = addAnnotationPresenter;
  }
}
