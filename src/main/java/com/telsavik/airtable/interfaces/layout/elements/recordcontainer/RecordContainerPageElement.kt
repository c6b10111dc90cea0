/*
 * Shows a record container page element, either as one record screen or as a horizontal pager of
 * records, depending on the state of the pager view model. The outer composable collects that
 * state and passes loaded values through LoadableContent. The multi-row path gives each page its
 * own view model scope, keyed by row id, and provides that row id under the page output id. Each
 * row screen passes page context to its row view model, then routes the model's ui state to a
 * loading, not-supported or loaded screen. A null entry in the sequence shows a deleted-record
 * placeholder instead.
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telsavik.airtable.common.ui.compose.component.utils.DefaultLoadingScreen
import com.telsavik.airtable.common.ui.compose.component.utils.LoadableContent
import com.telsavik.airtable.composescope.ViewModelScopeOwner
import com.telsavik.airtable.composescope.scopedViewModel
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.interfaces.context.LocalInterfaceRowIdOutputs
import com.telsavik.airtable.interfaces.layout.elements.recordcontainer.RecordContainerPageElementPagerState.MultiRow
import com.telsavik.airtable.interfaces.layout.elements.recordcontainer.RecordContainerPageElementPagerState.SingleRow
import com.telsavik.airtable.interfaces.lib.compose.ui.InterfaceDefaultScaffold
import com.telsavik.airtable.interfaces.lib.compose.ui.ItemDeletedRow
import com.telsavik.airtable.interfaces.lib.compose.ui.NotSupportedLayoutNodeOrScreen
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.rowunits.android.RowUnitStringsResource
import com.telsavik.airtable.rowunits.android.getRowUnitString
import io.sentry.compose.SentryModifier.sentryTag

private const val PagerViewModelCacheSize = 3
@Composable
fun RecordContainerPageElement(
    element: PageElement.RecordContainer,
    modifier: Modifier = Modifier,
    model: RecordContainerPageElementPagerViewModel = scopedViewModel(),
) {
    // The state is collected with lifecycle awareness, and the current value is read on every
    // recomposition.
    val state = model.state.collectAsStateWithLifecycle().value
    // LoadableContent handles the states that are not yet loaded; the lambda's own state parameter
    // shadows the outer one and holds the loaded pager state.
    LoadableContent(
        state = state,
        loadedContent = { state ->
            when (state) {
                is SingleRow -> RecordContainerPageElementRowScreen(container = element, modifier = Modifier.sentryTag("RecordContainerPageElement").then(modifier))
                is MultiRow -> RecordContainerMultiRowPageElement(element = element, state = state, viewModelScopeOwner = model.getViewModelScopeOwner(), modifier = Modifier.sentryTag("RecordContainerPageElement").then(modifier))
            }
        },
    )
}
@Composable
private fun RecordContainerMultiRowPageElement(
    element: PageElement.RecordContainer,
    state: MultiRow,
    viewModelScopeOwner: ViewModelScopeOwner,
    modifier: Modifier = Modifier,
) {
    // An empty sequence has no page to show, so it falls back to the single-row screen, and no row
    // id output is provided here.
    if (state.rowSequence.isEmpty()) {
        RecordContainerPageElementRowScreen(
            container = element,
            modifier = Modifier.sentryTag("RecordContainerMultiRowPageElement").then(modifier),
        )
        return
    }
    // indexOfFirst gives the position of the first entry whose key equals the initial key. For
    // example, keys a, b, c with initial key b give page 1. It returns -1 when nothing matches.
    val initialIndex = state.rowSequence.indexOfFirst { it?.key == state.initialRowSequenceKey }
    // The page count is a lambda, so the pager follows changes in sequence size without new state;
    // initialPage is only used when the state is first remembered.
    val pagerState = rememberPagerState(initialPage = initialIndex, pageCount = { state.rowSequence.count() })
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.sentryTag("RecordContainerMultiRowPageElement").then(modifier),
    ) { page ->
        // A null entry in the row sequence stands for a deleted record.
        state.rowSequence[page]?.let { rowSequenceElement ->
            CompositionLocalProvider(LocalInterfaceRowIdOutputs provides mapOf(state.pageOutputId to rowSequenceElement.rowId)) {
                // Keying the scope by row id gives each record page its own scope. The row
                // screen's scopedViewModel then resolves inside that scope, so view models are not
                // shared across pages.
                viewModelScopeOwner.KeyedViewModelScope(rowSequenceElement.rowId.stringValue) {
                    // No modifier is passed here; the row screen adds fillMaxSize and
                    // systemBarsPadding itself.
                    RecordContainerPageElementRowScreen(
                        container = element,
                    )
                }
            }
        } ?: DeletedRecordPageElementScreen(
            modifier = Modifier.sentryTag("RecordContainerMultiRowPageElement").then(modifier),
            rowUnit = state.rowUnit,
        )
    }
}
/**
 * The placeholder page for a null sequence entry. Its message comes from RECORD_DELETED, worded
 * for the given row unit.
 */
@Composable
private fun DeletedRecordPageElementScreen(
    modifier: Modifier,
    rowUnit: RowUnit,
) {
    // The scaffold's inner padding is applied to the Surface, so the deleted-row message sits
    // inside the scaffold's content area.
    InterfaceDefaultScaffold(
        { innerPadding ->
            Surface(
                modifier = Modifier.sentryTag("DeletedRecordPageElementScreen").then(Modifier.padding(innerPadding)),
            ) {
                ItemDeletedRow(
                    getRowUnitString(
                        RowUnitStringsResource.RECORD_DELETED,
                        rowUnit,
                    ),
                    modifier = Modifier.sentryTag("DeletedRecordPageElementScreen").then(Modifier.fillMaxWidth()),
                )
            }
        },
        modifier = Modifier.sentryTag("DeletedRecordPageElementScreen").then(modifier.fillMaxSize()),
    )
}
@Composable
private fun RecordContainerPageElementRowScreen(
    container: PageElement.RecordContainer,
    modifier: Modifier = Modifier,
    model: RecordContainerPageElementRowViewModel = scopedViewModel(),
) {
    // ConfigurationListener runs on every composition, before uiState is read, and passes the
    // container and the application, page, bundle and row id outputs taken from
    // InterfacePageContext.
    model.ConfigurationListener(
        recordContainerElement = container,
        applicationId = InterfacePageContext.applicationId,
        pageId = InterfacePageContext.pageId,
        pageBundleId = InterfacePageContext.pageBundleId,
        rowIdOutputs = InterfacePageContext.rowIdOutputs,
    )
    val uiState = model.uiState.value
    TriageUiState(
        container = container,
        state = uiState,
        owner = model.getViewModelScopeOwner(),
        modifier = Modifier.sentryTag("RecordContainerPageElementRowScreen").then(modifier.fillMaxSize().systemBarsPadding()),
    )
}
/**
 * The when is exhaustive: Loading and NotSupported are matched as single values and Loaded by
 * type. Only Loaded passes the scope owner on, for use by the loaded screen.
 */
@Composable
private fun TriageUiState(
    container: PageElement.RecordContainer,
    state: RecordContainerPageElementUiState,
    owner: ViewModelScopeOwner,
    modifier: Modifier,
) {
    when (state) {
        RecordContainerPageElementUiState.Loading -> DefaultLoadingScreen(
            modifier = Modifier.sentryTag("TriageUiState").then(modifier),
        )
        RecordContainerPageElementUiState.NotSupported -> NotSupportedLayoutNodeOrScreen(
            node = container,
            modifier = Modifier.sentryTag("TriageUiState").then(modifier),
        )
        is RecordContainerPageElementUiState.Loaded -> RecordContainerPageElementScreen(
            state = state,
            viewModelScopeOwner = owner,
            modifier = Modifier.sentryTag("TriageUiState").then(modifier),
        )
    }
}
