/*
 * Unscoped graph joining a session component with Supplier handles for the base-application and
 * workspace graphs, using ActiveModelModule and ModelModule to satisfy ModelProviderDependencies;
 * all three builder inputs must be set before build().
 */
package com.telsavik.airtable.dagger

import dagger.BindsInstance
import dagger.Component
import java.util.function.Supplier

@Component(
    dependencies = [SessionDependencies::class],
    modules = [
        ActiveModelModule::class,
        ModelModule::class,
    ]
)
interface ModelProvider : ModelProviderDependencies {
    @Component.Builder
    interface Builder {
        fun sessionComponent(sessionComponent: SessionDependencies): Builder
        @BindsInstance
        fun baseApplicationComponentProvider(
            baseApplicationComponentProvider: Supplier<BaseApplicationDependency>
        ): Builder
        @BindsInstance
        fun workspaceComponentProvider(
            workspaceComponentProvider: Supplier<WorkspaceDependency>
        ): Builder
        fun build(): ModelProvider
    }
}
