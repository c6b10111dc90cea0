/*
 * Describes what the home-screen context-action menu shows: the main list of actions, or one of
 * three submenus. Each submenu carries the application id it acts on, and the delete confirmation
 * also carries the application's name.
 */
package com.telsavik.airtable.feat.homescreen.shared.contextactions

import com.telsavik.airtable.core.lib.basevalues.ApplicationId

sealed interface ContextActionMenuState {

    data class MainMenu(
        val actions: List<ContextAction>
    ): ContextActionMenuState

    data class DeleteAppConfirmation(
        val applicationId: ApplicationId,
        val applicationName: String,
    ): ContextActionMenuState

    data class MoveAppToWorkspaceOptions(
        val applicationId: ApplicationId
    ): ContextActionMenuState

    data class DuplicateAppOptions(
        val applicationId: ApplicationId
    ): ContextActionMenuState
}
