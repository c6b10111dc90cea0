/*
 * Wraps the loaded record container screen content so it gets the scaffold padding plus two
 * composition locals. State, list state, scope, offset and scope owner are captured once in the
 * constructor, and invoke supplies only the padding, so the padding is the one value given at call
 * time.
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.telsavik.airtable.composescope.ViewModelScopeOwner
import com.telsavik.airtable.interfaces.layout.LayoutNodeDisplayContext
import com.telsavik.airtable.interfaces.layout.LocalLayoutNodeDisplayContext
import com.telsavik.airtable.interfaces.lib.compose.ui.LocalLayoutNodeIsDisplayedWithinToolbarScaffold
import kotlinx.coroutines.CoroutineScope

internal class RecordContainerPageElementScreenPaddingContent(
    private val anchorTabsScrollStatusState: AnchorTabsScrollStatusState,
    private val state: RecordContainerPageElementUiState.Loaded,
    private val mainContentLazyListState: LazyListState,
    private val coroutineScope: CoroutineScope,
    private val anchorScrollOffset: Int,
    private val viewModelScopeOwner: ViewModelScopeOwner,
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Both locals are provided before the screen content composes, so every layout node inside
        // it reads the embedded-in-scrollable display context and true for being within a toolbar
        // scaffold.
        CompositionLocalProvider(
            LocalLayoutNodeDisplayContext provides LayoutNodeDisplayContext.EmbeddedInScrollableDisplayContext,
            LocalLayoutNodeIsDisplayedWithinToolbarScaffold provides true,
        ) {
            // Every captured value passes straight through in the callee's positional order, with
            // the padding second.
            RecordContainerPageElementScreenContent(
                anchorTabsScrollStatusState,
                paddingValues,
                state,
                mainContentLazyListState,
                coroutineScope,
                anchorScrollOffset,
                viewModelScopeOwner,
            )
        }
    }

}
