package com.telsavik.airtable.android.lib.datastore

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Each key's type is fixed by its factory; writing a different type under the same name will not
 * read back through these keys.
 */
object PreferenceKeys {
    val DETAIL_VIEW_SHOW_HIDDEN = booleanPreferencesKey(KEY_SHOW_HIDDEN_FIELDS_IN_DETAIL_VIEW)
    /**
     * Get google client token for logged in user
     */
    val GCM_TOKEN = stringPreferencesKey(KEY_GCM_TOKEN)
    /**
     * This value should be false until a user has logged in.
     * Set to false as soon as a logout is initiated.
     * Delete all user specific items from the store as and when
     * the logout is complete
     */
    val IS_LOGGED_IN = booleanPreferencesKey(KEY_IS_LOGGED_IN)
    /**
     * Stores the recently added [EmojiCodepoint] to quick set the user's most recently used
     * emoji when sending a reaction
     * */
    val RECENT_ROW_COMMENT_REACTION_EMOJI = stringPreferencesKey(KEY_RECENT_ROW_COMMENT_REACTION_EMOJI)

    /**
     * Stores the last set [UiMode] of device as an int.
     */
    val UI_MODE = intPreferencesKey(KEY_UI_MODE)

    /**
     * Set this key to true on a fresh installation of the app.
     */
    val IS_FRESH_INSTALL = booleanPreferencesKey(KEY_IS_FRESH_INSTALL)

    /**
     * Only these keys are deleted when a session is cleared; the GCM token, UI mode, reaction
     * emoji and fresh-install flag survive logout and stay shared with the next user.
     */
    val userSessionLifeSpanKeys = setOf(
        DETAIL_VIEW_SHOW_HIDDEN,
        IS_LOGGED_IN
    )
}

/**
 * These strings are the on-disk key names, so renaming one orphans values already stored under the
 * old name.
 */
const val KEY_SHOW_HIDDEN_FIELDS_IN_DETAIL_VIEW = "SHOW_HIDDEN_FIELDS_IN_DETAIL_VIEW"
const val KEY_GCM_TOKEN = "gcm_token_key"
const val KEY_IS_LOGGED_IN = "is_logged_in"
const val KEY_RECENT_ROW_COMMENT_REACTION_EMOJI = "recent_row_comment_emoji"
const val KEY_UI_MODE = "ui_mode"
const val KEY_IS_FRESH_INSTALL = "is_fresh_install"
