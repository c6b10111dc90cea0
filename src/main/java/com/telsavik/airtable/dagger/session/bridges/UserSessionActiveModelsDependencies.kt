/*
 * Lists the active session models a dependent component can obtain, each directly and four also
 * through a Provider. A direct call gives one value at that call, while a Provider does the lookup
 * again on each get().
 */
package com.telsavik.airtable.dagger.session.bridges

import com.telsavik.airtable.model.lib.api.AirtableView
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.Table
import com.telsavik.airtable.model.lib.api.Template
import com.telsavik.airtable.model.lib.api.Workspace
import javax.inject.Provider

interface UserSessionActiveModelsDependencies {
    fun activeWorkspace(): Workspace
    fun activeApplication(): Application
    fun activeTable(): Table
    fun activeView(): AirtableView
    fun activeTemplate(): Template

    /**
     * There is no Provider accessor for the template, so it can only be read directly.
     */
    fun activeWorkspaceProvider(): Provider<Workspace>
    fun activeApplicationProvider(): Provider<Application>
    fun activeTableProvider(): Provider<Table>
    fun activeViewProvider(): Provider<AirtableView>
}
