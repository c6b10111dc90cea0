/*
 * Shows a modal bottom sheet where the user picks a workspace target, under a centered title. Each
 * TargetWorkspace in options becomes one menu row: an existing workspace shows its name with a
 * users icon, and the create-new entry shows a plus icon. Tapping a row passes that same target to
 * onOptionSelected, while a dismiss request from the sheet goes to onDismiss.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.telsavik.airtable.feat.homescreen.shared.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.BottomSheetMenuOption
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.BottomSheetMenuOptionConfig
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.MenuOptionsList
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.feat.homescreen.R
import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun SelectWorkspaceBottomSheet(
  options: List<TargetWorkspace>,
  onOptionSelected: (TargetWorkspace) -> Unit,
  onDismiss: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // The Sentry tag is applied first, so the caller's modifier is chained after it.
  ModalBottomSheet(
    onDismissRequest = onDismiss,
    modifier = Modifier.sentryTag("SelectWorkspaceBottomSheet").then(modifier),
    sheetState = rememberModalBottomSheetState(),
    content = {

      Column(
        modifier = Modifier.sentryTag("SelectWorkspaceBottomSheet").fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        Text(
          stringResource(R.string.homescreen_select_workspace_bottom_sheet_title),
          modifier = Modifier.sentryTag("SelectWorkspaceBottomSheet").fillMaxWidth(),
          style = AirtableTheme.typography.text.defaultStrong,
          textAlign = TextAlign.Center,
        )

        // The when is exhaustive over the sealed TargetWorkspace, so a new subtype will not
        // compile until it gets a branch here. Rows keep the order of options, and an empty list
        // leaves only the title.
        val targetItems = options.map { target ->
          when (target) {
            is TargetWorkspace.ExistingWorkspace -> {
              val option = BottomSheetMenuOptionConfig(
                title = target.workspaceName,
                icon = R.drawable.ic_users_three,
                tint = AirtableTheme.colors.foreground.default,
              )

              // Keyed on both the callback and the target, so the click lambda is rebuilt only
              // when either one changes, and each row reports its own target.
              val onClick = remember(onOptionSelected, target) {
                { onOptionSelected(target) }
              }

              BottomSheetMenuOption(option, onClick = onClick)
            }

            // NewWorkspace carries no data, so its title comes from a string resource rather than
            // from the target.
            TargetWorkspace.NewWorkspace -> {
              val option = BottomSheetMenuOptionConfig(
                title = stringResource(R.string.homescreen_select_workspace_create_new_title),
                icon = R.drawable.ic_plus,
                tint = AirtableTheme.colors.foreground.default
              )

              val onClick = remember(onOptionSelected, target) {
                { onOptionSelected(target) }
              }
              BottomSheetMenuOption(option, onClick = onClick)
            }
          }
        }
        MenuOptionsList(
          options = targetItems,
          modifier = Modifier.sentryTag("SelectWorkspaceBottomSheet")
        )

      }
    }
  )
}
