/*
 * Activity-scoped injector built on ApplicationComponent and ActivityModule. It fills only
 * AirtableActivity instances.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.activity.base.AirtableActivity;
import com.telsavik.airtable.annotations.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules =  ActivityModule.class)
public interface ActivityComponent {
    void inject(AirtableActivity airtableActivity);
}
