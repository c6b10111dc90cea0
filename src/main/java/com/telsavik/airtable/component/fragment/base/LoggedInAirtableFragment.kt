package com.telsavik.airtable.component.fragment.base

import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.model.lib.api.AirtableView
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.MobileSession
import com.telsavik.airtable.model.lib.api.Table
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.usersession.MobileSessionMutator

import javax.inject.Inject
import javax.inject.Provider

/**
 * Base for logged-in fragments that adds to FlowFragment's lifecycle wiring injected fields for
 * the active session, its mutator, the session manager, the permissions manager and providers of
 * the current application, table and view. Nothing in this class injects them, so reading one
 * before injection throws.
 */
abstract class LoggedInAirtableFragment : FlowFragment() {
	@Inject
	lateinit var activeApplicationProvider: Provider<Application>

	/**
	 * Calls the provider's get on every read rather than storing the result, as do activeTable and
	 * activeView.
	 */
	val activeApplication: Application
		get() = activeApplicationProvider.get()

	@Inject
	lateinit var activeSession: MobileSession

	@Inject
	lateinit var activeSessionMutator: MobileSessionMutator

	@Inject
	lateinit var activeTableProvider: Provider<Table>

	val activeTable: Table
		get() = activeTableProvider.get()

	@Inject
	lateinit var activeViewProvider: Provider<AirtableView>

	val activeView: AirtableView
		get() = activeViewProvider.get()

	@Inject
	lateinit var permissionsManager: PermissionsManager

	@Inject
	lateinit var sessionManager: MobileSessionManager
}
