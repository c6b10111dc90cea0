/*
 * Fragment-level injector that gives every fragment it injects the same ObservableResolver. The
 * Builder must receive both a FragmentModule and an ActivityComponent before build succeeds. The
 * module's resolver factory is wrapped in DoubleCheck, so the first get() creates the resolver and
 * later calls return that instance for the life of this component. Each inject overload routes
 * through the AirtableFragment members injector's static setter.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.component.fragment.ApplicationFragment;
import com.telsavik.airtable.component.fragment.ViewSortConfigFragment;
import com.telsavik.airtable.component.fragment.base.AirtableFragment;
import com.telsavik.airtable.component.fragment.base.AirtableFragment_MembersInjector;
import com.telsavik.airtable.sync.ObservableResolver;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerFragmentComponent implements FragmentComponent {
  private Provider<ObservableResolver> resolverProvider;

  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Must run before any inject call, since every inject method reads resolverProvider.
    this.resolverProvider = DoubleCheck.provider(FragmentModule_ResolverFactory.create(builder.fragmentModule));
  }

  @Override
  public void inject(AirtableFragment fragment) {
    injectAirtableFragment(fragment);
  }

  @Override
  public void inject(ApplicationFragment fragment) {
    injectApplicationFragment(fragment);
  }

  @Override
  public void inject(ViewSortConfigFragment fragment) {
    injectViewSortConfigFragment(fragment);
  }

  // Returns the instance for chaining; the inject overloads ignore it.
  private AirtableFragment injectAirtableFragment(AirtableFragment instance) {
    AirtableFragment_MembersInjector.injectResolver(instance, resolverProvider.get());
    return instance;
  }

  // ApplicationFragment goes through the AirtableFragment setter, so only the resolver field
  // declared there is filled.
  private ApplicationFragment injectApplicationFragment(ApplicationFragment instance) {
    AirtableFragment_MembersInjector.injectResolver(instance, resolverProvider.get());
    return instance;
  }

  private ViewSortConfigFragment injectViewSortConfigFragment(ViewSortConfigFragment instance) {
    AirtableFragment_MembersInjector.injectResolver(instance, resolverProvider.get());
    return instance;
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    /**
     * Only checked for presence in build; nothing in this component reads it.
     */
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public FragmentComponent build() {
      // The checks run in this order, so a builder missing both reports the module first.
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // A null argument fails here at once rather than at build.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
