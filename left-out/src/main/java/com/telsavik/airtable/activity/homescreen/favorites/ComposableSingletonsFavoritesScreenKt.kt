/*
 * Renders the favorites ContentScreen with a fixed two-item list held in one stored composable
 * lambda, so the screen can draw without loading real data. The workspace's applicationIds hold
 * ApplicationId("1"), which matches the sample application's id "1", so the sample workspace
 * refers to the sample application. Item taps and other interactions go to
 * EmptyHomescreenListItemInteractionCallback. The Sentry tag on the modifier is set to
 * "<anonymous>".
 */
package com.telsavik.airtable.activity.homescreen.favorites

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.homescreen.recentapplications.models.HomescreenListItem
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.model.lib.api.ApplicationColor
import com.telsavik.airtable.model.lib.api.PermissionLevel
import io.sentry.compose.SentryModifier.sentryTag
import java.time.Instant

/**
 * Both items set createdTime with Instant.now() each time the lambda runs, so the timestamps
 * change from one composition to the next. Since the field is a var, code with internal access can
 * replace the lambda that callers read.
 */
object ComposableSingletonsFavoritesScreenKt {
  /**
   * Holds the composable lambda in a static field so the same instance is reused instead of being
   * rebuilt on each call.
   */
  @JvmField
  internal var lambda_2022220822: @Composable () -> Unit = @Composable {
    // Preview data with one application and one workspace, so both list item kinds render in the
    // favorites content.
    ContentScreen(
      listOf(
        HomescreenListItem.Application(
          id = "1",
          name = "Application 1",
          createdTime = Instant.now(),
          isSample = false,
          icon = HomescreenListItem.DisplayIcon(
            iconInfo = HomescreenListItem.IconInfo(
              iconId = R.drawable.ic_note_blank,
              null,
              "",
              false,
              colorValue = ApplicationColor.GRAY,
            ),
          ),
          permissionLevel = PermissionLevel.OWNER,
        ),
        HomescreenListItem.Workspace(
          id = "2",
          name = "Workspace 1",
          createdTime = Instant.now(),
          ownerIsPartner = true,
          icon = HomescreenListItem.DisplayIcon(
            iconInfos = listOf(
              HomescreenListItem.IconInfo(
                iconId = R.drawable.ic_game_controller,
                null,
                "",
                false,
                colorValue = ApplicationColor.BLUE_DUSTY,
              ),
              HomescreenListItem.IconInfo(
                iconId = R.drawable.ic_note_blank,
                null,
                "",
                false,
                colorValue = ApplicationColor.GRAY,
              ),
            ),
          ),
          applicationIds = listOf(
            ApplicationId("1"),
          ),
        ),
      ),
      EmptyHomescreenListItemInteractionCallback,
      Modifier.sentryTag("<anonymous>"),
    )
  }
}
