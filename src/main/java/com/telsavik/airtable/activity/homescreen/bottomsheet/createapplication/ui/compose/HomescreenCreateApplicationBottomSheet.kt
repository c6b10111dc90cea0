/*
 * Builds a full-screen bottom sheet titled from the given actions, with the create-new row first
 * and one row per template action after it. Every row shares onItemClicked, which receives that
 * row's handler, so the caller decides how to run it.
 */
package com.telsavik.airtable.activity.homescreen.bottomsheet.createapplication.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.CreateApplicationBottomSheetActions
import com.telsavik.airtable.activity.homescreen.bottomsheet.ui.compose.FullScreenHeaderBottomSheet
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun HomescreenCreateApplicationBottomSheet(
  bottomSheetActions: CreateApplicationBottomSheetActions,
  onItemClicked: (onClick: () -> Unit) -> Unit,
  modifier: Modifier = Modifier,
) {
  FullScreenHeaderBottomSheet(
    headerTitle = bottomSheetActions.sheetTitle.toStringValue(),
    modifier = Modifier.sentryTag("HomescreenCreateApplicationBottomSheet") then modifier,
  ) {
    item {
      CreateApplicationBottomSheetListItem(
        bottomSheetActions.createNewAction,
        onItemClicked,
        modifier = Modifier.sentryTag("<anonymous>") then Modifier
          .padding(
            horizontal = 0.dp,
            vertical = Spacing.normal,
          ),
      )
    }
    // Rows are built lazily by index into templateActions. With no key, items are identified by
    // position, so reordering the list changes which row state follows which action.
    items(
      count = bottomSheetActions.templateActions.size,
      key = null,
      contentType = { null },
    ) { index ->
      val action = bottomSheetActions.templateActions[index]
      CreateApplicationBottomSheetListItem(
        action,
        onItemClicked,
        modifier = Modifier.sentryTag("<anonymous>") then Modifier
          .padding(
            horizontal = 0.dp,
            vertical = Spacing.normal,
          ),
      )
    }
  }
}
