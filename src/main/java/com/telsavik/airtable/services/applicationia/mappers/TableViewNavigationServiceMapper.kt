/*
 * Turns tables and their view sections into navigation metadata. generateViewListForTables loads
 * each table's views, and createListSection builds pinned sections, then the other user sections,
 * then a default section for views that no section lists. Two mutable id-to-view maps go to
 * toViewSectionMetadata, which removes each view as it places it, so a view appears at most once
 * per map. toViewMetadata then flattens each view and resolves the individual owner of a personal
 * view through the app blanket.
 */
package com.telsavik.airtable.services.applicationia.mappers

import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.ViewSectionId
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository
import com.telsavik.airtable.model.lib.api.AirtableView
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.AppBlanketIndividualCollaboratorInfo
import com.telsavik.airtable.model.lib.api.AppBlanketUserGroupInfo
import com.telsavik.airtable.model.lib.api.Table
import com.telsavik.airtable.model.lib.api.ViewSection
import com.telsavik.airtable.model.lib.applicationia.TableMetadata
import com.telsavik.airtable.model.lib.applicationia.ViewMetadata
import com.telsavik.airtable.model.lib.applicationia.ViewSectionMetadata
import com.telsavik.airtable.model.lib.utils.isPersonalByOtherUser
import com.telsavik.airtable.model.lib.utils.getMoreViewSectionId

object TableViewNavigationServiceMapper {

	/**
	 * The repository is called once per table, in table order, and the output has one
	 * TableMetadata per input table.
	 */
	fun generateViewListForTables(
		viewRepository: ViewRepository,
		tables: List<Table>,
		sessionUserId: String,
		showPersonalViewsByOtherUsers: Boolean,
		appBlanket: AppBlanket?,
	): List<TableMetadata> =
		tables.map { table ->
			generateViewListForTable(
				table,
				viewRepository.getViewsByIds(table.viewIds.toList()),
				sessionUserId,
				showPersonalViewsByOtherUsers,
				appBlanket
			)
		}

	private fun generateViewListForTable(
		table: Table,
		views: List<AirtableView>,
		sessionUserId: String,
		showPersonalViewsByOtherUsers: Boolean,
		appBlanket: AppBlanket?,
	): TableMetadata =
		TableMetadata(
			tableId = table.id,
			name = table.name,
			sections = createListSection(
				views = views,
				viewSections = table.viewSections.toList(),
				sessionUserId = sessionUserId,
				showPersonalViewsByOtherUsers = showPersonalViewsByOtherUsers,
				appBlanket = appBlanket,
				defaultMoreViewSectionId = table.getMoreViewSectionId(),
			)
		)

	private fun createListSection(
		views: List<AirtableView>,
		viewSections: List<ViewSection>,
		sessionUserId: String,
		showPersonalViewsByOtherUsers: Boolean,
		appBlanket: AppBlanket?,
		defaultMoreViewSectionId: ViewSectionId,
	): List<ViewSectionMetadata> {
		// Pinned candidates are the views listed in the first pinned section, taken before the
		// personal-view filter, so another user's personal view still shows in pinned sections.
		val viewsMapPinned = views.filter {
			it.isInPinnedSection(viewSections)
		}.associateBy { it.id }
			.toMutableMap()

		// Holds the views the session user may see. Once an unpinned section removes a view, it
		// cannot reappear in a later section or in the default section, whose order follows the
		// repository list.
		val viewsMap =
			views.filter { showPersonalViewsByOtherUsers || !it.isPersonalByOtherUser(sessionUserId) }
				.associateBy { it.id }
				.toMutableMap()
		// Example: views A, B, C, pinned order [A] and one unpinned section ordered [B, A] give a
		// pinned section [A], the unpinned section [B, A] with A flagged pinned, and a default
		// section [C]. With no leftovers the default section is null and filterNotNull drops it.
		return viewSections.filter { viewSection -> viewSection.isPinned }
			.toViewSectionMetadata(viewsMapPinned, appBlanket, defaultMoreViewSectionId) { true }
			.plus(
				viewSections.filter { viewSection -> !viewSection.isPinned }
					.toViewSectionMetadata(viewsMap, appBlanket, defaultMoreViewSectionId) { view ->
						view.isInPinnedSection(viewSections)
					}
			)
			.plus(
				viewsMap.takeIf { it.isNotEmpty() }?.let { map ->
					ViewSectionMetadata.DefaultViewSection(
						views = map.values.toList().map { view ->
							view.toViewMetadata(
								appBlanket = appBlanket,
								isPinned = view.isInPinnedSection(viewSections),
								isInPinnedSection = false,
							)
						}
					)
				}
			)
			.filterNotNull()
	}

	/**
	 * Views follow viewOrder. Ids missing from the map, already taken by an earlier section or
	 * repeated are skipped. isMoreSection marks the section whose id equals the table's
	 * more-section id.
	 */
	private fun List<ViewSection>.toViewSectionMetadata(
		viewsMap: MutableMap<ViewId, AirtableView>,
		appBlanket: AppBlanket?,
		defaultMoreViewSectionId: ViewSectionId,
		isPinnedView: (view: AirtableView) -> Boolean,
	): List<ViewSectionMetadata> = map { viewSection ->
		ViewSectionMetadata.UserCreatedViewSection(
			viewSectionId = viewSection.id,
			name = viewSection.name,
			views = viewSection.viewOrder
				.mapNotNull { viewId ->
					viewsMap.remove(viewId)?.let { view ->
						view.toViewMetadata(
							appBlanket = appBlanket,
							isPinned = isPinnedView(view),
							isInPinnedSection = viewSection.isPinned,
						)
					}
				},
			isPinned = viewSection.isPinned,
			isMoreSection = viewSection.id == defaultMoreViewSectionId,
		)
	}

	/**
	 * A missing name or type becomes an empty string, and a missing lock counts as unlocked.
	 */
	private fun AirtableView.toViewMetadata(
		appBlanket: AppBlanket?,
		isPinned: Boolean,
		isInPinnedSection: Boolean,
	) = ViewMetadata(
		viewId = this.id,
		name = this.name ?: "",
		viewType = this.type ?: "",
		viewTypeIcon = this.typeIconResource,
		viewTypeColor = this.typeColorResource,
		isViewableOnMobile = this.isViewableOnMobile(),
		collaboratorInfo = appBlanket?.getPersonalViewInfo(this.personalForUserId),
		isPinned = isPinned,
		isInPinnedSection = isInPinnedSection,
		isLocked = this.lock?.isLocked ?: false,
	)

	/**
	 * Returns info only for a personal view whose owner resolves to an individual collaborator. No
	 * owner, a user group or any other result gives null.
	 */
	private fun AppBlanket.getPersonalViewInfo(viewOwnerId: String?): AppBlanketIndividualCollaboratorInfo? {
		if (viewOwnerId == null) return null
		val collaboratorInfo = getCollaboratorInfoByCollaboratorId(viewOwnerId)
		return when (collaboratorInfo) {
			is AppBlanketUserGroupInfo -> null
			is AppBlanketIndividualCollaboratorInfo -> collaboratorInfo
			else -> null
		}
	}
}

/**
 * Only the first section flagged pinned is checked. With none, indexOfFirst returns -1, getOrNull
 * gives null and the result is false.
 */
private fun AirtableView.isInPinnedSection(viewSections: List<ViewSection>): Boolean {
	val pinnedViewSectionIndex = viewSections.indexOfFirst { it.isPinned }
	val pinnedViewSection = viewSections.getOrNull(pinnedViewSectionIndex) ?: return false
	return pinnedViewSection.viewOrder.contains(this.id)
}
