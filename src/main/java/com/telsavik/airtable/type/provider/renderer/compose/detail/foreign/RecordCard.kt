/*
 * Renders a compact card for a linked record from another table. The stateful RecordCard gets a
 * RecordCardViewModel, pushes its inputs into it on each composition, and cross-fades between a
 * loading card and a populated card depending on which state the view model emits. The populated
 * card shows as many column previews as fit the available width, each drawn by its column type's
 * card element renderer, plus an optional attachment column at the side. Both variants share
 * CardContainer, which supplies the bordered, height-capped frame, the single-line title and an
 * optional unlink button.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.DetailColumnDisplayConfiguration
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.lib.repositories.tables.isColumnExternallySynced
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.rowunits.android.RowUnitStringsResource
import com.telsavik.airtable.rowunits.android.getRowUnitString
import com.telsavik.airtable.usersession.OnCellValueSetCallback

import io.sentry.compose.SentryModifier.sentryTag

import provider.base.DetailRendererConfiguration

/**
 * Used for both the fade-in and the fade-out, so the outgoing and incoming cards blend over the
 * same interval.
 */
private const val CROSS_FADE_DURATION_MILLIS = 200

/**
 * Upper bound passed to heightIn on the card, so every card variant is constrained to at most this
 * height.
 */
private val CardHeight = 96.dp

@Composable
fun RecordCard(
    loadingTitle: String,
    row: Row?,
    applicationId: ApplicationId,
    orderedVisibleColumnIds: List<ColumnId>,
    foreignTableId: TableId,
    modifier: Modifier = Modifier,
    onUnlink: (() -> Unit)? = null,
) {
    // Prefer the scoped default factory when one is provided, otherwise fall back to Hilt.
    val defaultViewModelFactoryProvider = LocalDefaultViewModelFactoryProvider.current
    // HiltViewModelFactory wraps the scope's default factory so the view model is still built by
    // Hilt but with the creation extras supplied by that scope.
    val recordCardViewModel: RecordCardViewModel = if (defaultViewModelFactoryProvider != null) {
        viewModel<RecordCardViewModel>(
            factory = HiltViewModelFactory(
                LocalContext.current,
                defaultViewModelFactoryProvider.defaultViewModelProviderFactory,
            ),
            extras = defaultViewModelFactoryProvider.defaultViewModelCreationExtras,
        )
    } else {
        hiltViewModel<RecordCardViewModel>()
    }
    // Collection pauses while the lifecycle is below STARTED, so the card does not react to state
    // emitted while hidden.
    val uiState by recordCardViewModel.state.collectAsStateWithLifecycle()
    // These setters run in the composable body, so they are called again on every recomposition
    // with the caller's current arguments; the view model always receives the latest row, ids,
    // visible columns and title.
    recordCardViewModel.setRow(row)
    recordCardViewModel.setApplicationId(applicationId)
    recordCardViewModel.setForeignTableId(foreignTableId)
    recordCardViewModel.setVisibleColumnIds(orderedVisibleColumnIds)
    recordCardViewModel.setDefaultTitle(loadingTitle)
    // AnimatedContent compares target states by equality, so any new unequal state, not only the
    // loading-to-loaded switch, plays the cross-fade.
    AnimatedContent(
        targetState = uiState,
        modifier = Modifier.sentryTag("RecordCard"),
        transitionSpec = {
            fadeIn(
                tween(CROSS_FADE_DURATION_MILLIS)
            ) togetherWith fadeOut(
                tween(CROSS_FADE_DURATION_MILLIS)
            )
        },
        label = "recordCardAnimatedContent",
    ) { targetState ->
        when (targetState) {
            is RecordCardState -> RecordCard(
                recordCardState = targetState,
                modifier = modifier.sentryTag("RecordCard"),
                onUnlink = onUnlink,
            )
            is LoadingRecordCardState -> LoadingRecordCard(
                title = loadingTitle,
                modifier = Modifier.sentryTag("RecordCard"),
                onUnlink = onUnlink,
            )
        }
    }
}

/**
 * Stateless overload: draws an already-resolved state and can be used without a view model.
 */
@Composable
fun RecordCard(
    recordCardState: RecordCardState,
    modifier: Modifier = Modifier,
    onUnlink: (() -> Unit)? = null,
) {
    val rowUnit = recordCardState.rowUnit
    // A title that is empty or whitespace-only falls back to the row unit's "unnamed record"
    // string. The attachment slot is only filled when the state has an attachment column;
    // otherwise CardContainer gets null and draws nothing beside the text.
    CardContainer(
        title = recordCardState.title.ifBlank { getRowUnitString(RowUnitStringsResource.UNNAMED_RECORD, rowUnit) },
        onUnlink = onUnlink,
        modifier = modifier.sentryTag("RecordCard"),
        attachmentContent = recordCardState.content.attachmentColumn?.let { attachment ->
            {
                RecordCardColumn(
                    state = recordCardState,
                    column = attachment,
                )
            }
        }
    ) {
        RecordCardColumns(recordCardState, modifier = Modifier.sentryTag("RecordCard").fillMaxWidth())
    }
}

@Composable
private fun RecordCardColumns(recordCardState: RecordCardState, modifier: Modifier) {
    // BoxWithConstraints exposes maxWidth, which decides how many column previews fit.
    BoxWithConstraints(modifier = modifier.sentryTag("RecordCardColumns")) {
        // Keyed on maxWidth, so the selection is recomputed whenever the available width changes.
        val columnsToRender = remember(this.maxWidth) {
            var remainingPixelWidth = this.maxWidth
            // Greedy prefix: each column costs its desiredWidth plus Spacing.normal, and takeWhile
            // stops at the first column that does not fit, dropping every later one too. With
            // 300dp and columns costing 100, 120 and 60, the remainder goes 200, 80, 20 and all
            // three render; if the second cost 220, the remainder hits -20 and only the first
            // renders, even though the third would fit.
            recordCardState.content.recordCardColumns.takeWhile { columnAndRenderer ->
                val desiredWidth = columnAndRenderer.desiredWidth + Spacing.normal
                remainingPixelWidth -= desiredWidth
                remainingPixelWidth >= 0.dp
            }
        }
        // Every rendered column gets weight(1f), so they split the row equally; desiredWidth only
        // decides how many columns appear, not how wide each one is.
        Row(
            modifier = Modifier.sentryTag("RecordCardColumns")
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Spacing.normal),
            verticalAlignment = Alignment.Top,
        ) {
            columnsToRender.forEach {
                RecordCardColumn(
                    state = recordCardState, column = it, modifier = Modifier.weight(1f)
                )
            }
        }
    }
}

@Composable
private fun RecordCardColumn(
    state: RecordCardState,
    column: RecordCardContent.RecordCardColumn,
    modifier: Modifier = Modifier,
) {
    // The configuration is for display only: the callback ignores value changes and the view id is
    // ViewId.Empty. assertModelIdType checks that the column's id is a ColumnId. When the column
    // type has no card element renderer, the function returns without emitting anything for that
    // column.
    val renderer =
        column.columnTypeProvider.getComposableDetailViewRenderer(
            DetailRendererConfiguration(
                callback = OnCellValueSetCallback.create { },
                appBlanket = state.appBlanket,
                column = column.column,
                tableIdToRowUnit = state.tableIdToRowUnit,
                applicationId = state.applicationId,
                tableId = state.tableId,
                viewId = ViewId.Empty,
                rowId = state.rowId,
                columnId = assertModelIdType(column.column.id, ColumnId::class.java),
            )
        ).cardElementRenderer ?: return
    Column(
        modifier = modifier.sentryTag("RecordCardColumn"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        with(renderer) {
            // LinkedRecordCardView is called inside the renderer's scope. The column is shown as
            // non-editable, non-primary and without lock state; only the externally-synced flag is
            // looked up from the table.
            LinkedRecordCardView(
                columnConfiguration = DetailColumnDisplayConfiguration(
                    applicationId = state.applicationId,
                    column = column.column,
                    canUserEditColumn = false,
                    shouldShowLockState = false,
                    isPrimaryColumn = false,
                    columnTypeProvider = column.columnTypeProvider,
                    externallySyncedEditErrorStringRes = null,
                    isExternallySynced = state.table.isColumnExternallySynced(column.column.id),
                ),
                cellValueWithUpdateSource = CellValueWithUpdateSource(
                    column.cellValue,
                    CellValueWithUpdateSource.Source.UNSET,
                ),
                modifier = Modifier.sentryTag("RecordCardColumn")
            )
        }

    }
}

/**
 * Placeholder shown while the view model has no loaded record; it keeps the same frame, title and
 * unlink button as the loaded card so the cross-fade does not change the card's chrome.
 */
@Composable
internal fun LoadingRecordCard(title: String, modifier: Modifier = Modifier, onUnlink: (() -> Unit)? = null, ) {
    // The modifier is passed positionally as CardContainer's third parameter.
    CardContainer(title, onUnlink = onUnlink, modifier.sentryTag("LoadingRecordCard")) {
        Box(modifier = Modifier,
            contentAlignment = Alignment.CenterStart,) {
            Text(
                text = "Loadinggg..",
            )
        }
    }
}

@Preview
@Composable
private fun LoadingRecordCardPreview() {
    AirtableTheme { LoadingRecordCard(title = "Placeholder") }
}

@Preview
@Composable
private fun RecordCardWithAttachmentPreview() {
    AirtableTheme {
        // Calls CardContainer directly to preview the attachment slot; weight is available because
        // attachmentContent runs in RowScope.
        CardContainer(
            title = "Awesome name",
            onUnlink = null,
            attachmentContent = {
                Text(text = "Attachment", modifier = Modifier.weight(1f))
            },
        ) {
            Text(text = "Hello")
        }
    }
}

@Composable
internal fun CardContainer(
    title: String,
    onUnlink: (() -> Unit)?,
    modifier: Modifier = Modifier,
    attachmentContent: (@Composable RowScope.() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    val cornerRadius = CornerRadii.large
    // The height cap keeps every card, loading or loaded, at most CardHeight tall.
    Card(
        shape = RoundedCornerShape(cornerRadius),
        border = BorderStroke(
            1.dp,
            AirtableTheme.colors.border.subtle
        ),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
            contentColor = MaterialTheme.colorScheme.onSurface,
        ),
        modifier = modifier
            .sentryTag("CardContainer")
            .heightIn(min = 0.dp, max = CardHeight)
    ) {
        // The Box lets the unlink button be laid over the row's top-end corner instead of taking a
        // place in the row.
        Box(
            modifier = Modifier
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // In a Row the unweighted attachment content is measured first, and this weighted
                // column takes whatever width remains.
                Column(
                    modifier = Modifier
                        .sentryTag("CardContainer")
                        .weight(1f)
                        .padding(Spacing.normal),
                    verticalArrangement = Arrangement.spacedBy(Spacing.xsmall),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The title is kept to one line and ends in an ellipsis when too long.
                    Text(
                        modifier = Modifier
                            .sentryTag("CardContainer")
                            .padding(vertical = Spacing.xsmall),
                        text = title,
                        style = AirtableTheme.typography.header.xsmall.copy(fontWeight = FontWeight.W500),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    content()
                }
                // Passing this hands the Row's scope to the slot, so attachment content can use
                // weight and alignment.
                attachmentContent?.invoke(this)
            }
            // Only drawn when a callback is given; as a Box overlay it is painted over the top-end
            // corner of the row content.
            onUnlink?.let {
                UnlinkButton(
                    onUnlink = it,
                    modifier = Modifier
                        .sentryTag("CardContainer")
                        .align(Alignment.TopEnd)
                        .padding(Spacing.normal)
                )
            }
        }
    }
}

/**
 * Modifier order matters: clip before clickable keeps the ripple circular, size sets the touch
 * target, background fills the circle, and the final padding insets the icon inside it.
 */
@Composable
internal fun UnlinkButton(onUnlink: () -> Unit, modifier: Modifier = Modifier) {
    Icon(
        painter = painterResource(R.drawable.ic_x),
        contentDescription = stringResource(R.string.content_description_unlink),
        modifier = modifier.sentryTag("UnlinkButton")
            .clip(CircleShape)
            .size(IconSizes.normal)
            .clickable { onUnlink() }
            .background(AirtableTheme.colors.foreground.subtle, CircleShape)
            .padding(Spacing.xsmall),
        tint = AirtableTheme.colors.background.default,
    )
}

@Preview
@Composable
private fun UnlinkButtonPreview() {
    // Previews the unlink button alone with a no-op callback.
    AirtableTheme { UnlinkButton(onUnlink = {}) }
}
