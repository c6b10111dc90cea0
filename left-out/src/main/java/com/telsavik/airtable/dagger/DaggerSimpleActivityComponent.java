/*
 * Injects fields into four activity types, taking an ActivityModule and the application component
 * as inputs. All activities injected through this component share one cached ObservableResolver,
 * while their other fields are fetched from the application component at injection time. Each
 * inject method fills the base activity's resolver first and then the fields of the more specific
 * activity type.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.activity.LoginActivity;
import com.telsavik.airtable.activity.LoginActivity_MembersInjector;
import com.telsavik.airtable.activity.SessionLoaderActivity;
import com.telsavik.airtable.activity.SessionLoaderActivity_MembersInjector;
import com.telsavik.airtable.activity.base.AirtableBaseActivity;
import com.telsavik.airtable.activity.base.AirtableBaseActivity_MembersInjector;
import com.telsavik.airtable.activity.base.LoadsWebClientActivity;
import com.telsavik.airtable.activity.base.LoadsWebClientActivity_MembersInjector;
import com.telsavik.airtable.sync.ObservableResolver;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerSimpleActivityComponent implements SimpleActivityComponent {
  // Source of every dependency except the resolver; it is queried anew on every injection.
  private final ApplicationComponent applicationComponent;

  // DoubleCheck keeps the first resolver the module makes, so every activity injected through this
  // component receives that same object.
  private Provider<ObservableResolver> resolverProvider;

  private DaggerSimpleActivityComponent(ActivityModule activityModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(activityModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ActivityModule activityModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // The module is captured here, and its resolver method runs only on the first get().
    this.resolverProvider = DoubleCheck.provider(ActivityModule_ResolverFactory.create(activityModuleParam));
  }

  // Only the base-class resolver is set here; because Java picks the overload by static type, a
  // subclass passed through this overload gets none of its own fields.
  @Override
  public void inject(AirtableBaseActivity<SimpleActivityComponent> airtableBaseActivity) {
    injectAirtableBaseActivity(airtableBaseActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(LoadsWebClientActivity loadsWebClientActivity) {
    injectLoadsWebClientActivity(loadsWebClientActivity);
  }

  @Override
  public void inject(SessionLoaderActivity sessionLoaderActivity) {
    injectSessionLoaderActivity(sessionLoaderActivity);
  }

  // Returns the instance for chaining; the public inject methods ignore the return value.
  private AirtableBaseActivity<SimpleActivityComponent> injectAirtableBaseActivity(
      AirtableBaseActivity<SimpleActivityComponent> instance) {
    AirtableBaseActivity_MembersInjector.injectResolver(instance, resolverProvider.get());
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    AirtableBaseActivity_MembersInjector.injectResolver(instance, resolverProvider.get());
    // A null from the parent throws NullPointerException before this field is set, leaving the
    // activity with only its resolver injected.
    LoginActivity_MembersInjector.injectNativeModelEventsProxy(instance, Preconditions.checkNotNull(applicationComponent.nativeModelEventsProxy(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private LoadsWebClientActivity injectLoadsWebClientActivity(LoadsWebClientActivity instance) {
    AirtableBaseActivity_MembersInjector.injectResolver(instance, resolverProvider.get());
    LoadsWebClientActivity_MembersInjector.injectMWebClientContainer(instance, Preconditions.checkNotNull(applicationComponent.webClientContainer(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  // Fills fields in class order: the base resolver first, then the web client container that
  // LoadsWebClientActivity also receives, then the three fields specific to this activity.
  private SessionLoaderActivity injectSessionLoaderActivity(SessionLoaderActivity instance) {
    AirtableBaseActivity_MembersInjector.injectResolver(instance, resolverProvider.get());
    LoadsWebClientActivity_MembersInjector.injectMWebClientContainer(instance, Preconditions.checkNotNull(applicationComponent.webClientContainer(), "Cannot return null from a non-@Nullable component method"));
    SessionLoaderActivity_MembersInjector.injectHomescreenLogger(instance, Preconditions.checkNotNull(applicationComponent.homescreenLogger(), "Cannot return null from a non-@Nullable component method"));
    SessionLoaderActivity_MembersInjector.injectModelSyncApiWrapper(instance, Preconditions.checkNotNull(applicationComponent.modelSyncApiWrapper(), "Cannot return null from a non-@Nullable component method"));
    SessionLoaderActivity_MembersInjector.injectViewProjectionsDebugMonitor(instance, Preconditions.checkNotNull(applicationComponent.viewProjectionsDebugMonitor(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  // Public, unlike the builders that implement a component interface; both inputs are mandatory.
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing class if either setter was skipped; unlike
     * the workspace builder, it creates no default module.
     */
    public SimpleActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSimpleActivityComponent(activityModule, applicationComponent);
    }
  }
}
