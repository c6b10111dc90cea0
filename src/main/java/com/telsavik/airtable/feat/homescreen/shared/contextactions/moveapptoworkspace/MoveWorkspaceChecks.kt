/*
 * Holds what a workspace move changes and turns it into an ordered list of string resources for
 * the confirmation message. shouldShowConfirmation is computed by building that same list, so it
 * always agrees with what the dialog would show. Any set flag or non-empty email list makes it
 * true. Each email list is joined into one format argument with the default ", " separator.
 */
package com.telsavik.airtable.feat.homescreen.shared.contextactions.moveapptoworkspace

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.lib.androidcore.AndroidStringResource

/**
 * What moving a base from one workspace to another changes: workspace restrictions, whether the
 * move can be undone, and who loses or gains access.
 */
data class MoveWorkspaceChecks(
    val willAnyRestrictionTighten: Boolean,
    val willAnyRestrictionLoosen: Boolean,
    val canMoveApplicationsOutOfWorkspace: Boolean,
    val collaboratorEmailsLosingAccess: List<String>,
    val collaboratorEmailsGainingAccess: List<String>,
) {
    /**
     * The user confirms the move when it changes anything beyond the base's location.
     */
    val shouldShowConfirmation: Boolean
        get() = createDialogMessage(this).isNotEmpty()
}

/**
 * One paragraph per change, in this order: the move can't be undone, restrictions tighten,
 * restrictions loosen, then who loses and who gains access.
 */
fun createDialogMessage(checks: MoveWorkspaceChecks): List<AndroidStringResource> = buildList {
    // The flag is negated: the can't-undo paragraph is added only when applications may not be
    // moved back out. When it is added, it always comes first.
    if (!checks.canMoveApplicationsOutOfWorkspace) {
        add(AndroidStringResource(R.string.application_move_restriction_cant_undo))
    }
    // Tightening and loosening are checked separately, so both paragraphs appear when both flags
    // are true.
    if (checks.willAnyRestrictionTighten) {
        add(AndroidStringResource(R.string.application_move_tighten_restrictions))
    }
    if (checks.willAnyRestrictionLoosen) {
        add(AndroidStringResource(R.string.application_move_loosen_restrictions))
    }
    // With both, the additions continue the sentence about removals.
    if (checks.collaboratorEmailsLosingAccess.isNotEmpty()) {
        add(
            AndroidStringResource(
                R.string.application_move_workspace_new_unshares_standalone_message,
                checks.collaboratorEmailsLosingAccess.joinToString(),
            ),
        )
        // Example: losing [a, b] and gaining [c] gives the standalone unshare message with "a, b",
        // followed by the continued share message with "c".
        if (checks.collaboratorEmailsGainingAccess.isNotEmpty()) {
            add(
                AndroidStringResource(
                    R.string.application_move_workspace_new_shares_continued_message,
                    checks.collaboratorEmailsGainingAccess.joinToString(),
                ),
            )
        }
    } else if (checks.collaboratorEmailsGainingAccess.isNotEmpty()) {
        // The standalone share message is chosen only when no one loses access. Example: with all
        // flags false and both lists empty, the list is empty and no confirmation is shown.
        add(
            AndroidStringResource(
                R.string.application_move_workspace_new_shares_standalone_message,
                checks.collaboratorEmailsGainingAccess.joinToString(),
            ),
        )
    }
}
