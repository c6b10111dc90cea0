/*
 * Keeps the emoji picker's recently used row comment reactions as one comma-joined string in user
 * preferences, most recent first. Reads split that string back into a list, and each recorded
 * selection rewrites the string from a coroutine on the injected scope.
 */
package com.telsavik.airtable.feat.rowactivity

import androidx.emoji2.emojipicker.RecentEmojiProvider
import com.telsavik.airtable.android.lib.datastore.PreferenceKeys
import com.telsavik.airtable.android.lib.datastore.UserSharedPreferencesRepository
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private const val SPLIT_CHAR = ","

@Reusable
class RecentRowCommentReactionEmojiProvider @Inject constructor(
  private val userSharedPreferencesRepository: UserSharedPreferencesRepository,
  private val coroutineScope: CoroutineScope,
) : RecentEmojiProvider {
  override suspend fun getRecentEmojiList(): List<String> = loadRecentEmojiList()

  override fun recordSelection(emoji: String) {
    coroutineScope.launch {
      val currentList = loadRecentEmojiList()
      // Removing the earlier entry before inserting at index 0 moves a repeated pick to the front
      // instead of adding a second copy; for example, picking b from [a, b, c] gives [b, a, c].
      currentList.remove(emoji)
      currentList.add(0, emoji)
      val updatedString = currentList.joinToString(SPLIT_CHAR)
      userSharedPreferencesRepository.setValue(
        PreferenceKeys.RECENT_ROW_COMMENT_REACTION_EMOJI,
        updatedString
      )
    }
  }

  private suspend fun loadRecentEmojiList(): MutableList<String> {
    // When no value is stored yet, the list starts empty.
    val recentEmojiString = userSharedPreferencesRepository.getPreference(PreferenceKeys.RECENT_ROW_COMMENT_REACTION_EMOJI) as String?
    return recentEmojiString?.split(SPLIT_CHAR)?.toMutableList() ?: mutableListOf()
  }
}
