/*
 * Chooses the avatar for a collaborator pill: a group icon for user groups, a state icon, profile
 * picture or coloured initial for individuals, and a placeholder for anything else, including
 * null. The composable wrapper caches that choice. An initial's background colour comes from
 * hashing the user id, so the same id always gets the same colour.
 */
package com.telsavik.airtable.common.ui.compose.columns.collaborator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

import com.telsavik.airtable.android.core.lib.utils.RegularExpressions
import com.telsavik.airtable.common.ui.compose.columns.R
import com.telsavik.airtable.common.ui.compose.component.collaborator.AvatarSource
import com.telsavik.airtable.common.ui.compose.theme.color.USER_ICON_BACKGROUND_COLORS
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo
import com.telsavik.airtable.model.lib.api.AppBlanketIndividualCollaboratorInfo
import com.telsavik.airtable.model.lib.api.AppBlanketUserGroupInfo

import kotlin.math.abs

private const val HASH_SHIFT = 31

@Composable
fun rememberCollaboratorPillImage(
    info: AppBlanketCollaboratorInfo,
    useUserStateIcon: Boolean = true
): AvatarSource {
    // Keyed on both arguments, so the avatar is recomputed only when the collaborator or the flag
    // changes, not on every recomposition.
    return remember(info, useUserStateIcon) {
        getCollaboratorPillImage(info, useUserStateIcon)
    }
}

fun getCollaboratorPillImage(
    collaborator: AppBlanketCollaboratorInfo?,
    useUserStateIcon: Boolean = true
): AvatarSource {
    return when (collaborator) {
        is AppBlanketUserGroupInfo -> {
            AvatarSource.ResourceImage(resourceId = R.drawable.ic_users)
        }
        is AppBlanketIndividualCollaboratorInfo -> {
            // A state icon id of zero means there is no icon. Either that or useUserStateIcon
            // being false falls through to the picture-or-letter choice, using the name joined
            // with a space.
            collaborator.getUserStateIcon().takeIf { it != 0 && useUserStateIcon }?.let {
                AvatarSource.ResourceImage(resourceId = it)
            } ?: getNonUserStateCollaboratorPillImage(collaborator.id, collaborator.profilePicUrl, collaborator.getFullDisplayName(" "))
        }
        else -> {
            AvatarSource.ResourceImage(resourceId = R.drawable.ic_placeholder)
        }
    }
}

internal fun getNonUserStateCollaboratorPillImage(
    userId: String?,
    profilePicUrl: String?,
    displayName: String
): AvatarSource {
    // A null, empty or default-pattern URL gives a letter avatar instead of loading a picture.
    return if (shouldUseSingleLetterImage(profilePicUrl)) {
        val letter = displayName.first().toString().uppercase()
        // A null user id hashes as the empty string, which folds to 0 and so picks the first
        // palette colour.
        val bgColor = getProfileIconColor(userId.orEmpty())
        AvatarSource.SingleLetter(letter, bgColor)
    } else {
        AvatarSource.UrlImage(profilePicUrl)
    }
}

internal fun shouldUseSingleLetterImage(
    profilePicUrl: String?
): Boolean {
    return profilePicUrl.isNullOrEmpty() || RegularExpressions.DEFAULT_PROFILE_PIC.matches(profilePicUrl)
}

internal fun AppBlanketIndividualCollaboratorInfo.shouldUseSingleLetterImage(): Boolean {
    val profilePicUrl = profilePicUrl
    return shouldUseSingleLetterImage(profilePicUrl)
}

/**
 * Folds like String.hashCode, with multiplication wrapping on Int overflow. For example, "ab"
 * gives 0*31+97 = 97, then 97*31+98 = 3105.
 */
fun hashUserIdForProfileIconColor(str: String): Int {
    // adapted from Kotlin implementation of Java String.hashCode() but ensuring that it is non-negative
    return abs(str.fold(0) { currentHash, character ->
        (currentHash * HASH_SHIFT) + character.code
    })
}

fun getProfileIconColor(userId: String): Color {
    val userIdHash = hashUserIdForProfileIconColor(userId)

    // mod keeps the index between 0 and size-1 even for a negative hash, so 3105 selects the
    // colour at 3105 mod the palette size.
    return USER_ICON_BACKGROUND_COLORS[userIdHash.mod(USER_ICON_BACKGROUND_COLORS.size)]
}
