/*
 * Dagger members injector that fills the resolver field of an AirtableBaseFragment after
 * construction: injectMembers asks the stored provider for an ObservableResolver on each call and
 * hands it to the static injectResolver, which assigns the field directly.
 */
package com.telsavik.airtable.component.fragment.base;

import com.telsavik.airtable.dagger.FragmentInjector;
import com.telsavik.airtable.sync.ObservableResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AirtableBaseFragment_MembersInjector<T extends FragmentInjector> implements
        MembersInjector<AirtableBaseFragment<T>> {
    private final Provider<ObservableResolver> resolverProvider;

    public AirtableBaseFragment_MembersInjector(Provider<ObservableResolver> provider) {
        this.resolverProvider = provider;
    }

    public static <T extends FragmentInjector> MembersInjector<AirtableBaseFragment<T>> create(Provider<ObservableResolver> provider) {
        return new AirtableBaseFragment_MembersInjector<>(provider);
    }

    @Override
    public void injectMembers(AirtableBaseFragment<T> airtableBaseFragment) {
        injectResolver(airtableBaseFragment, this.resolverProvider.get());
    }

    /**
     * Writes the field directly, so resolver must be non-private and reachable from this package;
     * because it is static, other injectors can call it without an instance.
     */
    public static <T extends FragmentInjector> void injectResolver(AirtableBaseFragment<T> airtableBaseFragment, ObservableResolver observableResolver) {
        airtableBaseFragment.resolver = observableResolver;
    }
}
