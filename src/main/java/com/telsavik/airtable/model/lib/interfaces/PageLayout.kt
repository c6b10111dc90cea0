/*
 * Holds a page's layout nodes and slot elements keyed by id, with the root canvas area and
 * optional root row containers. The extension functions check which kinds of page element appear
 * among the nodes.
 */
package com.telsavik.airtable.model.lib.interfaces

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageLayoutSlotElementId

data class PageLayout(
  val layoutNodesById: Map<LayoutNodeId, LayoutNode<*>>,
  val slotElementsById: Map<PageLayoutSlotElementId, SlotElement>,
  val rootCanvasAreaId: LayoutNodeId.PageLayoutCanvasId.PageLayoutCanvasAreaId,
  val rootRowContainer: PageLayoutRootRowContainer?,
  val injectedRootRowContainer: PageLayoutRootRowContainer? = null,
) {
  /**
   * Computed once at construction, so copy() recomputes it; being declared in the body, it is left
   * out of equals and hashCode.
   */
  val hasQueryContainer: Boolean = layoutNodesById.values.any { it is PageElement.QueryContainer }

  /**
   * The configured root row container, falling back to the injected one.
   */
  val configuredOrInjectedRootRowContainer: PageLayoutRootRowContainer?
    get() = rootRowContainer
      ?: injectedRootRowContainer
}

inline fun <reified T : PageElement> PageLayout.hasPageElement() = layoutNodesById.values.any { it is T }

/**
 * True if any node is a query container, vertical stack, form or form container; an empty node map
 * gives false.
 */
fun PageLayout.isPageLayoutAvailable() =
  hasQueryContainer || isVerticalStack() || isFormLayout()

fun PageLayout.isFormLayout() = hasPageElement<PageElement.Form>() || hasPageElement<PageElement.FormContainer>()

fun PageLayout.isVerticalStack() = hasPageElement<PageElement.VerticalStack>()
