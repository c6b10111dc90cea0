/*
 * Previews the navigation bottom bar in its visible state, built from a BottomBarState that has an
 * empty application id and no exit action.
 */
package com.telsavik.airtable.interfaces.screens.pagebundle

import androidx.compose.runtime.Composable
import com.telsavik.airtable.core.lib.basevalues.ApplicationId

@FormaPreviews
@Composable
private fun InterfaceNavigationBottomBarPreview() {
    NavigationScreenBottomBar(
        stateHolder = BottomBarState(
            applicationId = ApplicationId.Empty,
            bottomBarVisible = true,
            exitAction = null,
        ),
        onExitButtonClick = previewDummy(),
        onOpenCommentsClick = previewDummy(),
    )
}
