/*
 * Renders the header area above a cell editor: a field title with an optional trailing icon, an
 * optional rich-text description, and then the editor content. WithCellEditorFieldHeader stacks
 * these in a Column. It draws the title row only when
 * LocalInterfaceDisplayCellEditorColumnNameContext is true, and draws the description only when
 * one is passed. CellEditorFieldHeader picks the trailing icon and its accessibility text from the
 * sync and lock flags, then hands them to InputFieldHeader. Both composables put a Sentry tag in
 * front of the caller's modifier.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.celleditor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.telsavik.airtable.common.ui.compose.columns.getFieldEndIconResAndDescription
import com.telsavik.airtable.common.ui.compose.component.inputfield.InputFieldHeader
import com.telsavik.airtable.common.ui.compose.component.richtext.RichTextComposable
import com.telsavik.airtable.common.ui.compose.testdata.BooleanPreviewParameterProvider
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.interfaces.lib.compose.ui.LocalInterfaceDisplayCellEditorColumnNameContext
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.RichTextDocument

import io.sentry.compose.SentryModifier.sentryTag

@Composable
internal fun CellEditorFieldHeader(
    headerText: String,
    isExternallySynced: Boolean,
    showLockIconOnHeader: Boolean,
    modifier: Modifier,
) {
    // The icon and its description resource come back as a pair chosen by the sync and lock flags,
    // and the description may be null.
    val (iconRes, descriptionRes) = getFieldEndIconResAndDescription(
        isExternallySynced,
        showLockIconOnHeader,
    )
    // stringResource must run during composition, so the description is resolved here; a null
    // resource leaves the icon with no content description.
    val iconContentDescription = descriptionRes?.let { stringResource(it) }
    // The tag comes first, so the caller's modifiers are applied after it.
    val composedModifier = Modifier
        .sentryTag("CellEditorFieldHeader")
        .then(modifier)
    InputFieldHeader(
        null,
        text = headerText,
        trailingIconRes = iconRes,
        trailingIconDescription = iconContentDescription,
        modifier = composedModifier,
    )
}

/**
 * Common UI component that optionally shows the cell's column's name and description
 * above the cell editor content.
 */
@Composable
internal fun WithCellEditorFieldHeader(
    headerText: String,
    isExternallySynced: Boolean,
    showLockIconOnHeader: Boolean,
    description: RichTextDocument?,
    appBlanket: AppBlanket?,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // The composition local is read from the nearest provider above this call, and this composable
    // recomposes when that provided value changes.
    val shouldRenderColumnNameHeaderForCellEditor:Boolean = if (LocalInterfaceDisplayCellEditorColumnNameContext.current) {
        true
    } else {
        false
    }

    Column(
        modifier = Modifier
            .sentryTag("WithCellEditorFieldHeader")
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (shouldRenderColumnNameHeaderForCellEditor) {
            // The header row fills the width and has normal bottom spacing, which keeps it apart
            // from the description or the content below.
            CellEditorFieldHeader(
                headerText = headerText,
                isExternallySynced = isExternallySynced,
                showLockIconOnHeader = showLockIconOnHeader,
                modifier = Modifier
                    .sentryTag("WithCellEditorFieldHeader")
                    .then(
                        Modifier
                            .fillMaxWidth()
                            .padding(bottom = Spacing.normal)
                    )
            )
        }
        // With no description, neither the rich text nor its medium bottom padding is added, and
        // the content follows the header directly.
        if (description != null) {
            // The description is drawn in the theme's quiet color.
            RichTextComposable(
                description,
                false,
                appBlanket,
                {},
                textColor = AirtableTheme.colors.quiet,
                modifier = Modifier.padding(bottom = Spacing.medium),
            )
        }
        // The content is always drawn last, whatever the flags.
        content()
    }
}

//region Compose previews

@Composable
@Preview(showBackground = true)
private fun PreviewCellEditorFieldHeader() {
    AirtableTheme {
        CellEditorFieldHeader(
            headerText = "Field Name",
            isExternallySynced = false,
            showLockIconOnHeader = false,
            modifier = Modifier,
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun WithCellEditorFieldHeaderPreview(
    @PreviewParameter(BooleanPreviewParameterProvider::class) isRequired: Boolean
) {
    AirtableTheme {
        // The preview parameter drives isExternallySynced, so one preview renders for each Boolean
        // the provider supplies. No provider sets the column-name local here, so whether the title
        // row shows depends on that local's default.
        WithCellEditorFieldHeader(
            headerText = "Field Name",
            isExternallySynced = isRequired,
            showLockIconOnHeader = false,
            description = null,
            appBlanket = null,
        ) {
            // A fixed-height empty Box fills the content slot, so the spacing below the header can
            // be seen.
            Box(Modifier.height(Spacing.large))
        }
    }
}

//endregion Compose previews
