/*
 * Draws up to a set number of avatars in a row, each pulled left so it overlaps the one before it.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.collaborators

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telsavik.airtable.common.ui.compose.component.collaborator.Avatar
import com.telsavik.airtable.common.ui.compose.component.collaborator.AvatarSource

/**
 * A row of overlapping avatars, showing at most [maxAvatars] of them.
 */
@Composable
fun FacePile(
  avatars: List<AvatarSource>,
  maxAvatars: Int = 3,
  avatarSize: Dp = 28.dp,
  overlap: Dp = 12.dp,
) {
  // The negative spacing creates the overlap: three 28dp avatars with 12dp overlap span 3×28 −
  // 2×12 = 60dp.
  Row(
    verticalAlignment = Alignment.Top,
    horizontalArrangement = Arrangement.spacedBy(-overlap),
  ) {
    // take shows every avatar when there are fewer than maxAvatars, and throws on a negative
    // limit.
    avatars.take(maxAvatars).forEach { user ->
      Avatar(
        null,
        image = user,
        modifier =
          Modifier
            .size(avatarSize),
      )
    }
  }
}
