/*
 * Shows a bottom-sheet list of view switcher options, each a selectable row with an icon and name,
 * and reports the chosen option's canvas area id through a callback.
 * EndUserControlViewSwitcherContent wraps a LazyColumn in
 * EndUserControlBottomSheetContentContainer under a localized title, and each item is drawn by
 * ViewSwitcherOption. No selection state is kept here: the highlight follows each option's
 * isSelected, so the caller must pass new options for it to move.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.telsavik.airtable.common.ui.compose.component.row.SelectableRow
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.interfaces.lib.compose.ui.R

@Composable
fun EndUserControlViewSwitcherContent(
    viewSwitcherOptions: List<EndUserViewSwitcherOption>,
    onNewCanvasAreaIdSelected: (id: LayoutNodeId.PageLayoutCanvasId.PageLayoutCanvasAreaId) -> Unit,
    modifier: Modifier = Modifier,
) {
    EndUserControlBottomSheetContentContainer(
        title = stringResource(R.string.end_user_controls_view_switcher),
        modifier = modifier
    ) {
        // With fill set to false, the list takes only the height its items need, capped at the
        // space left in the container. A long list then scrolls inside the sheet instead of
        // overflowing it.
        LazyColumn(modifier = Modifier.weight(1f, false)) {
            // Each click lambda captures its own option, so tapping a row passes that row's
            // canvasAreaId to the callback.
            items(viewSwitcherOptions) { option ->
                ViewSwitcherOption(
                    endUserViewSwitcherOption = option,
                    onClick = { onNewCanvasAreaIdSelected(option.canvasAreaId) }
                )
            }
        }
    }
}

@Composable
private fun ViewSwitcherOption(
    endUserViewSwitcherOption: EndUserViewSwitcherOption,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The name is resolved once and used as both the icon's content description and the visible
    // text, so accessibility services announce the same label that is shown.
    val optionName = endUserViewSwitcherOption.name.toStringValue()
    SelectableRow(
        selected = endUserViewSwitcherOption.isSelected,
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
    ) {
        Icon(
            painter = painterResource(endUserViewSwitcherOption.iconResId),
            contentDescription = optionName,
            modifier = Modifier.size(IconSizes.medium)
        )
        // A weight of 1 gives the text all the row width left after the icon, and the start
        // padding sets it apart from the icon.
        Text(
            text = optionName,
            modifier = Modifier
                .weight(1f)
                .padding(start = Spacing.large)
        )
    }
}

@Preview
@Composable
private fun PreviewEndUserControlViewSwitcherContent() {
    AirtableTheme {
        // An empty list previews only the container and its title.
        EndUserControlViewSwitcherContent(
            viewSwitcherOptions = emptyList(),
            onNewCanvasAreaIdSelected = {}
        )
    }
}
