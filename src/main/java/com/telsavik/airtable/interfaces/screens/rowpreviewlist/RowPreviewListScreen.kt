/*
 * Shows the rows behind an interface page element as a scrollable list of bordered cards. The
 * entry composable provides navigation callbacks built from the NavController and the page bundle
 * id as composition locals, then collects state from a Hilt view model. The content switches
 * between a loading box, an error dialog and the loaded list. Loaded state shows a scaffold whose
 * title is a pluralized row count. Each card draws a title and its fields through per-cell
 * renderers, and gets a click action only when the row carries record-detail navigation arguments.
 */
package com.telsavik.airtable.interfaces.screens.rowpreviewlist

import android.icu.text.NumberFormat
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.dialogs.AirtableAlertDialog
import com.telsavik.airtable.common.ui.compose.component.utils.DefaultLoadingBox
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.compose.utils.optionalClickable
import com.telsavik.airtable.interfaces.callbacks.buildInterfaceNavCallbacks
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.interfaces.context.LocalInterfacePageBundleId
import com.telsavik.airtable.interfaces.lib.compose.ui.InterfaceDefaultScaffold
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceNavigationCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.rowunits.android.RowUnitPluralsResource
import com.telsavik.airtable.rowunits.android.getRowUnitQuantityString
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Shared by the card border and clip so that the outline and the clipped content area follow the
 * same rounded corners.
 */
private val cardShape = RoundedCornerShape(CornerRadii.large)

@Composable
fun RowPreviewListScreen(
    navArgs: RowPreviewListScreenNavArgs,
    navController: NavController
) {
    // The callbacks are read back from LocalInterfaceNavigationCallbacks.current inside this
    // block, so the content gets the instance just built from navController rather than any outer
    // value.
    CompositionLocalProvider(
        LocalInterfaceNavigationCallbacks provides buildInterfaceNavCallbacks(navController),
        LocalInterfacePageBundleId provides navArgs.pageBundleId
    ) {
        // Resolved from the current ViewModelStoreOwner, so recomposition reuses the same instance
        // instead of creating a new one.
        val viewModel: RowPreviewListScreenViewModel = hiltViewModel()
        // collectAsState makes each new state emitted by the view model recompose this screen.
        val screenState by viewModel.state.collectAsState()

        RowPreviewListContent(
            state = screenState,
            navigationCallbacks = LocalInterfaceNavigationCallbacks.current
        )
    }
}

@Composable
private fun RowPreviewListContent(
    state: RowPreviewListScreenViewState,
    navigationCallbacks: InterfaceNavigationCallbacks,
    modifier: Modifier = Modifier
) {
    AnimatedContent(
        targetState = state,
        modifier = Modifier.sentryTag("RowPreviewListContent").then(Modifier.fillMaxSize()),
        label = "RowPreviewListAnimatedContent",
        // Only animate when the kind of state changes, not on every update within it
        contentKey = { it::class }
    ) { contentState ->
        when (contentState) {
            is RowPreviewListScreenViewState.Loading ->
                DefaultLoadingBox(
                    modifier = Modifier.sentryTag("RowPreviewListContent").then(modifier),
                    loadingIconSize = IconSizes.large
                )
            is RowPreviewListScreenViewState.Error ->
                AirtableAlertDialog(
                    text = stringResource(R.string.interface_generic_error),
                    onDismissRequest = navigationCallbacks::navigateBack,
                    confirmButton = {
                        TextButton(
                            onClick = navigationCallbacks::navigateBack,
                            modifier = Modifier.sentryTag("RowPreviewListContent")
                        ) {
                            // Dismissing the dialog and pressing its button both call
                            // navigateBack, so the error state always leads off the screen.
                            Text(stringResource(R.string.interface_generic_back))
                        }
                    }
                )
            is RowPreviewListScreenViewState.Loaded ->
                LoadedContent(
                    state = contentState,
                    navigationCallbacks = navigationCallbacks
                )
        }
    }
}

@Composable
private fun LoadedContent(
    state: RowPreviewListScreenViewState.Loaded,
    navigationCallbacks: InterfaceNavigationCallbacks,
    modifier: Modifier = Modifier
) {
    // The title uses the row count twice: once to pick the plural form for the row unit and once
    // as the displayed number. The displayed number goes through the default-locale NumberFormat,
    // so 1200 rows shows as "1,200" in a US locale.
    InterfaceDefaultScaffold(
        content = { paddingValues ->
            RowList(
                list = state.rowStates,
                callbacks = navigationCallbacks,
                modifier = Modifier.sentryTag("LoadedContent").then(Modifier.padding(paddingValues))
            )
        },
        modifier = Modifier.sentryTag("LoadedContent").then(modifier.fillMaxSize()),
        title = getRowUnitQuantityString(
            RowUnitPluralsResource.KANBAN_RECORD_COUNT,
            state.rowUnit,
            state.rowStates.size,
            NumberFormat.getInstance().format(state.rowStates.size)
        ),
        subtitle = state.screenSubtitle
    )
}

@Composable
private fun RowList(
    list: List<RowViewState>,
    callbacks: InterfaceNavigationCallbacks,
    modifier: Modifier = Modifier
) {
    // contentPadding insets the first and last cards from the list edges. spacedBy adds
    // Spacing.large only between cards, not before the first one or after the last.
    LazyColumn(
        modifier = Modifier.sentryTag("RowList").then(modifier),
        contentPadding = PaddingValues(Spacing.large),
        verticalArrangement = Arrangement.spacedBy(Spacing.large)
    ) {
        // Cards appear in the same order as rowStates and are identified by their position in the
        // list.
        items(list) { rowState ->
           RowView(
               state = rowState,
               callbacks = callbacks
           )
        }
    }
}

@Composable
private fun RowView(
    state: RowViewState,
    callbacks: InterfaceNavigationCallbacks,
    modifier: Modifier = Modifier
) {
    // Read once per card during composition and captured by the click lambda below, so the
    // navigation call uses the value current at composition time.
    val pageBundleId = InterfacePageContext.pageBundleId
    // Modifier order matters here. The border is drawn first, then clip confines later drawing to
    // cardShape. The click area comes after the clip and before the padding, so the whole padded
    // card responds to clicks.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.sentryTag("RowView").then(
            modifier.fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = AirtableTheme.colors.border.default,
                    shape = cardShape
                )
                .clip(shape = cardShape)
                .optionalClickable(
                    state.recordDetailNavArgs?.let { recordNavArgs ->
                        {
                            // This lambda exists only when recordDetailNavArgs is non-null;
                            // otherwise null goes to optionalClickable. Each typed id is unwrapped
                            // with stringValue, and the second argument is always passed as null.
                            callbacks.navigateToRecordDetail(
                                recordNavArgs.applicationId.stringValue,
                                null,
                                recordNavArgs.pageId.stringValue,
                                pageBundleId.stringValue,
                                recordNavArgs.rowId.stringValue,
                                recordNavArgs.rowSequenceKey
                            )
                        }
                    }
                )
                .padding(
                    start = Spacing.medium,
                    top = Spacing.medium,
                    end = Spacing.medium,
                    bottom = Spacing.large
                )
        )
    ) {
        // The title cell is rendered by its own renderer before any fields, using the title's
        // value and column type options.
        state.title.renderer.LevelsViewTitleView(
            state.title.cellValueWithUpdateSource,
            state.title.columnTypeOptions,
            Modifier.sentryTag("RowView").fillMaxWidth()
        )
        // A spacer goes before every field, so the title and the fields are separated by
        // Spacing.large with nothing trailing. With no fields, only the title is shown and the
        // bottom padding closes the card.
        state.fields.forEach {
            Spacer(Modifier.height(Spacing.large))
            CellValue(it)
        }
    }
}

@Composable
private fun CellValue(
    state: CellValueViewState,
    modifier: Modifier = Modifier
) {
    // The column label appears only when columnName is non-null and sits Spacing.xsmall above the
    // value.
    state.columnName?.let { columnName ->
        Text(
            text = columnName,
            modifier = Modifier.padding(bottom = Spacing.xsmall),
            color = AirtableTheme.colors.foreground.subtle,
            style = AirtableTheme.typography.label.smallStrong
        )
    }
    // The caller's modifier applies only to the rendered value, not to the optional label above
    // it.
    state.renderer.LevelsViewRowView(
        state.cellValueWithUpdateSource,
        state.columnTypeOptions,
        Modifier.sentryTag("CellValue").then(modifier)
    )
}
