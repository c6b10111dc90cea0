/*
 * Logs one button-field click event for a cell, gathering the column's action type, whether the
 * button URL points into the current application, and the current user's permission on that
 * application. It also adds the active view's type and passes them all to the view event logger.
 * It only reads from the deeplink matcher, permissions manager and view repository and returns
 * nothing.
 */
package com.telsavik.airtable.usecases

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository
import com.telsavik.airtable.metrics.loggers.AirtableViewEventLogger
import com.telsavik.airtable.metrics.loggers.CellContextType
import com.telsavik.airtable.model.lib.api.ButtonCellValue
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ViewType
import com.telsavik.airtable.navigation.deeplink.DeeplinkMatcher
import dagger.Reusable
import javax.inject.Inject

@Reusable
class LogCellButtonFieldClickCallbackUseCase @Inject constructor(
    private val airtableViewEventLogger: AirtableViewEventLogger,
    private val permissionsManager: PermissionsManager,
    private val deeplinkMatcher: DeeplinkMatcher,
    private val viewRepository: ViewRepository,
) {
    operator fun invoke(applicationId: ApplicationId, rowId: String, column: Column, cellContextType: CellContextType, cellValue: ButtonCellValue) {
        val actionType = column.typeOptions?.actionType
        val urlApplicationId = deeplinkMatcher.extractUrlElementData(cellValue.url).applicationId
        // Equality with the current id decides the flag; any other id extracted from the URL logs
        // false.
        val pointsToWithinCurrentApplication = urlApplicationId == applicationId

        val typedId = column.typedId
        // The level is looked up for the current user on the application being viewed, not on the
        // application the URL points to.
        val permissionLevel = permissionsManager.getApplicationPermissionLevelForCurrentUser(applicationId.value)
        // A column without an action type is logged with an empty string, and no active view is
        // logged as ViewType.UNKNOWN.
        airtableViewEventLogger.logButtonFieldClicked(
            columnId = typedId,
            rowId = rowId.assertModelIdType(),
            actionType = actionType ?: "",
            permissionLevel = permissionLevel,
            contextTypeType = cellContextType,
            isInSameApplication = pointsToWithinCurrentApplication,
            viewType = viewRepository.getActiveView()?.viewType ?: ViewType.UNKNOWN,
        )
    }
}
