/*
 * Draws the row activity top bar with a centered title and a shadow. Its navigation icon and its
 * back handling depend on whether the replies view is open.
 */
package com.telsavik.airtable.feat.rowactivity

import androidx.activity.compose.BackHandler
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import com.telsavik.airtable.common.ui.compose.component.appbar.AirtableAppBarDefaults
import com.telsavik.airtable.common.ui.compose.component.appbar.AppBarTitleText
import com.telsavik.airtable.common.ui.compose.component.icon.BackIconButton
import com.telsavik.airtable.common.ui.compose.component.icon.CloseIconButton
import com.telsavik.airtable.common.ui.lib.androidcore.toStringValue

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun RowActivityAppBar(
  state: AppBarState,
  onBackClick: () -> Unit,
  onCloseClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // Back presses are intercepted only in the replies view, so the system back action there calls
  // onBackClick just as the back icon does; elsewhere system back is left to other handlers.
  if (state.isInRepliesView) {
    BackHandler(onBack = onBackClick)
  }
  CenterAlignedTopAppBar(
    title = {
      AppBarTitleText(
        titleText = state.title.toStringValue(),
      )
    },
    modifier = modifier
      .shadow(elevation = AirtableAppBarDefaults.TopAppBarElevation),
    navigationIcon = {
      if (state.isInRepliesView){
        BackIconButton(
          onClick = onBackClick,
        )
      } else {
        // Outside the replies view, the bar offers to close the screen instead of going back.
        CloseIconButton(
          onClick = onCloseClick,
        )
      }
    }
  )
}
