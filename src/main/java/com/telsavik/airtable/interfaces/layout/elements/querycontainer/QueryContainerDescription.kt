/*
 * Renders a rich-text description as a one-line preview and, once the text overflows, lets a tap
 * open a modal bottom sheet with the whole document. Two remembered flags drive it. The first is
 * set by the rich text's truncation callback and controls both the trailing label and a
 * transparent click overlay. The second is set by that overlay and cleared by the sheet's dismiss
 * request. The private sheet composable exists only while the second flag is true, so its
 * remembered state starts fresh on each opening.
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.richtext.RichTextComposable
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.RichTextDocument

/**
 * Shows the Description of the underlying View in a QueryContainer block.
 * On single-line truncate the description and allow the user to open a BottomSheet
 * with full description when clicking on it:
 *  - "... more" label starts to show at the end of the line when there is an overflow.
 *  - Whole element becomes clickable so the user can open the BottomSheet.
 */
@Composable
fun QueryContainerDescription(
    description: RichTextDocument,
    appBlanket: AppBlanket?,
    modifier: Modifier = Modifier,
) {
    // Survives recomposition; only the overlay click sets it to true and only the sheet's
    // onDismiss sets it back to false.
    var descriptionSheetOpen by remember {
        mutableStateOf(false)
    }
    // The sheet is composed conditionally, so dismissing it removes it from composition entirely
    // rather than just hiding it.
    if (descriptionSheetOpen) {
        QueryContainerDescriptionBottomSheet(
            description = description,
            appBlanket = appBlanket,
            onDismiss = { descriptionSheetOpen = false },
        )
    }

    // Starts false, so neither the label nor the overlay appears until the rich text reports an
    // overflow; later callbacks can set it back to false.
    var isTruncated by remember { mutableStateOf(false) }
    // IntrinsicSize.Min height makes the box as tall as the row's minimum intrinsic height, which
    // gives the fillMaxSize overlay below a bounded height to cover.
    Box(
        modifier.then(Modifier.fillMaxWidth().height(IntrinsicSize.Min)),
    ) {
        // Bottom alignment puts the label on the same baseline area as the end of the text line.
        Row(
            Modifier.then(
                Modifier
                    .padding(horizontal = Spacing.large, vertical = Spacing.medium)
                    .width(IntrinsicSize.Min),
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom,
        ) {
            // Weighted children in a Row are measured after unweighted ones, so the text takes
            // only the width left after the label. canEdit false and the empty onEditClick keep
            // the preview read-only.
            RichTextComposable(
                document = description,
                canEdit = false,
                blanket = appBlanket,
                onEditClick = { },
                onTextTruncated = { isTruncated = it },
                modifier = Modifier.then(Modifier.weight(1f)),
                isSingleLinePreview = true,
            )
            if (isTruncated) {
                Text(
                    text = stringResource(R.string.ellipsis_more),
                    modifier = Modifier.wrapContentWidth(),
                    color = AirtableTheme.colors.hyperlink.subtle,
                    style = AirtableTheme.typography.text.defaultNormal,
                )
            }
        }
        // Declared after the row, so it is drawn on top and catches taps anywhere in the element;
        // it has no content, so nothing visible changes.
        if (isTruncated) {
            Box(
                modifier = Modifier.then(
                    Modifier
                        .fillMaxSize()
                        .clickable(onClick = { descriptionSheetOpen = true }),
                ),
            )
        }
    }
}

/**
 * ModalBottomSheet is an experimental Material3 API, which is why the opt-in is needed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun QueryContainerDescriptionBottomSheet(
    description: RichTextDocument,
    appBlanket: AppBlanket?,
    onDismiss: () -> Unit,
) {
    // Swiping the sheet away or tapping outside it calls onDismiss, which clears the parent flag
    // and removes this sheet.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(),
    ) {
        // The vertical scroll lets a description longer than the sheet's height be read in full.
        Column(
            modifier = Modifier.then(
                Modifier
                    .padding(Spacing.xlarge)
                    .verticalScroll(rememberScrollState()),
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.view_description),
                modifier = Modifier.then(
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = Spacing.medium),
                ),
                style = AirtableTheme.typography.header.default,
                textAlign = TextAlign.Center,
            )
            // isSingleLinePreview false asks for the full document instead of the one-line preview
            // shown in the parent.
            RichTextComposable(
                document = description,
                isSingleLinePreview = false,
                blanket = appBlanket,
                onEditClick = { },
                modifier = Modifier.then(Modifier.fillMaxSize()),
            )
        }
    }
}
