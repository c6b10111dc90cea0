/*
 * Derives the switcher's create permissions. Adding tables needs CREATE and new views need EDIT;
 * new view sections need CREATE plus a plan allowing sections.
 */
package com.telsavik.airtable.activity.applicationia.model

import com.telsavik.airtable.model.lib.api.PermissionLevel

data class PermissionState(
    private val userPermissionLevel: PermissionLevel,
    private val billingPlanAllowsSections: Boolean
) {
    val canAddNewTable = userPermissionLevel.can(PermissionLevel.CREATE)
    val canCreateNewView = userPermissionLevel.can(PermissionLevel.EDIT)
    val canCreateNewViewSection = userPermissionLevel.can(PermissionLevel.CREATE) && billingPlanAllowsSections
}
