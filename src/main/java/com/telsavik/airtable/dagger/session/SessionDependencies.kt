/*
 * Declares accessors for session-level services, so code holding a component that implements this
 * interface can pull them directly instead of being injected. Six of the returned types are
 * interfaces whose implementations SessionModule binds. The permissions manager and the three
 * session objects must come from other bindings.
 */
package com.telsavik.airtable.dagger.session

import com.telsavik.airtable.activity.detail.attachment.list.CellAttachmentPresenter
import com.telsavik.airtable.lib.EnterpriseRepository
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.model.api.ApplicationLoader
import com.telsavik.airtable.model.lib.api.MobileSession
import com.telsavik.airtable.model.lib.featureflag.EnterpriseFeatureProvider
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.model.session.SessionLaunchUtility
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.usersession.MobileSessionMutator

interface SessionDependencies {
    /**
     * PermissionsManager and the session, session manager and mutator have no binding in
     * SessionModule, so the graph must supply them from another module or an injectable
     * constructor.
     */
    fun permissionsManager(): PermissionsManager

    fun sessionManager(): MobileSessionManager

    fun session(): MobileSession

    fun sessionMutator(): MobileSessionMutator

    fun sessionLaunchUtility(): SessionLaunchUtility

    fun enterpriseRepository(): EnterpriseRepository

    fun enterpriseFeatureProvider(): EnterpriseFeatureProvider

    fun featureFlagDataProvider(): FeatureFlagDataProvider

    fun cellAttachmentPresenter(): CellAttachmentPresenter

    fun applicationLoader(): ApplicationLoader
}
