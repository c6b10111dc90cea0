/*
 * Builds the scoped base-application graph: the builder must receive an Application before
 * build(), and the graph exposes it plus one scoped ApplicationMutator made from it.
 */
package com.telsavik.airtable.dagger

import com.telsavik.airtable.model.api.Application
import dagger.BindsInstance
import dagger.Component

/** The dagger component for the base application */
@BaseApplicationSingleton
@Component(
    modules = [
        BaseApplicationModule::class,
    ]
)
interface BaseApplicationComponent : BaseApplicationDependency {

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun baseApplication(application: Application): Builder

        fun build(): BaseApplicationComponent
    }
}
