/*
 * Draws the interface sharing step where the user picks which page bundles to share with the
 * collaborators already chosen. The public composable keeps no state: it reads everything from
 * InterfaceSharingScreenState and sends each action through
 * InterfaceSharingSelectInterfacesCallbacks, so the selection lives only in
 * state.selectedPageBundleIds. A header shows the chosen collaborators, a count of selected
 * bundles and a select-all or deselect-all button. Below it is a scrolling list of rows built by
 * SelectablePageBundleRow, and each row reports a tap only by its bundle id.
 */
package com.telsavik.airtable.interfaces.bottomsheets.sharing

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.button.AirtableButton
import com.telsavik.airtable.common.ui.compose.component.row.OptionRow
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.interfaces.lib.compose.ui.PageBundleIcon
import com.telsavik.airtable.interfaces.lib.compose.ui.sharing.SharedCollaboratorsRow
import com.telsavik.airtable.model.lib.interfaces.PageBundle
import com.telsavik.airtable.model.lib.interfaces.displayName

@Composable
internal fun InterfaceSharingScreenSelectInterfacesStep(
    state: InterfaceSharingScreenState,
    callbacks: InterfaceSharingSelectInterfacesCallbacks,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SharedCollaboratorsRow(
            avatars = state.selectedCollaboratorAvatars,
            names = state.selectedCollaboratorNames,
            modifier = Modifier.padding(horizontal = Spacing.large, vertical = Spacing.xlarge),
        )

        Row(
            modifier = Modifier
                .padding(horizontal = Spacing.large),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The size is passed twice: as count, to pick the plural form, and as the format
            // argument shown in the text. For example, 3 selected bundles picks the plural form
            // and prints 3.
            Text(
                text = pluralStringResource(
                    id = R.plurals.interface_sharing_num_interfaces_to_share,
                    count = state.selectedPageBundleIds.size,
                    state.selectedPageBundleIds.size,
                ),
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = Spacing.large),
                style = AirtableTheme.typography.text.defaultStrong,
            )
            // Both the label and the action test only whether the selection is empty, so they
            // always match. With zero selected the button selects all; with any selection, even
            // one of many, it deselects all.
            AirtableButton(
                text = stringResource(
                    if (state.selectedPageBundleIds.isEmpty()) {
                        R.string.interface_sharing_select_all
                    } else {
                        R.string.interface_sharing_deselect_all
                    }
                ),
                onClick = {
                    if (state.selectedPageBundleIds.isEmpty()) {
                        callbacks.selectAllPageBundles()
                    } else {
                        callbacks.deselectAllPageBundles()
                    }
                },
                backgroundColor = AirtableTheme.colors.background.subtle,
                contentColor = AirtableTheme.colors.foreground.default,
                enabled = true,
            )
        }

        HorizontalDivider(
            modifier = Modifier.padding(horizontal = Spacing.large),
        )

        // weight(1f) gives the list only the height the Column has left after the header and
        // divider, so the list scrolls inside that space.
        LazyColumn(
            modifier = Modifier.weight(1f),
        ) {
            // Rows are keyed by bundle id so each row keeps its identity when state.pageBundles
            // changes or reorders. Duplicate ids in the list would make LazyColumn throw.
            items(
                items = state.pageBundles,
                key = { it.metadata.id },
            ) { pageBundle ->
                val isSelected = pageBundle.metadata.id in state.selectedPageBundleIds
                // A row is selected only when its id is in the selected set. Toggling goes through
                // a method reference, so the row just passes the id and the callbacks decide
                // whether to add it or remove it.
                SelectablePageBundleRow(
                    pageBundle = pageBundle,
                    isSelected = isSelected,
                    onClick = callbacks::togglePageBundle,
                )
                // A divider follows every row, including the last.
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = Spacing.large),
                )
            }
        }
    }
}

/**
 * Shows one bundle with a check state. clickable comes before padding, so the padding is inside
 * the touch area and a tap anywhere on the padded row toggles the bundle.
 */
@Composable
private fun SelectablePageBundleRow(
    pageBundle: PageBundle,
    isSelected: Boolean,
    onClick: (PageBundleId) -> Unit,
) {
    OptionRow(
        isChecked = isSelected,
        modifier = Modifier
            .clickable(
                onClick = {
                    onClick(pageBundle.metadata.id)
                }
            )
            .padding(horizontal = Spacing.large, vertical = Spacing.medium),
    ) {
        // weight(1f) lets the icon and name take the width left inside OptionRow.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PageBundleIcon(
                modifier = Modifier.size(IconSizes.medium),
                iconName = pageBundle.metadata.icon,
                pageBundleName = pageBundle.metadata.name,
                style = AirtableTheme.typography.header.small,
            )
            Spacer(
                modifier = Modifier.width(Spacing.normal),
            )
            // The name is limited to one line so rows keep a uniform height. The icon is given
            // metadata.name, while the text uses displayName.
            Text(
                text = pageBundle.displayName,
                modifier = Modifier,
                maxLines = 1,
                style = AirtableTheme.typography.text.largeStrong,
            )
        }
    }
}
