/*
 * Shows the records linked under the page's current row as one page element. It gets its view
 * model, subscribes it to a config built from the element and the page context, and collects the
 * view model's state. LoadableContent draws that state, and once it is loaded shows the title
 * above the nested levels element.
 */
package com.telsavik.airtable.interfaces.layout.elements.injected.childrenlinkedrecords

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telsavik.airtable.common.ui.compose.component.utils.LoadableContent
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.interfaces.layout.elements.PageElementLayoutNode
import com.telsavik.airtable.model.lib.interfaces.PageElement
import io.sentry.compose.SentryModifier.sentryTag

/**
 * The linked records under the page's current row: the link field's name as a title, then those
 * records as a levels element, which is left out when the row has none.
 */
@Composable
fun InjectedChildrenLinkedRecordsPageElement(
    pageElement: PageElement.InjectedChildrenLinkedRecords,
    modifier: Modifier = Modifier,
) {
    val defaultViewModelFactoryProvider = LocalDefaultViewModelFactoryProvider.current
    // When the composition supplies a default factory provider, its factory and creation extras
    // build the view model. Otherwise hiltViewModel resolves it against the current view model
    // store owner.
    val viewModel: InjectedChildrenLinkedRecordsPageElementViewModel = if (defaultViewModelFactoryProvider != null) {
        viewModel<InjectedChildrenLinkedRecordsPageElementViewModel>(
            factory = HiltViewModelFactory(
                LocalContext.current,
                defaultViewModelFactoryProvider.defaultViewModelProviderFactory,
            ),
            extras = defaultViewModelFactoryProvider.defaultViewModelCreationExtras,
        )
    } else {
        hiltViewModel<InjectedChildrenLinkedRecordsPageElementViewModel>()
    }
    // The config ties the view model to this element and to the page context's application, page
    // and current row outputs, so the linked records follow whichever row the page is showing.
    viewModel.configSubscriber.Subscribe(
        configuration = InjectedChildrenLinkedRecordsConfig(
            element = pageElement,
            applicationId = InterfacePageContext.applicationId,
            pageId = InterfacePageContext.pageId,
            rowIdOutputs = InterfacePageContext.rowIdOutputs,
        )
    )
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below started, so no
    // state changes are drawn while the page is in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()
    LoadableContent(
        state = state,
        modifier = Modifier.sentryTag("InjectedChildrenLinkedRecordsPageElement").then(modifier),
        loadedContent = { loadedState ->
            Column(verticalArrangement = Arrangement.spacedBy(Spacing.normal)) {
                Text(
                    text = loadedState.title,
                    modifier = Modifier
                        .padding(horizontal = Spacing.large)
                        .fillMaxWidth(),
                    style = AirtableTheme.typography.header.small,
                )
                // A null levels element draws nothing, which leaves the title alone in the column.
                loadedState.levelsPageElement?.let { PageElementLayoutNode(node = it) }
            }
        },
    )
}
