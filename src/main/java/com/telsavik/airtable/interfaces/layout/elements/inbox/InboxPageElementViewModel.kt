/*
 * Drives an inbox page element from a configuration pushed in by the composable Subscribe. The
 * subscriber's config stream feeds two pipelines. The first turns each config into a hash of its
 * query container sources and raises a reset-scroll flag whenever that hash changes; the UI lowers
 * the flag again through onScrollReset. The second chains a comments-support stream into a flat
 * query result stream and builds an InboxPageElementState from each result, recording that
 * result's row sequence along the way. Collapsed row keys, list scroll position and row sequences
 * are each forwarded to a plugin instance owned by this view model.
 */
package com.telsavik.airtable.interfaces.layout.elements.inbox

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telsavik.airtable.common.ui.lib.androidcore.viewmodel.ViewModelConfigurationSubscriber
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.interfaces.context.BasicPageConfig
import com.telsavik.airtable.interfaces.usecase.GetRowColorFromColorConfigUseCase
import com.telsavik.airtable.interfaces.usecase.StreamDoesExpandedRowSupportCommentsUseCase
import com.telsavik.airtable.interfaces.viewmodel.CollapseKeySaverDelegate
import com.telsavik.airtable.interfaces.viewmodel.DefaultCollapseKeySaverPlugin
import com.telsavik.airtable.interfaces.viewmodel.DefaultLazyListPositionSaverPlugin
import com.telsavik.airtable.interfaces.viewmodel.LazyListPositionSaverDelegate
import com.telsavik.airtable.interfaces.viewmodel.RowSequenceProviderDelegate
import com.telsavik.airtable.interfaces.viewmodel.RowSequenceProviderPlugin
import com.telsavik.airtable.lib.repositories.rowsequences.RowSequenceRepository
import com.telsavik.airtable.lib.usecases.StreamFlatPageElementQueryResultUseCase
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources
import com.telsavik.airtable.model.lib.interfaces.levels.Level
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequence
import com.telsavik.airtable.model.utils.getQueryContainerSources

import dagger.hilt.android.ViewModelLifecycle

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Implements the three delegate interfaces by forwarding every call to the matching plugin created
 * below.
 */
class InboxPageElementViewModel @Inject constructor(
    private val streamFlatPageElementQueryResult: StreamFlatPageElementQueryResultUseCase,
    private val streamDoesExpandedRowSupportComments: StreamDoesExpandedRowSupportCommentsUseCase,
    private val rowSequenceRepository: RowSequenceRepository,
    private val getRowColorFromColorConfigUseCase: GetRowColorFromColorConfigUseCase,
    viewModelLifecycle: ViewModelLifecycle,
) : ViewModel(), CollapseKeySaverDelegate, RowSequenceProviderDelegate, LazyListPositionSaverDelegate {
    /**
     * The row sequence plugin gets the repository and the view model lifecycle, so the sequences
     * it is given can be tied to this view model's lifetime.
     */
    private val rowSequenceProviderPlugin = RowSequenceProviderPlugin(rowSequenceRepository, viewModelLifecycle)
    private val collapseKeySaverPlugin = DefaultCollapseKeySaverPlugin()
    private val lazyListPositionSaverPlugin = DefaultLazyListPositionSaverPlugin()

    /**
     * Single source of configuration for both pipelines; neither emits anything until Subscribe
     * has supplied a config.
     */
    private val configSubscriber = ViewModelConfigurationSubscriber<InboxPageElementConfig>()

    /**
     * Whether the scroll position should be reset.
     */
    private val mutableResetScrollState = MutableStateFlow(false)
    /**
     * Starts false, is set true by the collector in init and stays true until onScrollReset is
     * called, so the UI can observe the request and acknowledge it.
     */
    val resetScrollState: StateFlow<Boolean> = mutableResetScrollState.asStateFlow()

    init {
        // Listen for changes in the query container sources of the configuration.
        // When they change, ensure we reset the scroll state
        this.viewModelScope.launch {
            // distinctUntilChanged always passes the first value, so the first config to arrive
            // also raises the reset flag.
            configSubscriber.configStream
                .map {
                    val querySourceAndFilterByHash =
                        it.element.query.getQueryContainerSources(it.queryContainerSourcesById)
                    // A null sources result maps to 0. Two configs whose sources hash equally, for
                    // example the same sources with a different colorConfig, emit the same number,
                    // which is then dropped, so the scroll position is kept.
                    querySourceAndFilterByHash?.hashCode() ?: 0
                }
                .distinctUntilChanged()
                .collectLatest {
                    // The emitted hash itself is ignored; any value that gets past
                    // distinctUntilChanged simply requests a reset.
                    mutableResetScrollState.value = true
                }
        }
    }

    /**
     * Each flatMapLatest cancels the previous inner stream: a new config restarts both use-case
     * streams, and a new comments-support value restarts only the query stream with an updated
     * fetchRowLevelComments. WhileSubscribed with no timeout stops the upstream as soon as the
     * last collector leaves, and Loading is exposed until the first result has been built.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    internal val state = configSubscriber.configStream.flatMapLatest { config ->
        streamDoesExpandedRowSupportComments(
            applicationId = config.basicPageConfig.applicationId,
            expandedRowPageId = config.element.rowPageId,
        ).flatMapLatest { doesExpandedRowSupportComments ->
            streamFlatPageElementQueryResult(
                applicationId = config.basicPageConfig.applicationId,
                pageBundleId = config.basicPageConfig.pageBundleId,
                pageId = config.basicPageConfig.pageId,
                query = config.element.query,
                columnIds = config.element.allColumnIds,
                queryContainerSourcesById = config.queryContainerSourcesById,
                queryContainerSourcesByLevel = config.queryContainerSourcesByLevel,
                rowIdOutputs = config.basicPageConfig.rowIdOutputs,
                fetchTableIdToRowUnit = true,
                fetchRowLevelComments = doesExpandedRowSupportComments,
                colorConfig = config.element.colorConfig
            )
        }.map {
            // A fresh builder is created for each query result, so the state and the row sequence
            // below both come from the same result.
            val inboxPageElementStateBuilder = InboxPageElementStateBuilder(
                config = config,
                queryResult = it,
                getRowColorFromColorConfigUseCase = getRowColorFromColorConfigUseCase
            )
            val state = inboxPageElementStateBuilder.buildState()
            // This side effect runs inside map, so row sequences are registered only while state
            // is being collected.
            addRowSequence(inboxPageElementStateBuilder.getRowSequence())
            state
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), InboxPageElementState.Loading)


    /**
     * Acknowledges a reset request once the UI has scrolled, which lets the next change in sources
     * raise the flag again.
     */
    fun onScrollReset() {
        mutableResetScrollState.value = false
    }

    @Composable
    fun Subscribe(
        basicPageConfig: BasicPageConfig,
        queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
        queryContainerSourcesByLevel: Map<Level, QueryContainerSources>,
        element: PageElement.Inbox
    ) {
        // A new InboxPageElementConfig is built from the arguments on each recomposition and
        // handed to the subscriber, which feeds configStream.
        configSubscriber.Subscribe(
            configuration = InboxPageElementConfig(
                basicPageConfig = basicPageConfig,
                element = element,
                queryContainerSourcesById = queryContainerSourcesById,
                queryContainerSourcesByLevel = queryContainerSourcesByLevel,
            )
        )
    }

    /**
     * Called from the state pipeline for every built state, as well as through the delegate
     * interface.
     */
    override fun addRowSequence(rowSequence: RowSequence) {
        rowSequenceProviderPlugin.addRowSequence(rowSequence)
    }

    @Composable
    override fun collapsedRowIdentifiers(): MutableState<Set<String>> {
        return collapseKeySaverPlugin.collapsedRowIdentifiers()
    }

    @Composable
    override fun createLazyListState(): LazyListState {
        return lazyListPositionSaverPlugin.createLazyListState()
    }

    /**
     * Called by the UI to store the current collapsed keys, which collapsedRowIdentifiers reads
     * back.
     */
    override fun saveCollapseKeys(collapsedRowIdentifiers: Set<String>) {
        collapseKeySaverPlugin.saveCollapseKeys(collapsedRowIdentifiers)
    }

    /**
     * Stores the list position, which createLazyListState uses when it builds the list state.
     */
    override fun saveLazyListState(firstVisibleItemIndex: Int, firstVisibleItemOffset: Int) {
        lazyListPositionSaverPlugin.saveLazyListState(firstVisibleItemIndex, firstVisibleItemOffset)
    }
}
