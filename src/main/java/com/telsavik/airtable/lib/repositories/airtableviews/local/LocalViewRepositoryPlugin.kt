/*
 * Assembles the local view repository by handing each delegate interface to its own plugin. Every
 * plugin is built around the same CoreViewRepository, so they all read and write one shared pair
 * of state flows. The application repository goes only to the active-view-values plugin, as its
 * active application id provider. The members written out here just forward to the core
 * repository.
 */
package com.telsavik.airtable.lib.repositories.airtableviews.local

import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.model.lib.api.AbstractAirtableView
import com.telsavik.airtable.model.lib.api.AirtableView
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Local wrapper for airtableview updates.
 */
@Suppress("ktlint:standard:class-signature")
class LocalViewRepositoryPlugin @Inject constructor(
	private val coreViewRepository: CoreViewRepository,
	applicationRepository: ApplicationRepository,
) : CoreViewRepository,
	GetViewDelegate by GetViewPlugin(
		coreViewRepository = coreViewRepository,
	),
	ReplaceViewsDelegate by ReplaceViewsPlugin(
		coreViewRepository = coreViewRepository,
	),
	StreamActiveViewValuesDelegate by StreamActiveViewValuesPlugin(
		activeApplicationIdProvider = applicationRepository,
		coreViewRepository = coreViewRepository,
	),
	StreamViewDelegate by StreamViewPlugin(
		coreViewRepository = coreViewRepository,
	),
	UpdateActiveViewIdDelegate by UpdateActiveViewIdPlugin(
		coreViewRepository = coreViewRepository,
	),
	UpdateViewColumnDelegate by UpdateViewColumnPlugin(
		coreViewRepository = coreViewRepository,
	),
	UpdateViewRowDelegate by UpdateViewRowPlugin(
		coreViewRepository = coreViewRepository,
	),
	UpdateSingleViewDelegate by UpdateSingleViewPlugin(
		coreViewRepository = coreViewRepository,
	),
	LocalViewRepository {
	

	/**
	 * Returns the core's flow on each access, so a write through this property changes the same
	 * state the plugins observe.
	 */
	override val activeViewId: MutableStateFlow<ViewId>
		get() = coreViewRepository.activeViewId

	/**
	 * Same as activeViewId: this is the core's shared map of views, not a copy held by this class.
	 */
	override val viewsById: MutableStateFlow<Map<ViewId, AbstractAirtableView>>
		get() = coreViewRepository.viewsById

	override fun streamActiveView(): Flow<AirtableView?> =
		coreViewRepository.streamActiveView()

	/**
	 * The lambda gets the current view and returns its replacement; how and whether it is applied
	 * is left to the core repository.
	 */
	override fun updateExistingView(
		viewId: ViewId,
		updateView: (AirtableView) -> AbstractAirtableView,
	) {
		coreViewRepository.updateExistingView(viewId, updateView)
	}
}
