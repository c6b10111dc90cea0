/*
 * Models the rows of a sharing list, where a collaborator may be a bare email address, an
 * individual user or a user group, each built from either app-blanket sharing info or enterprise
 * directory data. Every variant computes its key, sort key and avatar when constructed. Heading
 * and subheading are resolved inside composition because they read string resources. Rows order
 * themselves through compareTo on the sort key alone, so a sorted mixed list interleaves emails,
 * users and groups by that key.
 */
package com.telsavik.airtable.interfaces.bottomsheets.sharing.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.utils.RegularExpressions
import com.telsavik.airtable.common.ui.compose.columns.collaborator.getCollaboratorPillImage
import com.telsavik.airtable.common.ui.compose.columns.collaborator.getProfileIconColor
import com.telsavik.airtable.common.ui.compose.component.collaborator.AvatarSource
import com.telsavik.airtable.common.ui.utils.isNotNullOrEmpty
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.UserGroupId
import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.lib.EnterpriseUser
import com.telsavik.airtable.model.lib.EnterpriseUserGroup
import com.telsavik.airtable.model.lib.api.AppBlanketIndividualCollaboratorInfo
import com.telsavik.airtable.model.lib.api.AppBlanketUserGroupInfo

/**
 * UI state for a collaborator row in the interface sharing bottom sheet, carrying a stable
 * identity/sort key, lightweight search matching and a display-ready avatar source, including
 * a category for collaborators known only by email.
 */
internal sealed interface InterfaceSharingCollaboratorState : Comparable<InterfaceSharingCollaboratorState> {
    val key: String
    /**
     * Drives compareTo below; each variant picks a name or email so that rows of different kinds
     * share one ordering.
     */
    val sortKey: String
    fun matchesQuery(query: String): Boolean
    val avatarSource: AvatarSource

    @Composable fun heading(): String
    @Composable fun subheading(): String?

    data class EmailCollaboratorState(
        val email: String,
    ) : InterfaceSharingCollaboratorState {
        // The email serves as both key and sortKey, so two email rows with the same address are
        // equal as data classes and share one key.
        override val key = email
        override val sortKey = email
        override val avatarSource: AvatarSource = AvatarSource.ResourceImage(R.drawable.ic_envelope_simple)

        @Composable override fun heading() = email
        @Composable override fun subheading(): String? = null

        // Case-insensitive substring match on the address only; an empty query matches every row
        // because contains("") is true.
        override fun matchesQuery(query: String): Boolean = email.contains(query, ignoreCase = true)
    }

    sealed interface UserCollaboratorState : InterfaceSharingCollaboratorState {
        val userId: UserId

        data class AppBlanketUserCollaboratorState(
            val user: AppBlanketIndividualCollaboratorInfo,
        ) : UserCollaboratorState {
            // Generates a fresh id when the collaborator has none.
            override val userId = user.id?.takeIf { it.isNotEmpty() }?.assertModelIdType<UserId>() ?: AirtableModelId.create<UserId>()
            /**
             * When user.id is null the key falls back to the info object's hash. Unlike userId
             * above, an empty id string is kept as the key.
             */
            override val key = user.id ?: user.hashCode().toString()
            /**
             * stringResource only runs in composition, so sortKey and matchesQuery pass "" as the
             * fallback while heading passes the localized unknown-user label.
             */
            override val sortKey = user.getFullDisplayName("")
            override val avatarSource = getCollaboratorPillImage(user)

            @Composable override fun heading() = user.getFullDisplayName(stringResource(R.string.unknown_user))
            @Composable override fun subheading() = user.email

            override fun matchesQuery(query: String): Boolean {
                // Matches on display name or email, ignoring case; a null email counts as no
                // match.
                return user.getFullDisplayName("").contains(query, ignoreCase = true) ||
                    user.email?.contains(query, ignoreCase = true) == true
            }
        }

        data class EnterpriseUserCollaboratorState(
            val enterpriseUser: EnterpriseUser,
        ) : UserCollaboratorState {
            override val userId = enterpriseUser.id.assertModelIdType<UserId>()
            override val key = enterpriseUser.id
            /**
             * Joins first and last name and trims, so firstName "Ana" with no lastName gives
             * "Ana". If both are missing, the blank result falls back to email, which may itself
             * be null.
             */
            private val displayName = "${enterpriseUser.firstName.orEmpty()} ${enterpriseUser.lastName.orEmpty()}".trim().takeIf { it.isNotBlank() } ?: enterpriseUser.email
            /**
             * Email becomes the subheading only when a name exists. With no name, the email is
             * already the heading, so this stays null and the email is not shown twice.
             */
            private val displayEmail = "${enterpriseUser.firstName.orEmpty()} ${enterpriseUser.lastName.orEmpty()}".trim().takeIf { it.isNotBlank() }?.let { enterpriseUser.email }
            /**
             * Keeps sortKey non-null; a user with neither name nor email gets an empty key and so
             * sorts first.
             */
            override val sortKey = displayName ?: enterpriseUser.email.orEmpty()
            /**
             * An uploaded picture is used only if the URL is non-empty and does not match the
             * default-picture pattern.
             */
            override val avatarSource: AvatarSource = if (enterpriseUser.profilePicUrl.isNotNullOrEmpty() &&
                !RegularExpressions.DEFAULT_PROFILE_PIC.matches(enterpriseUser.profilePicUrl)
            ) {
                AvatarSource.UrlImage(enterpriseUser.profilePicUrl)
            } else {
                // The initial comes from firstName, else from lastName, so "Ana Lee" shows "A" and
                // a user with only lastName "Lee" shows "L". The colour comes from
                // getProfileIconColor applied to the user id.
                val letterSource = enterpriseUser.firstName?.firstOrNull() ?: enterpriseUser.lastName?.firstOrNull()
                letterSource?.let {
                    AvatarSource.SingleLetter(
                        it.toString(),
                        getProfileIconColor(enterpriseUser.id),
                    )
                } ?: AvatarSource.ResourceImage(R.drawable.ic_user)
            }

            @Composable override fun heading() = displayName ?: stringResource(R.string.unknown_user)
            @Composable override fun subheading() = displayEmail

            // The query is expected to be lowercased already.
            override fun matchesQuery(queryLowercase: String): Boolean {
                // Lowercases both fields and then does a plain contains, so a null name or email
                // simply doesn't match.
                return displayName?.lowercase()?.contains(queryLowercase) == true ||
                    displayEmail?.lowercase()?.contains(queryLowercase) == true
            }
        }
    }

    sealed interface UserGroupCollaboratorState : InterfaceSharingCollaboratorState {
        val userGroupId: UserGroupId

        data class AppBlanketUserGroupCollaboratorState(
            val userGroup: AppBlanketUserGroupInfo,
        ) : UserGroupCollaboratorState {
            /**
             * The raw info id is asserted to be a UserGroupId here, whereas the enterprise variant
             * already holds a typed id and uses its value as the key.
             */
            override val userGroupId = userGroup.id.assertModelIdType<UserGroupId>()
            override val key = userGroup.id
            override val sortKey = userGroup.getFullDisplayName("")
            override val avatarSource = getCollaboratorPillImage(userGroup)

            @Composable override fun heading() = userGroup.getFullDisplayName(stringResource(R.string.unknown_user))
            /**
             * The member count is the size of memberUsers here, while the enterprise variant uses
             * its stored memberCount.
             */
            @Composable override fun subheading() = stringResource(R.string.user_group_num_collaborators, userGroup.memberUsers.size)
            override fun matchesQuery(query: String): Boolean = userGroup.getFullDisplayName("").contains(query, ignoreCase = true)
        }

        data class EnterpriseUserGroupCollaboratorState(
            val enterpriseUserGroup: EnterpriseUserGroup,
        ) : UserGroupCollaboratorState {
            override val userGroupId = enterpriseUserGroup.id
            override val key = enterpriseUserGroup.id.value
            override val sortKey = enterpriseUserGroup.name
            override val avatarSource: AvatarSource = AvatarSource.ResourceImage(R.drawable.ic_users)

            @Composable override fun heading() = enterpriseUserGroup.name
            @Composable override fun subheading() = stringResource(R.string.user_group_num_collaborators, enterpriseUserGroup.memberCount)
            override fun matchesQuery(query: String): Boolean = enterpriseUserGroup.name.contains(query, ignoreCase = true)
        }
    }

    /**
     * String.compareTo is case-sensitive and orders by character code, so "Zed" sorts before
     * "amy".
     */
    override fun compareTo(other: InterfaceSharingCollaboratorState): Int = sortKey.compareTo(other.sortKey)
}
