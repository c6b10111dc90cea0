/*
 * Renders a drill-down page element by its type. A BigNumber goes to BigNumberPageElement and a
 * Chart goes to ChartPageElement with isDrillDown set. Each element also leaves Sentry breadcrumbs
 * when it enters and leaves composition.
 */
package com.telsavik.airtable.interfaces.layout.elements.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier

import com.telsavik.airtable.model.lib.interfaces.PageElement

import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun DrillDownPageElementLayoutNode(
    node: PageElement.DrillDownPageElement,
    modifier: Modifier = Modifier,
) {
    // The effect is keyed on node, so recomposing with the same node logs nothing. Passing a
    // different node logs a dispose for the old one and a render for the new one.
    SentryLogViewBreadCrumb(node)

    // Exhaustive when: a new DrillDownPageElement subtype fails compilation here
    when (node) {
        is PageElement.BigNumber -> {
            BigNumberPageElement(
                element = node,
                modifier = Modifier.sentryTag("DrillDownPageElementLayoutNode").then(modifier),
            )
        }

        is PageElement.Chart -> {
            ChartPageElement(
                element = node,
                modifier = Modifier.sentryTag("DrillDownPageElementLayoutNode").then(modifier),
                isDrillDown = true,
            )
        }
    }
}

@Composable
private fun SentryLogViewBreadCrumb(element: PageElement) {
    // The lambda body runs once per key, when the element enters composition, and records the
    // render breadcrumb.
    DisposableEffect(element) {
        Sentry.addBreadcrumb(
            Breadcrumb().apply {
                category = "view"
                message = "Render drill down page element ${element::class.simpleName}"
                level = SentryLevel.INFO
            }
        )
        // This runs when the element leaves composition or when the key changes, and pairs each
        // render breadcrumb with a dispose breadcrumb.
        onDispose {
            Sentry.addBreadcrumb(
                Breadcrumb().apply {
                    category = "view"
                    message = "Dispose drill down page element ${element::class.simpleName}"
                    level = SentryLevel.INFO
                }
            )
        }
    }
}
