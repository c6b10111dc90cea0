/*
 * Holds the state of the interface sharing flow: the pool of collaborators, the key sets marking
 * which are selected or matched by search, permission levels, page bundles, message and link. Most
 * derived lists are getters that recompute on each read by filtering allCollaborators against a
 * key set and sorting the result. In contrast, showSearchResults, hasSearchResults and
 * overrideBackpress are computed once when an instance is built. The selected lists at the end
 * split the current selection by collaborator kind into emails, user ids and user group ids.
 */
package com.telsavik.airtable.interfaces.bottomsheets.sharing

import androidx.compose.runtime.Composable
import com.telsavik.airtable.android.core.lib.utils.prepend
import com.telsavik.airtable.common.ui.compose.component.collaborator.AvatarSource
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.UserGroupId
import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.airtable.interfaces.bottomsheets.sharing.common.InterfaceSharingCollaboratorState
import com.telsavik.airtable.interfaces.bottomsheets.sharing.common.InterfaceSharingManageAccessCollaboratorState
import com.telsavik.airtable.interfaces.lib.compose.ui.sharing.InterfacesSharingBottomBarSharedCollaboratorsState
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.interfaces.PageBundle

internal data class InterfaceSharingScreenState(
    val step: InterfaceSharingStep,
    val isSharingEnabled: Boolean,

    val allCollaborators: Set<InterfaceSharingCollaboratorState>,
    val selectedCollaboratorKeys: Set<String>,
    private val searchText: String,
    private val searchResultCollaboratorKeys: Set<String>,
    private val currentlySharedCollaboratorStates: List<InterfaceSharingManageAccessCollaboratorState>,
    val unselectedEmailCollaboratorState: InterfaceSharingCollaboratorState.EmailCollaboratorState?,

    val sharingPermissionLevel: PermissionLevel,
    val maxSharingPermissionLevel: PermissionLevel,

    val pageBundles: List<PageBundle>,
    val selectedPageBundleIds: Set<PageBundleId>,
    val shareMessage: String,
    val notifyCollaborators: Boolean,

    val linkToCopy: String,
    val restrictedLicenseWarningBannerMessage: Int?,
    val isManageAccessEnabled: Boolean,
) {
    /**
     * Whitespace-only search text counts as no search.
     */
    val showSearchResults = searchText.isNotBlank()
    /**
     * True even with no matched keys when an unselected email state exists, because that state
     * alone forms a search result.
     */
    val hasSearchResults = searchResultCollaborators.isNotEmpty() || unselectedEmailCollaboratorState != null

    val selectedCollaboratorAvatars: List<AvatarSource>
        get() = selectedCollaborators.map { it.avatarSource }

    val selectedCollaboratorNames: List<String>
        @Composable get() = selectedCollaborators.map { it.heading() }

    /**
     * Each read filters by key and sorts by the collaborators' natural order, so the result is a
     * fresh list.
     */
    val unselectedCollaborators: List<InterfaceSharingCollaboratorState>
        get() = allCollaborators
            .filter { it.key !in selectedCollaboratorKeys }
            .sorted()

    /**
     * Example: matched keys {a, b} plus email state e gives e placed before the sorted matches, as
     * [e, a, b].
     */
    val searchResultCollaborators: List<InterfaceSharingCollaboratorState>
        get() = allCollaborators
            .filter { it.key in searchResultCollaboratorKeys }
            .sorted()
            .let {
                if (unselectedEmailCollaboratorState != null) {
                    it.prepend(unselectedEmailCollaboratorState)
                } else {
                    it
                }
            }

    /**
     * Returns null when nothing is currently shared; otherwise avatars and names are listed in the
     * same order.
     */
    val sharedCollaboratorsState: InterfacesSharingBottomBarSharedCollaboratorsState?
        @Composable get() =
            if (currentlySharedCollaboratorStates.isNotEmpty()) {
                InterfacesSharingBottomBarSharedCollaboratorsState(
                    avatars = currentlySharedCollaboratorStates.map { it.avatarSource },
                    names = currentlySharedCollaboratorStates.map { it.displayNameForPreview() }
                )
            } else {
                null
            }

    /** Back press is overridden on every step other than collaborator selection. */
    val overrideBackpress = step != InterfaceSharingStep.SELECT_COLLABORATORS

    /**
     * Selected keys with no matching entry in allCollaborators are silently dropped here.
     */
    val selectedCollaborators: List<InterfaceSharingCollaboratorState>
        get() = allCollaborators.filter { it.key in selectedCollaboratorKeys }.sorted()
    /**
     * A selected collaborator of any other subtype appears in none of these three lists.
     */
    val selectedEmails: List<String>
        get() = selectedCollaborators.filterIsInstance<InterfaceSharingCollaboratorState.EmailCollaboratorState>().map { it.email }
    val selectedUserIds: List<UserId>
        get() = selectedCollaborators.filterIsInstance<InterfaceSharingCollaboratorState.UserCollaboratorState>().map { it.userId }
    val selectedUserGroupIds: List<UserGroupId>
        get() = selectedCollaborators.filterIsInstance<InterfaceSharingCollaboratorState.UserGroupCollaboratorState>().map { it.userGroupId }
}
