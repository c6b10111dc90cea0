/*
 * Workspace-scoped graph built from one Workspace, exposing it and the single WorkspaceMutator
 * that WorkspaceModule creates per component.
 */
package com.telsavik.airtable.dagger

import com.telsavik.airtable.model.api.Workspace
import dagger.BindsInstance
import dagger.Component

/** The dagger component for a [Workspace] */
@WorkspaceSingleton
@Component(
    modules = [WorkspaceModule::class]
)
interface WorkspaceComponent : WorkspaceDependency {

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun workspace(workspace: Workspace): WorkspaceComponent.Builder

        fun build(): WorkspaceComponent
    }
}
