package com.telsavik.airtable.component.applicationslist.viewholders

import androidx.compose.runtime.Composable
import com.telsavik.airtable.activity.homescreen.browse.ui.compose.EmptyWorkspaceDisclaimerListItem

/**
 * Composable content for the empty-workspace row, kept as a value so a compose-based holder can
 * render it directly.
 */
internal val EmptyWorkspaceDisclaimerV2ViewHolderLambda = @Composable {
    EmptyWorkspaceDisclaimerListItem()
}
