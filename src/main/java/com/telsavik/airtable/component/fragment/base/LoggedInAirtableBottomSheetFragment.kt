/*
 * Bottom-sheet base for logged-in screens whose injected fields give subclasses the active
 * session, a permissions manager and providers of the current application, table and view, filled
 * in by legacyInject after the parent's own injection.
 */
package com.telsavik.airtable.component.fragment.base

import com.telsavik.airtable.dagger.LoggedInFragmentComponent
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.model.lib.api.AirtableView
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.MobileSession
import com.telsavik.airtable.model.lib.api.Table

import javax.inject.Inject
import javax.inject.Provider

abstract class LoggedInAirtableBottomSheetFragment : AirtableBaseBottomSheetFragment() {
	@Inject
	lateinit var activeApplicationProvider: Provider<Application>

	/**
	 * Each read calls the provider again instead of keeping one value here.
	 */
	val activeApplication: Application
		get() = activeApplicationProvider.get()

	@Inject
	lateinit var activeSession: MobileSession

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

	override fun legacyInject() {
		super.legacyInject()
		// With a null injector the inject call is skipped, the lateinit fields stay unset and
		// reading any of them throws.
		val injector: LoggedInFragmentComponent? = this.injector
		injector?.inject(this)
	}
}
