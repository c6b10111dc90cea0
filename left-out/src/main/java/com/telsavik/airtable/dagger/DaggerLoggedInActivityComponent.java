/*
 * Wires the logged-in activities to their dependencies. A Builder takes an ActivityModule and a
 * ModelProvider, and the private constructor keeps both and builds a set of Providers from them.
 * Each public inject overload hands an activity to a private routine, which writes values and
 * Providers into it through the activities' MembersInjector helpers. The resolver is created at
 * most once per component and shared by every activity it injects. The view, table, application,
 * mutator, data manager and template Providers instead run their factories against the
 * ModelProvider on each get(). Build the component through builder() with both inputs set, then
 * call inject on an activity before it uses its injected members.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.activity.ApplicationActivity;
import com.telsavik.airtable.activity.ApplicationActivity_MembersInjector;
import com.telsavik.airtable.activity.DebugSettingsActivity;
import com.telsavik.airtable.activity.DebugSettingsActivity_MembersInjector;
import com.telsavik.airtable.activity.HomescreenActivity;
import com.telsavik.airtable.activity.HomescreenActivity_MembersInjector;
import com.telsavik.airtable.activity.RecordDetailActivity;
import com.telsavik.airtable.activity.RecordDetailActivity_MembersInjector;
import com.telsavik.airtable.activity.addapplication.PreviewApplicationActivity;
import com.telsavik.airtable.activity.addapplication.PreviewApplicationActivity_MembersInjector;
import com.telsavik.airtable.activity.base.AirtableBaseActivity;
import com.telsavik.airtable.activity.base.AirtableBaseActivity_MembersInjector;
import com.telsavik.airtable.activity.base.LoggedInAirtableActivity;
import com.telsavik.airtable.activity.base.LoggedInAirtableActivity_MembersInjector;
import com.telsavik.airtable.activity.detail.AllLinkedRecordsActivity;
import com.telsavik.airtable.activity.detail.AllLinkedRecordsActivity_MembersInjector;
import com.telsavik.airtable.activity.onboarding.OnboardingTemplateGalleryActivity;
import com.telsavik.airtable.activity.onboarding.OnboardingTemplateGalleryActivity_MembersInjector;
import com.telsavik.airtable.model.api.AirtableView;
import com.telsavik.airtable.model.api.Application;
import com.telsavik.airtable.model.api.ApplicationMutator;
import com.telsavik.airtable.model.api.MobileSession;
import com.telsavik.airtable.model.api.MobileSessionMutator;
import com.telsavik.airtable.model.api.Table;
import com.telsavik.airtable.model.api.TableDataManager;
import com.telsavik.airtable.model.api.Template;
import com.telsavik.airtable.richText.activity.EditRichTextActivity;
import com.telsavik.airtable.richText.activity.EditRichTextActivity_MembersInjector;
import com.telsavik.airtable.sync.ObservableResolver;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every injection routine below uses the same order: first the AirtableBaseActivity resolver, then
 * the LoggedInAirtableActivity members, then the members declared by the concrete activity.
 * Members are therefore filled from the base class downward.
 */
public final class DaggerLoggedInActivityComponent implements LoggedInActivityComponent {
    /**
     * Wraps the ModelProvider instance so it can be passed to the factories in initialize, which
     * take a Provider rather than the object itself.
     */
    private Provider<ModelProvider> modelProviderInstanceProvider;
    /**
     * Memoized through DoubleCheck. The first get() creates the resolver from the ActivityModule,
     * and every later get() on this component returns that same object, across all activities
     * injected by it.
     */
    private Provider<ObservableResolver> resolverProvider;
    /**
     * This and the next five Providers are not wrapped in DoubleCheck. Each get() runs its factory
     * against the ModelProvider again instead of returning a value cached here.
     */
    private Provider<AirtableView> provideAirtableViewProvider;
    private Provider<TableDataManager> provideTableDataManagerProvider;
    private Provider<Application> provideApplicationProvider;
    private Provider<ApplicationMutator> provideApplicationMutatorProvider;
    private Provider<Table> provideTableProvider;
    private Provider<Template> provideActiveTemplateProvider;
    /**
     * Kept for getLoggedInViewComponent, which builds a view component from it on every call.
     */
    private final ActivityModule activityModule;
    /**
     * Held directly as well as wrapped because the session helpers and the per-activity extras
     * (gson, logger, debug settings and the like) call its methods without going through a
     * Provider.
     */
    private final ModelProvider modelProvider;

    /**
     * Only reachable through Builder.build, which has already rejected a missing module or model
     * provider, so both parameters are non-null here.
     */
    private DaggerLoggedInActivityComponent(ActivityModule activityModuleParam, ModelProvider modelProviderParam) {
        this.modelProvider = modelProviderParam;
        this.activityModule = activityModuleParam;
        // Runs after both fields are set. initialize reads only its parameters, but the inject
        // routines later use the fields and the Providers together.
        this.initialize(activityModuleParam, modelProviderParam);
    }

    /**
     * Entry point for creating the component. The returned Builder must receive both
     * activityModule and modelProvider before build succeeds.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Not cached. Each injection calls this once and gets its own result from
     * ActivityModule_ViewComponentFactory, built from the same module and model provider.
     */
    private LoggedInViewComponent getLoggedInViewComponent() {
        return ActivityModule_ViewComponentFactory.viewComponent(this.activityModule, this.modelProvider);
    }

    /**
     * Asks the ModelProvider for the session on each call. injectOnboardingTemplateGalleryActivity
     * calls it twice, once for the LoggedInAirtableActivity field and once for the onboarding
     * field, so those two fields hold whatever the two separate calls return.
     */
    private MobileSession getMobileSession() {
        return LoggedInModule_Companion_ProvideMobileSessionFactory.provideMobileSession(this.modelProvider);
    }

    /**
     * Same pattern as getMobileSession; only the onboarding injection uses it.
     */
    private MobileSessionMutator getMobileSessionMutator() {
        return LoggedInModule_Companion_ProvideMobileSessionMutatorFactory.provideMobileSessionMutator(this.modelProvider);
    }

    /**
     * Order matters here. modelProviderInstanceProvider must be assigned before the six
     * LoggedInModule factories are created, because each factory receives that field's current
     * value when it is created. Moving those lines above the assignment would hand them null.
     */
    private void initialize(ActivityModule activityModuleParam, ModelProvider modelProviderParam) {
        // The resolver factory depends only on the ActivityModule, so it can be set up before the
        // model provider wrapper.
        this.resolverProvider = DoubleCheck.provider(ActivityModule_ResolverFactory.create(activityModuleParam));
        this.modelProviderInstanceProvider = InstanceFactory.create(modelProviderParam);
        this.provideAirtableViewProvider = LoggedInModule_Companion_ProvideAirtableViewFactory.create(this.modelProviderInstanceProvider);
        this.provideTableDataManagerProvider = LoggedInModule_Companion_ProvideTableDataManagerFactory.create(this.modelProviderInstanceProvider);
        this.provideApplicationProvider = LoggedInModule_Companion_ProvideApplicationFactory.create(this.modelProviderInstanceProvider);
        this.provideApplicationMutatorProvider = LoggedInModule_Companion_ProvideApplicationMutatorFactory.create(this.modelProviderInstanceProvider);
        this.provideTableProvider = LoggedInModule_Companion_ProvideTableFactory.create(this.modelProviderInstanceProvider);
        this.provideActiveTemplateProvider = LoggedInModule_Companion_ProvideActiveTemplateFactory.create(this.modelProviderInstanceProvider);
    }

    /**
     * Java picks among these overloads by the static type of the argument. A concrete activity
     * passed through an AirtableBaseActivity reference gets only the resolver. One passed as
     * LoggedInAirtableActivity gets only the shared logged-in members, not the extras of its own
     * class.
     */
    public void inject(final AirtableBaseActivity<LoggedInActivityComponent> activity) {
        this.injectAirtableBaseActivity(activity);
    }

    /**
     * Each public overload delegates to the matching private routine and ignores the instance it
     * returns.
     */
    public void inject(final OnboardingTemplateGalleryActivity activity) {
        this.injectOnboardingTemplateGalleryActivity(activity);
    }

    public void inject(final HomescreenActivity activity) {
        this.injectHomescreenActivity(activity);
    }

    public void inject(final ApplicationActivity activity) {
        this.injectApplicationActivity(activity);
    }

    public void inject(final LoggedInAirtableActivity activity) {
        this.injectLoggedInAirtableActivity(activity);
    }

    public void inject(final PreviewApplicationActivity activity) {
        this.injectPreviewApplicationActivity(activity);
    }

    public void inject(final EditRichTextActivity activity) {
        this.injectEditRichTextActivity(activity);
    }

    public void inject(final RecordDetailActivity activity) {
        this.injectRecordDetailActivity(activity);
    }

    public void inject(final AllLinkedRecordsActivity activity) {
        this.injectAllLinkedRecordsActivity(activity);
    }

    public void inject(final DebugSettingsActivity activity) {
        this.injectDebugSettingsActivity(activity);
    }

    /**
     * Fills only the resolver field. resolverProvider.get() returns the component-wide instance,
     * so repeated injections share it.
     */
    private AirtableBaseActivity<LoggedInActivityComponent> injectAirtableBaseActivity(AirtableBaseActivity<LoggedInActivityComponent> instance) {
        AirtableBaseActivity_MembersInjector.injectResolver(instance, this.resolverProvider.get());
        return instance;
    }

    /**
     * Gets the widest set of members here: the shared logged-in set plus a Gson, the session and
     * its mutator, and the sync API wrapper.
     */
    private OnboardingTemplateGalleryActivity injectOnboardingTemplateGalleryActivity(
            OnboardingTemplateGalleryActivity instance) {
        AirtableBaseActivity_MembersInjector.injectResolver(instance, this.resolverProvider.get());
        // The active view, data manager, application, mutator, table and template are passed as
        // Providers, not values, so the activity obtains them when it calls get() rather than at
        // injection time.
        LoggedInAirtableActivity_MembersInjector.injectActiveViewProvider(instance, this.provideAirtableViewProvider);
        LoggedInAirtableActivity_MembersInjector.injectActiveTableDataManagerProvider(instance, this.provideTableDataManagerProvider);
        LoggedInAirtableActivity_MembersInjector.injectActiveApplicationProvider(instance, this.provideApplicationProvider);
        LoggedInAirtableActivity_MembersInjector.injectActiveApplicationMutatorProvider(instance, this.provideApplicationMutatorProvider);
        LoggedInAirtableActivity_MembersInjector.injectActiveTableProvider(instance, this.provideTableProvider);
        // getLoggedInViewComponent and getMobileSession are evaluated here, so these two members
        // are plain values obtained once at injection.
        LoggedInAirtableActivity_MembersInjector.injectLoggedInViewComponent(instance, this.getLoggedInViewComponent());
        LoggedInAirtableActivity_MembersInjector.injectActiveSession(instance, this.getMobileSession());
        LoggedInAirtableActivity_MembersInjector.injectActiveTemplateProvider(instance, this.provideActiveTemplateProvider);
        // Preconditions.checkNotNull throws a NullPointerException with the given message if
        // gson() returns null. Injection then stops partway, and the fields written above stay
        // set.
        OnboardingTemplateGalleryActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(this.modelProvider.gson(), "Cannot return null from a non-@Nullable component method"));
        // A second call to getMobileSession, separate from the one made for the shared session
        // field.
        OnboardingTemplateGalleryActivity_MembersInjector.injectMobileSession(instance, this.getMobileSession());
        OnboardingTemplateGalleryActivity_MembersInjector.injectSessionMutator(instance, this.getMobileSessionMutator());
        OnboardingTemplateGalleryActivity_MembersInjector.injectModelSyncApiWrapper(instance, Preconditions.checkNotNull(this.modelProvider.modelSyncApiWrapper(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Shared logged-in members, then only a Gson that is checked for null.
     */
    private HomescreenActivity injectHomescreenActivity(HomescreenActivity instance) {
        AirtableBaseActivity_MembersInjector.injectResolver(instance, this.resolverProvider.get());
        LoggedInAirtableActivity_MembersInjector.injectActiveViewProvider(instance, this.provideAirtableViewProvider);
        LoggedInAirtableActivity_MembersInjector.injectActiveTableDataManagerProvider(instance, this.provideTableDataManagerProvider);
        LoggedInAirtableActivity_MembersInjector.injectActiveApplicationProvider(instance, this.provideApplicationProvider);
        LoggedInAirtableActivity_MembersInjector.injectActiveApplicationMutatorProvider(instance, this.provideApplicationMutatorProvider);
        LoggedInAirtableActivity_MembersInjector.injectActiveTableProvider(instance, this.provideTableProvider);
        LoggedInAirtableActivity_MembersInjector.injectLoggedInViewComponent(instance, this.getLoggedInViewComponent());
        LoggedInAirtableActivity_MembersInjector.injectActiveSession(instance, this.getMobileSession());
        LoggedInAirtableActivity_MembersInjector.injectActiveTemplateProvider(instance, this.provideActiveTemplateProvider);
        HomescreenActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(this.modelProvider.gson(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Shared logged-in members plus the base logger. A null logger throws after the shared fields
     * are already written.
     */
    private ApplicationActivity injectApplicationActivity(ApplicationActivity instance) {
        AirtableBaseActivity_MembersInjector.injectResolver(instance, this.resolverProvider.get());
        LoggedInAirtableActivity_MembersInjector.injectActiveViewProvider(instance, this.provideAirtableViewProvider);
        LoggedInAirtableActivity_MembersInjector.injectActiveTableDataManagerProvider(instance, this.provideTableDataManagerProvider);
        LoggedInAirtableActivity_MembersInjector.injectActiveApplicationProvider(instance, this.provideApplicationProvider);
        LoggedInAirtableActivity_MembersInjector.injectActiveApplicationMutatorProvider(instance, this.provideApplicationMutatorProvider);
        LoggedInAirtableActivity_MembersInjector.injectActiveTableProvider(instance, this.provideTableProvider);
        LoggedInAirtableActivity_MembersInjector.injectLoggedInViewComponent(instance, this.getLoggedInViewComponent());
        LoggedInAirtableActivity_MembersInjector.injectActiveSession(instance, this.getMobileSession());
        LoggedInAirtableActivity_MembersInjector.injectActiveTemplateProvider(instance, this.provideActiveTemplateProvider);
        ApplicationActivity_MembersInjector.injectApplicationLogger(instance, Preconditions.checkNotNull(this.modelProvider.baseLogger(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Injects only the members LoggedInAirtableActivity declares. This is also all that any
     * subclass passed through a LoggedInAirtableActivity reference receives.
     */
    private LoggedInAirtableActivity injectLoggedInAirtableActivity(LoggedInAirtableActivity instance) {
        AirtableBaseActivity_MembersInjector.injectResolver(instance, this.resolverProvider.get());
        LoggedInAirtableActivity_MembersInjector.injectActiveViewProvider(instance, this.provideAirtableViewProvider);
        LoggedInAirtableActivity_MembersInjector.injectActiveTableDataManagerProvider(instance, this.provideTableDataManagerProvider);
        LoggedInAirtableActivity_MembersInjector.injectActiveApplicationProvider(instance, this.provideApplicationProvider);
        LoggedInAirtableActivity_MembersInjector.injectActiveApplicationMutatorProvider(instance, this.provideApplicationMutatorProvider);
        LoggedInAirtableActivity_MembersInjector.injectActiveTableProvider(instance, this.provideTableProvider);
        LoggedInAirtableActivity_MembersInjector.injectLoggedInViewComponent(instance, this.getLoggedInViewComponent());
        LoggedInAirtableActivity_MembersInjector.injectActiveSession(instance, this.getMobileSession());
        LoggedInAirtableActivity_MembersInjector.injectActiveTemplateProvider(instance, this.provideActiveTemplateProvider);
        return instance;
    }

    /**
     * Same extra as ApplicationActivity: the shared set plus the non-null base logger.
     */
    private PreviewApplicationActivity injectPreviewApplicationActivity(PreviewApplicationActivity instance) {
        AirtableBaseActivity_MembersInjector.injectResolver(instance, this.resolverProvider.get());
        LoggedInAirtableActivity_MembersInjector.injectActiveViewProvider(instance, this.provideAirtableViewProvider);
        LoggedInAirtableActivity_MembersInjector.injectActiveTableDataManagerProvider(instance, this.provideTableDataManagerProvider);
        LoggedInAirtableActivity_MembersInjector.injectActiveApplicationProvider(instance, this.provideApplicationProvider);
        LoggedInAirtableActivity_MembersInjector.injectActiveApplicationMutatorProvider(instance, this.provideApplicationMutatorProvider);
        LoggedInAirtableActivity_MembersInjector.injectActiveTableProvider(instance, this.provideTableProvider);
        LoggedInAirtableActivity_MembersInjector.injectLoggedInViewComponent(instance, this.getLoggedInViewComponent());
        LoggedInAirtableActivity_MembersInjector.injectActiveSession(instance, this.getMobileSession());
        LoggedInAirtableActivity_MembersInjector.injectActiveTemplateProvider(instance, this.provideActiveTemplateProvider);
        PreviewApplicationActivity_MembersInjector.injectApplicationLogger(instance, Preconditions.checkNotNull(this.modelProvider.baseLogger(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Shared set plus the web content helper from the ModelProvider, checked for null.
     */
    private EditRichTextActivity injectEditRichTextActivity(EditRichTextActivity instance) {
        AirtableBaseActivity_MembersInjector.injectResolver(instance, this.resolverProvider.get());
        LoggedInAirtableActivity_MembersInjector.injectActiveViewProvider(instance, this.provideAirtableViewProvider);
        LoggedInAirtableActivity_MembersInjector.injectActiveTableDataManagerProvider(instance, this.provideTableDataManagerProvider);
        LoggedInAirtableActivity_MembersInjector.injectActiveApplicationProvider(instance, this.provideApplicationProvider);
        LoggedInAirtableActivity_MembersInjector.injectActiveApplicationMutatorProvider(instance, this.provideApplicationMutatorProvider);
        LoggedInAirtableActivity_MembersInjector.injectActiveTableProvider(instance, this.provideTableProvider);
        LoggedInAirtableActivity_MembersInjector.injectLoggedInViewComponent(instance, this.getLoggedInViewComponent());
        LoggedInAirtableActivity_MembersInjector.injectActiveSession(instance, this.getMobileSession());
        LoggedInAirtableActivity_MembersInjector.injectActiveTemplateProvider(instance, this.provideActiveTemplateProvider);
        EditRichTextActivity_MembersInjector.injectWebContentUtil(instance, Preconditions.checkNotNull(this.modelProvider.webContentUtil(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Adds two extras in order: the sync API wrapper, then the table component lookup function. If
     * the wrapper is null, the lookup is never injected.
     */
    private RecordDetailActivity injectRecordDetailActivity(RecordDetailActivity instance) {
        AirtableBaseActivity_MembersInjector.injectResolver(instance, this.resolverProvider.get());
        LoggedInAirtableActivity_MembersInjector.injectActiveViewProvider(instance, this.provideAirtableViewProvider);
        LoggedInAirtableActivity_MembersInjector.injectActiveTableDataManagerProvider(instance, this.provideTableDataManagerProvider);
        LoggedInAirtableActivity_MembersInjector.injectActiveApplicationProvider(instance, this.provideApplicationProvider);
        LoggedInAirtableActivity_MembersInjector.injectActiveApplicationMutatorProvider(instance, this.provideApplicationMutatorProvider);
        LoggedInAirtableActivity_MembersInjector.injectActiveTableProvider(instance, this.provideTableProvider);
        LoggedInAirtableActivity_MembersInjector.injectLoggedInViewComponent(instance, this.getLoggedInViewComponent());
        LoggedInAirtableActivity_MembersInjector.injectActiveSession(instance, this.getMobileSession());
        LoggedInAirtableActivity_MembersInjector.injectActiveTemplateProvider(instance, this.provideActiveTemplateProvider);
        // Uses the same modelSyncApiWrapper() source as the onboarding activity but injects it
        // under this activity's own member.
        RecordDetailActivity_MembersInjector.injectModelSyncApi(instance, Preconditions.checkNotNull(this.modelProvider.modelSyncApiWrapper(), "Cannot return null from a non-@Nullable component method"));
        RecordDetailActivity_MembersInjector.injectGetTableComponentById(instance, Preconditions.checkNotNull(this.modelProvider.tableComponentByIdFunction(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Shared set plus the column type provider factory, checked for null.
     */
    private AllLinkedRecordsActivity injectAllLinkedRecordsActivity(AllLinkedRecordsActivity instance) {
        AirtableBaseActivity_MembersInjector.injectResolver(instance, this.resolverProvider.get());
        LoggedInAirtableActivity_MembersInjector.injectActiveViewProvider(instance, this.provideAirtableViewProvider);
        LoggedInAirtableActivity_MembersInjector.injectActiveTableDataManagerProvider(instance, this.provideTableDataManagerProvider);
        LoggedInAirtableActivity_MembersInjector.injectActiveApplicationProvider(instance, this.provideApplicationProvider);
        LoggedInAirtableActivity_MembersInjector.injectActiveApplicationMutatorProvider(instance, this.provideApplicationMutatorProvider);
        LoggedInAirtableActivity_MembersInjector.injectActiveTableProvider(instance, this.provideTableProvider);
        LoggedInAirtableActivity_MembersInjector.injectLoggedInViewComponent(instance, this.getLoggedInViewComponent());
        LoggedInAirtableActivity_MembersInjector.injectActiveSession(instance, this.getMobileSession());
        LoggedInAirtableActivity_MembersInjector.injectActiveTemplateProvider(instance, this.provideActiveTemplateProvider);
        AllLinkedRecordsActivity_MembersInjector.injectColumnTypeProviderFactory(instance, Preconditions.checkNotNull(this.modelProvider.typeProviderFactory(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The writer is injected before the reader, so a null writer throws before the reader is ever
     * requested.
     */
    private DebugSettingsActivity injectDebugSettingsActivity(DebugSettingsActivity instance) {
        AirtableBaseActivity_MembersInjector.injectResolver(instance, this.resolverProvider.get());
        LoggedInAirtableActivity_MembersInjector.injectActiveViewProvider(instance, this.provideAirtableViewProvider);
        LoggedInAirtableActivity_MembersInjector.injectActiveTableDataManagerProvider(instance, this.provideTableDataManagerProvider);
        LoggedInAirtableActivity_MembersInjector.injectActiveApplicationProvider(instance, this.provideApplicationProvider);
        LoggedInAirtableActivity_MembersInjector.injectActiveApplicationMutatorProvider(instance, this.provideApplicationMutatorProvider);
        LoggedInAirtableActivity_MembersInjector.injectActiveTableProvider(instance, this.provideTableProvider);
        LoggedInAirtableActivity_MembersInjector.injectLoggedInViewComponent(instance, this.getLoggedInViewComponent());
        LoggedInAirtableActivity_MembersInjector.injectActiveSession(instance, this.getMobileSession());
        LoggedInAirtableActivity_MembersInjector.injectActiveTemplateProvider(instance, this.provideActiveTemplateProvider);
        DebugSettingsActivity_MembersInjector.injectDebugSettingsWriter(instance, Preconditions.checkNotNull(this.modelProvider.debugSettingsWriter(), "Cannot return null from a non-@Nullable component method"));
        DebugSettingsActivity_MembersInjector.injectDebugSettingsReader(instance, Preconditions.checkNotNull(this.modelProvider.debugSettingsReader(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Collects the two required inputs. Setters return the Builder for chaining and can be called
     * in any order or more than once, with the last value kept.
     */
    public static final class Builder {
        private ActivityModule activityModule;
        private ModelProvider modelProvider;

        private Builder() {
        }

        /**
         * checkNotNull rejects a null module immediately with a NullPointerException instead of
         * waiting for build.
         */
        public Builder activityModule(ActivityModule activityModuleParam) {
            this.activityModule = Preconditions.checkNotNull(activityModuleParam);
            return this;
        }

        /**
         * Same immediate null check as activityModule.
         */
        public Builder modelProvider(ModelProvider modelProviderParam) {
            this.modelProvider = Preconditions.checkNotNull(modelProviderParam);
            return this;
        }

        /**
         * checkBuilderRequirement throws an IllegalStateException naming the class if a setter was
         * never called. The module is checked first, so with both missing the error names
         * ActivityModule.
         */
        public LoggedInActivityComponent build() {
            Preconditions.checkBuilderRequirement(this.activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(this.modelProvider, ModelProvider.class);
            // Each build creates a new component with its own memoized resolver, so activities
            // injected by different components do not share a resolver.
            return new DaggerLoggedInActivityComponent(this.activityModule, this.modelProvider);
        }
    }
}
