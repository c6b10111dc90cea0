/*
 * Wraps the bound Workspace in a WorkspaceMutator; the scope keeps one mutator per workspace
 * graph.
 */
package com.telsavik.airtable.dagger

import com.telsavik.airtable.model.api.Workspace
import com.telsavik.airtable.model.api.WorkspaceMutator
import dagger.Module
import dagger.Provides

@Module
class WorkspaceModule {
    @WorkspaceSingleton
    @Provides
    fun provideWorkspaceMutator(workspace: Workspace): WorkspaceMutator =
        WorkspaceMutator(workspace)
}
