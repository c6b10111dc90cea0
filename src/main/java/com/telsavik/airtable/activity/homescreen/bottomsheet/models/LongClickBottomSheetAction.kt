/*
 * Models the options of a home-screen long-press bottom sheet: each action has an icon drawable, a
 * string-resource title, a destructive flag and a suspend callback, so it must be invoked from a
 * coroutine. Actions fall into type-specific and generic groups, and the generic ones cover adding
 * or removing a favorite and sharing, where share takes its title from the caller.
 */
package com.telsavik.airtable.activity.homescreen.bottomsheet.models

import androidx.annotation.StringRes
import com.telsavik.airtable.R

sealed interface LongClickBottomSheetAction {
    val iconRes: Int
    @get:StringRes val actionTitleRes: Int
    /**
     * Defaults to false, and none of the generic actions here override it.
     */
    val isDestructive: Boolean
        get() = false
    val onAction: suspend () -> Unit

    sealed interface TypeSpecificAction : LongClickBottomSheetAction
    sealed interface GenericAction : LongClickBottomSheetAction {
        data class AddToFavorite(override val onAction: suspend () -> Unit) : GenericAction {
            override val iconRes = R.drawable.ic_star
            override val actionTitleRes: Int = R.string.homescreen_bottom_sheet_add_favorite
        }

        data class RemoveFromFavorite(override val onAction: suspend () -> Unit) : GenericAction {
            override val iconRes = R.drawable.ic_star_filled
            override val actionTitleRes: Int = R.string.homescreen_bottom_sheet_remove_favorite
        }

        data class Share(
            @field:StringRes override val actionTitleRes: Int, override val onAction: suspend () -> Unit
        ) : GenericAction {
            override val iconRes = R.drawable.ic_user_plus
        }
    }
}
