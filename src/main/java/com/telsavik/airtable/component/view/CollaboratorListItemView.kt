/*
 * A FrameLayout row inflates the collaborator_list_item layout and fills it once, in its
 * constructor, from either a user item or a group item. Each item kind sets the name, the profile
 * picture and the restricted-license warning icon in its own way, and only users fill the email
 * view. Tapping the row opens EditSingleCollaboratorActivity with the item's id, the
 * workspace-or-application id, the model type and the restricted-license value of that item's
 * kind.
 */
package com.telsavik.airtable.component.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.collab.EditSingleCollaboratorActivity
import com.telsavik.airtable.component.view.profile.CollaboratorProfilePicture
import com.telsavik.airtable.core.lib.basevalues.UserGroupId
import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.airtable.lib.permissions.RESTRICTED_LICENSE_MAX_PERMISSION_LEVEL
import com.telsavik.airtable.model.lib.api.AppBlanketIndividualCollaboratorInfo
import com.telsavik.airtable.model.lib.api.AppBlanketUserGroupInfo
import com.telsavik.airtable.model.lib.api.PermissionLevel

/**
 * All binding happens at construction and there is no rebind method, so showing a different item
 * needs a new view.
 */
class CollaboratorListItemView(
    context: Context,
    item: Item,
    workspaceOrApplicationId: String?,
    modelType: Int
): FrameLayout(context) {
    private val profilePicImageView: CollaboratorProfilePicture
    private val nameTextView: TextView
    private val emailTextView: TextView
    private val restrictedLicenseWarningIcon: View

    sealed interface Item {
        data class UserItem(
            val userId: UserId,
            val hasRestrictedLicenseLimitations: Boolean,
            val profilePicUrl: String,
            val firstName: String,
            val lastName: String,
            val email: String,
            val permissionLevel: PermissionLevel,
        ): Item

        data class GroupItem(
            val groupId: UserGroupId,
            val restrictedLicenseMemberCount: Int,
            val name: String,
            val permissionLevel: PermissionLevel
        ): Item
    }

    init {
        // The findViewById lookups below must come after this call, because the ids exist only in
        // the layout it attaches to this view.
        inflate(context, R.layout.collaborator_list_item, this)

        profilePicImageView = findViewById(R.id.profile_picture)
        nameTextView = findViewById(R.id.name)
        emailTextView = findViewById(R.id.email)
        restrictedLicenseWarningIcon = findViewById(R.id.restricted_license_warning_icon)

        // Group rows never set the email text, so the email view keeps whatever the inflated
        // layout gives it.
        when (item) {
            is Item.GroupItem -> {
                nameTextView.text = item.name
                // For example, a group with 2 restricted-license members shows the icon only if
                // its permission level is above RESTRICTED_LICENSE_MAX_PERMISSION_LEVEL; with 0
                // such members it stays hidden at any level.
                restrictedLicenseWarningIcon.isVisible =
                    item.restrictedLicenseMemberCount > 0 &&
                            item.permissionLevel > RESTRICTED_LICENSE_MAX_PERMISSION_LEVEL

                profilePicImageView.setData(
                    item.name,
                    AppBlanketUserGroupInfo(item.groupId.value, item.name, ""),
                    false,
                )
            }
            is Item.UserItem -> {
                // The trim drops the joining space when either part is empty, so first "Ana" with
                // an empty last name gives "Ana" rather than "Ana ".
                val name = "${item.firstName} ${item.lastName}".trim()
                nameTextView.text = name
                emailTextView.text = item.email
                restrictedLicenseWarningIcon.isVisible =
                    item.hasRestrictedLicenseLimitations &&
                            item.permissionLevel > RESTRICTED_LICENSE_MAX_PERMISSION_LEVEL

                profilePicImageView.setData(
                    name,
                    AppBlanketIndividualCollaboratorInfo(
                        item.userId.value,
                        item.firstName,
                        item.lastName,
                        item.email,
                        item.profilePicUrl,
                    ),
                    false,
                )
            }
        }

        // The id is taken once here, so the click listener captures a plain string and does not
        // repeat the type check.
        val collaboratorId = when (item) {
            is Item.GroupItem -> item.groupId.value
            is Item.UserItem -> item.userId.value
        }

        setOnClickListener {
            // The as? casts yield null for the kind that does not match, so a user row passes null
            // for the member count and a group row passes null for the limitations flag.
            EditSingleCollaboratorActivity.start(
                context,
                collaboratorId,
                workspaceOrApplicationId,
                modelType,
                (item as? Item.UserItem)?.hasRestrictedLicenseLimitations,
                (item as? Item.GroupItem)?.restrictedLicenseMemberCount,
            )
        }
    }
}
