/*
 * Wraps a detail-view field's content in a column that can show a field header above it and a
 * tap-to-open tooltip around it. WithColumnFieldHeader decides whether to draw the header, which
 * is skipped for primary columns. It passes the configuration's header message to
 * ColumnWithTooltip, which picks between a plain Column and a TooltipBox around a clickable
 * Column. The caller's content is always placed last, below any header. The opt-in covers the
 * experimental Material 3 tooltip APIs used here.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.telsavik.airtable.core.lib.columntypes.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.telsavik.airtable.common.ui.compose.columns.ColumnInputFieldHeader
import com.telsavik.airtable.common.ui.compose.component.inputfield.tooltip.AirtableTooltipDefaults
import com.telsavik.airtable.common.ui.compose.testdata.BooleanPreviewParameterProvider
import com.telsavik.airtable.common.ui.compose.testdata.previewDummy
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.lib.androidcore.AndroidStringResource
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.core.lib.columntypes.DetailColumnDisplayConfiguration
import com.telsavik.airtable.model.lib.api.Column

import io.sentry.compose.SentryModifier.sentryTag

import kotlinx.coroutines.launch

@Composable
fun WithColumnFieldHeader(
    columnConfiguration: DetailColumnDisplayConfiguration,
    modifier: Modifier = Modifier,
    showLockInHeaderIfIsLocked: Boolean = columnConfiguration.isPrimaryColumn,
    content: @Composable ColumnScope.() -> Unit
) {
    // The Sentry tag comes before the caller's modifier, so the caller's modifiers are applied
    // after it in the chain.
    ColumnWithTooltip(
        tooltipText = columnConfiguration.detailViewColumnHeaderMessage,
        modifier = Modifier
            .sentryTag("WithColumnFieldHeader")
            .then(modifier)
    ) {
        // Primary columns get no header, so only the content is drawn inside the column.
        if (!columnConfiguration.isPrimaryColumn) {
            // The lock icon needs both showLockInHeaderIfIsLocked and a locked fieldEditLevel; for
            // example, a true flag with an unlocked field shows no icon.
            ColumnInputFieldHeader(
                column = columnConfiguration.column,
                isExternallySynced = columnConfiguration.isExternallySynced,
                showLockIconOnHeader = showLockInHeaderIfIsLocked && columnConfiguration.fieldEditLevel.isLocked,
                modifier = Modifier
                    .sentryTag("WithColumnFieldHeader")
                    .then(
                        Modifier
                            .fillMaxWidth()
                            .padding(bottom = Spacing.normal, top = Spacing.xxsmall)
                    )
            )
        }
        // Called after the header, so the content stacks below it in the ColumnScope.
        content()
    }
}

/**
 * Rendered once per Boolean from the provider, covering both the primary case with no header and
 * the non-primary case with a header.
 */
@Preview
@Composable
private fun WithColumnFieldHeaderPreview(
    @PreviewParameter(BooleanPreviewParameterProvider::class) isPrimaryColumn: Boolean
) {
    WithColumnFieldHeader(
        columnConfiguration = DetailColumnDisplayConfiguration(
            applicationId = ApplicationId("app8926r87"),
            column = Column("col", "Column"),
            canUserEditColumn = true,
            shouldShowLockState = false,
            isPrimaryColumn = isPrimaryColumn,
            columnTypeProvider = previewDummy<BaseColumnTypeProvider>(),
            externallySyncedEditErrorStringRes = null,
            isExternallySynced = false,
        ),
        content = {}
    )
}

/**
 * Displays a column with a tooltip, if [tooltipText] exists
 */
@Composable
private fun ColumnWithTooltip(
    tooltipText: AndroidStringResource?,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // A null tooltipText resolves to null here, which the blank check below treats the same as
    // empty text.
    val text = tooltipText?.toStringValue()
    // Null, empty or whitespace-only text takes the plain path, which creates no tooltip state,
    // coroutine scope or click handler.
    if (text.isNullOrBlank()) {
        androidx.compose.foundation.layout.Column(
            modifier = Modifier
                .sentryTag("ColumnWithTooltip")
                .then(modifier)
        ) {
            content()
        }
    } else {
        // Non-persistent, so the tooltip dismisses itself after a short delay instead of staying
        // open until dismissed.
        val tooltipState = rememberTooltipState(isPersistent = false)
        // tooltipState.show() suspends, so the click handler needs a coroutine scope tied to this
        // composition to launch it.
        val scope = rememberCoroutineScope()
        // The TooltipBox itself carries only the Sentry tag; the caller's modifier is applied to
        // the inner Column instead.
        TooltipBox(
            positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
            modifier = Modifier
                .sentryTag("ColumnWithTooltip")
                .then(Modifier),
            tooltip = {
                PlainTooltip(
                    caretSize = AirtableTooltipDefaults.caretSize,
                    shape = AirtableTooltipDefaults.shape,
                    contentColor = AirtableTheme.colors.neutrals.white,
                    containerColor = AirtableTheme.colors.neutrals.dark
                ) {
                    Text(text)
                }
            },
            state = tooltipState
        ) {
            androidx.compose.foundation.layout.Column(
                modifier = Modifier
                    .sentryTag("ColumnWithTooltip")
                    .then(
                        modifier.clickable {
                            scope.launch {
                                tooltipState.show()
                            }
                        }
                    )
            ) {
                content()
            }
        }
    }
}

@Preview
@Composable
private fun PreviewColumnWithTooltip() {
    AirtableTheme {
        // Null text exercises only the plain Column branch, with no tooltip.
        ColumnWithTooltip(
            tooltipText = null,
            modifier = Modifier,
        ) {}
    }
}
