/*
 * Decides from a view's owner, lock and sort settings whether drag-and-drop is allowed for a user,
 * and whether a view is personal to someone else.
 */
package com.telsavik.airtable.model.lib.utils

import com.telsavik.airtable.model.lib.api.AirtableView
import com.telsavik.airtable.model.lib.api.PermissionLevel

fun AirtableView.allowsDragDrop(
  userId: String,
  permissionLevel: PermissionLevel,
): Boolean {
  val autoSortIsEnabled = sorts?.willApplyAutoSort() ?: false
  val viewIsLockedForUsers = lock?.isLocked ?: false
  val viewIsSharedWithAll = personalForUserId.isNullOrEmpty()
  val viewIsOwnedByCurrentUser = (personalForUserId == userId)
  // All four must hold; a null lock or null sorts counts as off, and a null or empty owner means
  // shared.
  return permissionLevel.can(PermissionLevel.EDIT)
    && (viewIsSharedWithAll || viewIsOwnedByCurrentUser)
    && !viewIsLockedForUsers
    && !autoSortIsEnabled
}

fun AirtableView.isPersonalByOtherUser(currentUserId: String): Boolean {
  val isPersonal = !this.personalForUserId.isNullOrEmpty()
  return isPersonal && (this.personalForUserId != currentUserId)
}
