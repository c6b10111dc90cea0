package com.telsavik.airtable.feat.homescreen.shared.contextactions

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.feat.homescreen.R
import com.telsavik.airtable.model.lib.api.homescreen.HomescreenItemKey

/**
 * Defines actions available in the homescreen context action menu.
 *
 * Each action specifies its label, icon, and whether it's destructive.
 */
sealed interface ContextAction {
  /**
   * Each subtype holds a string resource id rather than text, so a label is resolved against the
   * current locale when it is shown.
   */
  val labelResId: Int

  val iconResId: Int

  /**
   * Default is false, so only an action that overrides it, here DeleteApp alone, counts as
   * destructive; a new destructive action must override this too.
   */
  val isDestructive: Boolean get() = false

  /** Edit a workspace */
  data class EditWorkspace(val workspaceId: WorkspaceId) : ContextAction {
    override val labelResId = R.string.homescreen_bottom_sheet_edit_workspace
    override val iconResId = R.drawable.ic_pencil
  }

  /** Share a workspace */
  data class ShareWorkspace(val workspaceId: WorkspaceId) : ContextAction {
    override val labelResId = R.string.homescreen_bottom_sheet_share_workspace
    override val iconResId = R.drawable.ic_user_plus
  }

  /** Navigate to workspace page */
  data class GoToWorkspace(val workspaceId: WorkspaceId) : ContextAction {
    override val labelResId = R.string.homescreen_bottom_sheet_go_to_workspace
    override val iconResId = R.drawable.ic_users_three
  }

  /** Share an application */
  data class ShareApp(
    val applicationId: ApplicationId,
    val workspaceId: WorkspaceId
  ) : ContextAction {
    override val labelResId = R.string.homescreen_bottom_sheet_share_app
    override val iconResId = R.drawable.ic_user_plus
  }

  /** Open application data view */
  data class GoToData(val applicationId: ApplicationId) : ContextAction {
    override val labelResId = R.string.homescreen_bottom_sheet_go_to_data
    override val iconResId = R.drawable.ic_database
  }

  /** Create a copy of an application */
  data class DuplicateApp(val applicationId: ApplicationId) : ContextAction {
    override val labelResId = R.string.homescreen_bottom_sheet_duplicate_app
    override val iconResId = R.drawable.ic_copy
  }

  /** Move an application to another workspace */
  data class MoveAppToWorkspace(val applicationId: ApplicationId) : ContextAction {
    override val labelResId = R.string.homescreen_bottom_sheet_move_app
    override val iconResId = R.drawable.ic_arrow_bend_up_right
  }

  /** Delete an application (destructive) */
  data class DeleteApp(
    val applicationId: ApplicationId,
    val applicationName: String
  ) : ContextAction {
    override val labelResId = R.string.homescreen_bottom_sheet_delete_app
    override val iconResId = R.drawable.ic_trash
    /**
     * DeleteApp is the only subtype with true, and it carries applicationName alongside the id so
     * the action has the name on hand without a lookup.
     */
    override val isDestructive = true
  }

  /** Add item to favorites */
  data class AddToFavorites(val itemKey: HomescreenItemKey) : ContextAction {
    override val labelResId = R.string.homescreen_bottom_sheet_add_favorite
    override val iconResId = R.drawable.ic_star
  }

  /** Remove item from favorites */
  data class RemoveFromFavorites(val itemKey: HomescreenItemKey) : ContextAction {
    override val labelResId = R.string.homescreen_bottom_sheet_remove_favorite
    override val iconResId = R.drawable.ic_star_filled
  }
}
