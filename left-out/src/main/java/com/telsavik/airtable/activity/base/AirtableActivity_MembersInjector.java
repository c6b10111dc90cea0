/*
 * Fills the resolver field of an AirtableActivity from a Provider. create wraps the provider, and
 * injectMembers asks it for a value on each call and hands that value to the static
 * injectResolver, which does the assignment.
 */
package com.telsavik.airtable.activity.base;

import com.telsavik.airtable.sync.ObservableResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injection methods for {@link AirtableActivity}.
 */
public final class AirtableActivity_MembersInjector implements MembersInjector<AirtableActivity> {
    private final Provider<ObservableResolver> resolverProvider;

    public AirtableActivity_MembersInjector(Provider<ObservableResolver> resolverProvider) {
        this.resolverProvider = resolverProvider;
    }

    public static MembersInjector<AirtableActivity> create(Provider<ObservableResolver> resolverProvider) {
        return new AirtableActivity_MembersInjector(resolverProvider);
    }

    @Override
    public void injectMembers(AirtableActivity instance) {
        injectResolver(instance, resolverProvider.get());
    }

    /**
     * Static and writing the field directly, so it can set the resolver on any AirtableActivity,
     * subclasses included, without an injector instance.
     */
    public static void injectResolver(AirtableActivity instance, ObservableResolver resolver) {
        instance.resolver = resolver;
    }
}
