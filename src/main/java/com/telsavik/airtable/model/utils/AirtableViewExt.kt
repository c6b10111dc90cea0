package com.telsavik.airtable.model.utils

import com.telsavik.airtable.activity.getActiveSessionEntryPoint
import com.telsavik.airtable.app.AirtableApp
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.columns.countActiveFilters
import com.telsavik.airtable.model.lib.api.AirtableView
import com.telsavik.airtable.model.lib.utils.allowsDragDrop as permissionAllowsDragDrop

/**
 * Returns true if the user should be able to drag and drop rows within this view
 */
fun AirtableView.allowsDragDrop(): Boolean {
    // The session and permission managers come from the active session of the global app instance,
    // so this only works while a session exists.
    val activityEntryPoint =
        AirtableApp.Companion.instance.getActiveSessionEntryPoint()
    val sessionManager = activityEntryPoint.sessionManager()
    val permissionsManager = activityEntryPoint.permissionsManager()

    val applicationId = sessionManager.activeApplicationId
    // Permission depends on both the originating user and that user's permission level on the
    // currently active application, not on the view itself.
    return permissionAllowsDragDrop(
        userId = sessionManager.session.originatingUserRecord.id,
        permissionLevel = permissionsManager.getApplicationPermissionLevelForCurrentUser(applicationId = applicationId))
}

/**
 * Returns the count of active filters applied to this view
 */
fun AirtableView.getFilterCount(
    applicationId: ApplicationId,
    columnRepository: ColumnRepository
): Int {
    return filters.filterList.countActiveFilters(applicationId.value, columnRepository)
}
