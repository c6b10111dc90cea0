/*
 * A fragment-scoped Dagger component built from FragmentModule alone, with no dependencies or
 * inject overloads.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.annotations.PerFragment;

import dagger.Component;

@PerFragment
@Component(
    modules = {
        FragmentModule.class,
    }
)
public interface SimpleFragmentComponent extends FragmentInjector<SimpleFragmentComponent> {
}
