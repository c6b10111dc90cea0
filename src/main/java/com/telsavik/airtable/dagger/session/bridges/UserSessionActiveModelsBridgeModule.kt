/*
 * Supplies Dagger with the workspace, base, table, view and template held by MobileSessionManager,
 * plus the current session from UserSessionRepository. No binding is scoped, so Dagger calls the
 * matching method each time one is injected and reads the manager's state at that moment.
 */
package com.telsavik.airtable.dagger.session.bridges

import com.telsavik.airtable.model.lib.api.AirtableView
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.MobileSession
import com.telsavik.airtable.model.lib.api.Table
import com.telsavik.airtable.model.lib.api.Template
import com.telsavik.airtable.model.lib.api.Workspace
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.usersession.UserSessionRepository
import dagger.Module
import dagger.Provides

/**
 * Provides the currently active app-session models and the current user session.
 */
@Module
class UserSessionActiveModelsBridgeModule {

    /**
     * The five active-model providers assert non-null, so resolving one while that model is unset
     * throws NullPointerException; request them only after the manager has set it.
     */
    @Provides
    fun provideActiveWorkspace(userSessionManager: MobileSessionManager): Workspace {
        return userSessionManager.activeWorkspace!!
    }

    @Provides
    fun provideActiveBaseApplication(sessionManager: MobileSessionManager): Application {
        return sessionManager.activeApplication!!
    }

    @Provides
    fun provideActiveTable(sessionManager: MobileSessionManager): Table {
        return sessionManager.activeTable!!
    }

    @Provides
    fun provideActiveView(sessionManager: MobileSessionManager): AirtableView {
        return sessionManager.activeView!!
    }

    @Provides
    fun provideActiveTemplate(sessionManager: MobileSessionManager): Template {
        return sessionManager.activeTemplate!!
    }
    /**
     * Unlike the providers above, this returns the repository's value with no null assertion.
     */
    @Provides
    fun provideActiveSession(userSessionRepository: UserSessionRepository): MobileSession {
        return userSessionRepository.getCurrentUserSession()
    }
}
