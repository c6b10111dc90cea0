/*
 * Applies a user's rename, description change or move of a view through
 * SyncUpdater.updateWithRollback. Each call passes the current local value, the new value, a
 * lambda that writes a value locally and a lambda that sends the change through the client.
 */
package com.telsavik.airtable.lib.repositories.airtableviews

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.lib.repositories.airtableviews.local.LocalViewRepository
import com.telsavik.airtable.lib.repositories.sync.SyncUpdater
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import javax.inject.Inject

class UpdateViewFromUserPlugin @Inject constructor(
    private val localViewRepository: LocalViewRepository,
    private val tableViewsDelegate: TableViewsDelegate,
    private val tableRepository: TableRepository,
    private val syncUpdater: SyncUpdater,
) : UpdateViewFromUserDelegate {
    override fun updateViewNameFromUser(
        applicationId: ApplicationId,
        viewId: ViewId,
        newName: String,
    ) {
        // The prior name is null when the view is not cached locally, and the local lambda skips
        // null, so no local rename is written in that case.
        syncUpdater.updateWithRollback(
            localViewRepository.getView(viewId)?.name,
            newName,
            { name ->
                if (name != null) {
                    localViewRepository.updateViewName(viewId.value, name)
                }
            },
            { client ->
                client.updateViewName(applicationId, viewId, newName)
            },
        )
    }

	override fun updateViewDescriptionFromUser(applicationId: ApplicationId, viewId: ViewId, newDescription: String?) {
		// A null description is stored locally as given, while the client call receives an empty
		// string in its place through orEmpty.
		syncUpdater.updateWithRollback(
			localViewRepository.getView(viewId)?.description,
			newDescription,
			{ description ->
				localViewRepository.updateViewDescription(viewId.value, description)
			},
			{ client ->
				client.updateDescription(applicationId, viewId, newDescription.orEmpty())
			},
		)
	}

	override fun moveViewFromUser(
		applicationId: ApplicationId,
		tableId: TableId,
		viewId: ViewId,
		targetIndex: Int,
	) {
		// The prior position is the view's index in the table's viewIds, with -1 (not found) and a
		// missing table both mapped to null; for viewIds [a, b, c] and view c it is 2.
		syncUpdater.updateWithRollback(
			tableRepository.getTable(applicationId, tableId)?.viewIds?.indexOf(viewId).takeIf { it != -1 },
			targetIndex,
			{ index ->
				if (index != null) {
					tableViewsDelegate.moveTableView(
						tableId = tableId,
						viewId = viewId,
						targetIndex = index,
					)
				}
			},
			{ client ->
				client.moveViewOrViewSection(
					applicationId,
					tableId,
					viewId.value,
					targetIndex,
				)
			},
		)
	}
}
