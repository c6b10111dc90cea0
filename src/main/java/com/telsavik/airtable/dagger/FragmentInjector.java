package com.telsavik.airtable.dagger;

/**
 * Marker interface for fragment injector subcomponents. The actual injection methods are
 * declared in the interfaces that extend it.
 */
public interface FragmentInjector<T extends FragmentInjector> {
}
