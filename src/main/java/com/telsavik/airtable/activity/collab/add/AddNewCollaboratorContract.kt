/*
 * Defines what a screen for inviting a new collaborator must be able to show: invite outcomes
 * keyed by email, input validation errors, and banners or limits that depend on plan and
 * permission level.
 */
package com.telsavik.airtable.activity.collab.add

import com.telsavik.airtable.android.core.lib.ui.View
import com.telsavik.airtable.model.lib.api.PermissionLevel

interface AddNewCollaboratorContract : View {
    fun showInvalidEmailError()
    fun onInviteSuccess()
    fun onInviteFail(email: String, errorMessage: String)
    fun onAlreadyInvited(email: String)
    fun updateEditorLimitWarning(show: Boolean, maxEditors: Int = 0, billingPlanGrouping: String = "")
    fun updateRestrictedLicenseBanner(show: Boolean)
    fun updateMaxSettablePermissionLevel(maxSettablePermissionLevel: PermissionLevel)
}
