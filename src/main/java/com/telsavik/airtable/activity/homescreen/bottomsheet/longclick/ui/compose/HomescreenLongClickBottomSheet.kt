/*
 * Shows the long-click bottom sheet for a homescreen item as a vertically scrollable list of
 * actions inside BottomSheetContainer. Generic actions are listed first, then, only when there are
 * any, a divider and the type-specific actions. Every row is drawn by LongClickBottomSheetListItem
 * and gets the same onItemClicked callback. That callback receives a lambda rather than an action,
 * so the caller decides how to handle a click.
 */
package com.telsavik.airtable.activity.homescreen.bottomsheet.longclick.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.homescreen.bottomsheet.longclick.ui.compose.components.LongClickBottomSheetListItem
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.ApplicationAction
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.LongClickBottomSheetAction
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.LongClickBottomSheetActions
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.BottomSheetContainer
import com.telsavik.airtable.common.ui.compose.testdata.previewDummy

@Composable
internal fun HomescreenLongClickBottomSheet(
    longClickBottomSheetActions: LongClickBottomSheetActions,
    onItemClicked: (onClickLambda: () -> Unit) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered so the scroll position survives recomposition; a plain ScrollState would reset to
    // the top each time the sheet recomposes.
    val scrollState = rememberScrollState()

    BottomSheetContainer(
        modifier = modifier,
    ) {
        Column(
            modifier = Modifier.verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Rows keep the order of the genericActions list; an empty list simply draws no rows
            // here.
            longClickBottomSheetActions.genericActions.forEach { longClickBottomSheetAction: LongClickBottomSheetAction ->
                LongClickBottomSheetListItem(
                    bottomSheetAction = longClickBottomSheetAction,
                    onItemClicked = onItemClicked,
                )
            }

            // The divider belongs to the type-specific section, so with an empty list neither a
            // divider nor extra rows appear. For example, two generic actions and zero
            // type-specific ones give exactly two rows.
            if (longClickBottomSheetActions.typeSpecificActions.isNotEmpty()) {
                HorizontalDivider()

                longClickBottomSheetActions.typeSpecificActions.forEach { longClickBottomSheetAction: LongClickBottomSheetAction ->
                    LongClickBottomSheetListItem(
                        bottomSheetAction = longClickBottomSheetAction,
                        onItemClicked = onItemClicked,
                    )
                }
            }
        }
    }
}

@Composable
@Preview(showSystemUi = true)
private fun HomescreenLongClickBottomSheetPreview() {
    // Preview with one generic Share action and one GoToWorkspace action, so both sections and the
    // divider between them render. The lambdas do nothing.
    HomescreenLongClickBottomSheet(
        longClickBottomSheetActions =
            LongClickBottomSheetActions(
                genericActions =
                    listOf(
                        LongClickBottomSheetAction.GenericAction.Share(
                            actionTitleRes = R.string.homescreen_bottom_sheet_share_application,
                            onAction = {},
                        ),
                    ),
                typeSpecificActions =
                    listOf(
                        ApplicationAction.GoToWorkspace(
                            onAction = {},
                        ),
                    ),
            ),
        onItemClicked = previewDummy(),
    )
}
