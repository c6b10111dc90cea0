/*
 * Turns an injected cell editor element into a real cell editor once its page has a root row
 * container, and writes that editor into the page layout. A config arrives through the subscriber,
 * and each new config restarts a stream of that page. Each change of root row container builds a
 * CellEditor, stores it in the layout and exposes it as Loaded state. A page without a container
 * yields NotSupported. The result is wrapped in BaseUiState and shared in viewModelScope only
 * while someone collects it.
 */
package com.telsavik.airtable.interfaces.layout.elements.injected.celleditor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.android.core.lib.ui.stateInWrappedUnderBaseUiStates
import com.telsavik.airtable.common.ui.lib.androidcore.viewmodel.ViewModelConfigurationSubscriber
import com.telsavik.airtable.lib.repositories.pages.PageRepository
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.PageLayoutRootRowContainer
import com.telsavik.http.models.interfaces.constrainedlayout.ApiPageElementSourceCell
import com.telsavik.http.models.query.ApiPageElementInput
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/**
 * ViewModel for the "Cell Editor" page element, when in the context of a non-configured, but injected
 * RootRowContainer. This ViewModel creates a real cell editor and saves it to the page model.
 *
 * The behavior of this ViewModel is that it will save the cell editor to the page
 * in the presence of a valid RootRowContainer.
 */
internal class InjectedCellEditorPageElementViewModel @Inject constructor(
    private val pageRepository: PageRepository,
) : ViewModel() {

    /**
     * The state pipeline produces nothing until a config is delivered through this subscriber.
     */
    internal val configSubscriber =
        ViewModelConfigurationSubscriber<InjectedCellEditorPageElementConfig>()

    private val configFlow: Flow<InjectedCellEditorPageElementConfig> = configSubscriber.configStream

    /**
     * flatMapLatest cancels the previous page stream when a new config arrives. With
     * WhileSubscribed, the upstream stops when collectors leave, so resubscribing rebuilds and
     * rewrites the editor.
     */
    val state: StateFlow<BaseUiState<InjectedCellEditorPageElementState>> = configFlow
        .filterNotNull()
        .flatMapLatest { config ->
            pageRepository.streamPageById(
                applicationId = config.applicationId,
                pageId = config.pageId,
            )
                .map { page ->
                    page.publishedLayout.configuredOrInjectedRootRowContainer
                }
                .distinctUntilChanged()
                .map { rootRowContainer ->
                    when (rootRowContainer) {
                        // Without a container there is no row source to bind to, so nothing is
                        // written to the page.
                        null ->
                            InjectedCellEditorPageElementState.NotSupported
                        else -> {
                            // The editor keeps the injected element's id, so it takes that
                            // element's slot in the layout.
                            val cellEditor = createRealCellEditorFromInjected(
                                injectedCellEditor = config.element,
                                rootRowContainer = rootRowContainer,
                            )
                            // Writing the layout can make the page stream emit again. The
                            // distinctUntilChanged above keeps that from rebuilding the editor
                            // unless the container itself differs. Adding to the map under an
                            // existing id replaces that entry, so a rerun overwrites rather than
                            // duplicates.
                            pageRepository.updatePageLayout(pageId = config.pageId.stringValue) { layout ->
                                layout.copy(
                                    layoutNodesById = layout.layoutNodesById + (cellEditor.id to cellEditor)
                                )
                            }
                            // The state carries the editor built here, not one read back from the
                            // page.
                            InjectedCellEditorPageElementState.Loaded(
                                resolvedCellEditor = cellEditor
                            )
                        }
                    }
                }
        }
        .stateInWrappedUnderBaseUiStates(
            coroutineScope = viewModelScope,
            started = SharingStarted.WhileSubscribed()
        )
}

/**
 * Creates a real [PageElement.CellEditor] using the data from a non-configured [PageElement.InjectedCellEditor].
 */
private fun createRealCellEditorFromInjected(
    injectedCellEditor: PageElement.InjectedCellEditor,
    rootRowContainer: PageLayoutRootRowContainer,
) = PageElement.CellEditor(
    id = injectedCellEditor.id,
    source = ApiPageElementSourceCell(
        row = ApiPageElementInput.Row(
            outputId = rootRowContainer.output.id,
            tableId = rootRowContainer.tableId,
        ),
        columnId = injectedCellEditor.columnId,
    ),
    isReadOnly = injectedCellEditor.isReadOnly
)
