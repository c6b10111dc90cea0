/*
 * Renders one interface page element by picking the composable that matches its concrete
 * PageElement subtype. It records a Sentry breadcrumb when the call enters composition and logs an
 * exposure event for most subtypes. Flag-gated subtypes go through FeatureFlagGated, which reads
 * the flags from InterfacePageContext, logs the exposure with the check's result, then draws
 * either the real element or a not-supported placeholder. The caller's modifier is passed
 * unchanged to whichever composable is drawn, so sizing and placement stay with the parent layout.
 */
package com.telsavik.airtable.interfaces.layout.elements

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.interfaces.layout.elements.bookmarkgrid.BookmarkGridPageElement
import com.telsavik.airtable.interfaces.layout.elements.button.ButtonPageElement
import com.telsavik.airtable.interfaces.layout.elements.calendar.CalendarPageElement
import com.telsavik.airtable.interfaces.layout.elements.celleditor.CellEditorPageElement
import com.telsavik.airtable.interfaces.layout.elements.dashboard.BigNumberPageElement
import com.telsavik.airtable.interfaces.layout.elements.dashboard.ChartPageElement
import com.telsavik.airtable.interfaces.layout.elements.gallery.GalleryPageElement
import com.telsavik.airtable.interfaces.layout.elements.grid.GridPageElement
import com.telsavik.airtable.interfaces.layout.elements.inbox.InboxPageElement
import com.telsavik.airtable.interfaces.layout.elements.injected.celleditor.InjectedCellEditorPageElement
import com.telsavik.airtable.interfaces.layout.elements.injected.childrenlinkedrecords.InjectedChildrenLinkedRecordsPageElement
import com.telsavik.airtable.interfaces.layout.elements.kanban.KanbanPageElement
import com.telsavik.airtable.interfaces.layout.elements.levels.LevelsPageElement
import com.telsavik.airtable.interfaces.layout.elements.pivottable.PivotTablePageElement
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.QueryContainerPageElement
import com.telsavik.airtable.interfaces.layout.elements.recordcontainer.RecordContainerPageElement
import com.telsavik.airtable.interfaces.layout.elements.text.TextPageElement
import com.telsavik.airtable.interfaces.layout.elements.verticalstack.VerticalStackPageElement
import com.telsavik.airtable.interfaces.lib.compose.ui.NotSupportedPageElement
import com.telsavik.airtable.interfaces.lib.compose.ui.NotSupportedLayoutNodeOrScreen
import com.telsavik.airtable.model.lib.featureflag.InterfaceFeatureFlags
import com.telsavik.airtable.model.lib.interfaces.LayoutNode
import com.telsavik.airtable.model.lib.interfaces.PageElement
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.compose.SentryModifier

@Composable
fun PageElementLayoutNode(node: PageElement, modifier: Modifier = Modifier) {
    // Keyed on Unit, so the breadcrumb is added once when this call enters composition; if the
    // same call site later receives a different node, no new breadcrumb is recorded because the
    // key never changes.
    LaunchedEffect(Unit) {
        Breadcrumb().apply {
            category = "view"
            // The message uses the runtime subclass name, so a Grid node gives "Rendering page
            // element Grid".
            message = "Rendering page element ${node::class.simpleName}"
            level = SentryLevel.INFO
        }.let { Sentry.addBreadcrumb(it) }
    }
    // Subtypes not named below fall to the else branch. Button, CellEditor and Text render without
    // any exposure logging, while the gated subtypes log inside FeatureFlagGated.
    when (node) {
        is PageElement.Unsupported -> {
            // Unsupported elements are logged as unavailable and drawn with the element-specific
            // placeholder, unlike the else branch, which uses the generic
            // NotSupportedLayoutNodeOrScreen.
            LogPageElementExposure(node, false)
            NotSupportedPageElement(modifier = modifier, element = node)
        }
        is PageElement.Grid -> {
            FeatureFlagGated(
                node = node,
                flagCheck = { it.isGridViewEnabled },
                content = { GridPageElement(node, modifier = modifier) },
                logExposure = { LogPageElementExposure(node, it) },
                modifier = modifier
            )
        }
        is PageElement.Button -> {
            ButtonPageElement(node, modifier = modifier)
        }
        is PageElement.CellEditor -> {
            CellEditorPageElement(node, modifier = modifier)
        }
        is PageElement.Levels -> {
            LogPageElementExposure(node)
            LevelsPageElement(node, modifier = modifier)
        }
        is PageElement.QueryContainer -> {
            // The flag is read here instead of from the lambda argument, which the check below
            // ignores; both come from InterfacePageContext.interfaceFeatureFlags. The check passes
            // when the hierarchy flag is on or the node has no hierarchy, so a node with hierarchy
            // == null renders even with the flag off, and the flag decides only for containers
            // that have a hierarchy.
            val queryContainerHierarchyEnabled = InterfacePageContext.interfaceFeatureFlags.isQueryContainerHierarchyEnabled
            FeatureFlagGated(
                node = node,
                flagCheck = { queryContainerHierarchyEnabled || node.hierarchy == null },
                content = { QueryContainerPageElement(node, modifier = modifier) },
                logExposure = { LogPageElementExposure(node, it) },
                modifier = modifier
            )
        }
        is PageElement.Text -> {
            TextPageElement(node, modifier = modifier)
        }
        is PageElement.RecordContainer -> {
            LogPageElementExposure(node)
            RecordContainerPageElement(node, modifier = modifier)
        }
        is PageElement.Calendar -> {
            LogPageElementExposure(node)
            CalendarPageElement(node, modifier = modifier)
        }
        is PageElement.Gallery -> {
            LogPageElementExposure(node)
            GalleryPageElement(node, modifier = modifier)
        }
        is PageElement.InjectedChildrenLinkedRecords -> {
            LogPageElementExposure(node)
            InjectedChildrenLinkedRecordsPageElement(
                pageElement = node,
                modifier = modifier
            )
        }
        is PageElement.InjectedCellEditor -> {
            LogPageElementExposure(node)
            InjectedCellEditorPageElement(
                element = node,
                modifier = modifier
            )
        }
        is PageElement.Kanban -> {
            // Either flag is enough: with isLevelsBasedKanbanEnabled false and
            // isKanbanPageElementEnabled true, the check is true and KanbanPageElement renders;
            // with both false, the placeholder is shown.
            FeatureFlagGated(
                node = node,
                flagCheck = { it.isLevelsBasedKanbanEnabled || it.isKanbanPageElementEnabled },
                content = { KanbanPageElement(node, modifier = modifier) },
                logExposure = { LogPageElementExposure(node, it) },
                modifier = modifier
            )
        }
        is PageElement.VerticalStack -> {
            LogPageElementExposure(node)
            VerticalStackPageElement(node, modifier = modifier)
        }
        is PageElement.BigNumber -> {
            // Availability is passed explicitly as true here and for Chart, whereas the
            // one-argument calls leave it to whatever default LogPageElementExposure declares.
            LogPageElementExposure(node, isAvailable = true)
            BigNumberPageElement(node, modifier = modifier)
        }
        is PageElement.BookmarkGrid -> {
            LogPageElementExposure(node)
            BookmarkGridPageElement(node, modifier = modifier)
        }
        is PageElement.Chart -> {
            LogPageElementExposure(node, isAvailable = true)
            ChartPageElement(node, modifier = modifier)
        }
        is PageElement.Inbox -> {
            FeatureFlagGated(
                node = node,
                flagCheck = { it.isInboxEnabled },
                content = { InboxPageElement(node, modifier = modifier) },
                logExposure = { LogPageElementExposure(node, it) },
                modifier = modifier
            )
        }
        is PageElement.PivotTable -> {
            FeatureFlagGated(
                node = node,
                flagCheck = { it.isPivotTablesEnabled },
                content = { PivotTablePageElement(node, modifier = modifier) },
                logExposure = { LogPageElementExposure(node, it) },
                modifier = modifier
            )
        }
        else -> {
            // Fallback for any subtype not matched above: exposure is logged as unavailable and
            // the generic placeholder is shown.
            LogPageElementExposure(node, isAvailable = false)
            NotSupportedLayoutNodeOrScreen(node, modifier = modifier)
        }
    }
}

/**
 * Logs exposure with the flag result, then shows [content] if the flag check passes
 * or a not-supported placeholder otherwise.
 */
@Composable
private fun FeatureFlagGated(
    node: LayoutNode<*>,
    flagCheck: (InterfaceFeatureFlags) -> Boolean,
    content: @Composable () -> Unit,
    logExposure: @Composable (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // The check gets the current flags from InterfacePageContext and is evaluated each time this
    // function composes, so the chosen branch follows whatever flag values are present at that
    // moment.
    val isFlagEnabled = flagCheck(InterfacePageContext.interfaceFeatureFlags)
    // Exposure is logged before either branch is drawn, so it records the flag result whether or
    // not the element itself renders.
    logExposure(isFlagEnabled)
    if (isFlagEnabled) {
        content()
    } else {
        // The modifier parameter is used only here, because the content lambdas already capture
        // the caller's modifier themselves.
        NotSupportedLayoutNodeOrScreen(node, modifier = modifier)
    }
}
