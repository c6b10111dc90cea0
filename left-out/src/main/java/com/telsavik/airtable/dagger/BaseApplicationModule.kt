/*
 * Supplies the ApplicationMutator by wrapping the bound Application; the scope keeps one mutator
 * per base-application component instance.
 */
package com.telsavik.airtable.dagger

import com.telsavik.airtable.model.api.Application
import com.telsavik.airtable.model.api.ApplicationMutator
import dagger.Module
import dagger.Provides

@Module
class BaseApplicationModule {
    @BaseApplicationSingleton
    @Provides
    fun provideApplicationMutator(application: Application): ApplicationMutator =
        ApplicationMutator(application)
}
