/*
 * Builds a one-line row for a multi-use invite from its permission level, optional email domain
 * and URL at construction; it has no later update path.
 */
package com.telsavik.airtable.component.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.telsavik.airtable.R
import com.telsavik.airtable.databinding.MultiUseInviteLinkViewBinding
import com.telsavik.airtable.model.lib.api.MultiUseInvite
import com.telsavik.airtable.navigation.core.startTextShareSheet

/**
 * One invite link of an application: the permission level it grants, with the email domain it is
 * limited to when it has one, and a share action for its URL.
 */
class MultiUseInviteLinkView(
    context: Context,
    multiUseInviteLink: MultiUseInvite,
) : FrameLayout(context) {

    init {
        val binding = MultiUseInviteLinkViewBinding.inflate(LayoutInflater.from(context), this, true)
        val permissionLevelName = context.getString(multiUseInviteLink.permissionLevel.displayNameResource)
        // For a level whose display name is Editor and a domain d, the text reads "Editor @d";
        // with no domain, it is just "Editor".
        binding.inviteLinkDescription.text = multiUseInviteLink.emailDomain
            ?.let { "$permissionLevelName @$it" }
            ?: permissionLevelName
        binding.shareIcon.setOnClickListener {
            // Shares the invite URL as plain text under the invite link title.
            context.startTextShareSheet(multiUseInviteLink.inviteUrl, context.getString(R.string.application_invite_link_title))
        }
    }
}
