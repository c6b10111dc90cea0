/*
 * Fragment-scoped injector built on ActivityComponent and FragmentModule. Each inject overload
 * fills one fragment type; the two subclasses receive the resolver declared on AirtableFragment.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.annotations.PerFragment;
import com.telsavik.airtable.component.fragment.ApplicationFragment;
import com.telsavik.airtable.component.fragment.ViewSortConfigFragment;
import com.telsavik.airtable.component.fragment.base.AirtableFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = ActivityComponent.class, modules =  FragmentModule.class)
public interface FragmentComponent {
    void inject(ApplicationFragment fragment);
    void inject(ViewSortConfigFragment fragment);
    void inject(AirtableFragment fragment);
}
