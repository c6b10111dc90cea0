package com.telsavik.airtable.model.lib.vislist

import com.telsavik.airtable.model.lib.api.VisibilityObject

/**
 * A class for representing items in a list (e.g. in a view) along with their visibility:
 * - A list of ids set by the caller, from which their indexes are effectively based on
 * - A map of visible ids and their visible indexes
 * - A map of hidden ids and their hidden indexes
 *
 * Example:
 * The rows with ['visible', 'hidden', 'visible'] visibilities can be represented as:
 * - visibilityObjects = [('id1', true), ('id2', false), ('id3', true)]
 * - visibleIndicesById = [('id1', 0), ('id3', 1)]
 * - hiddenIndicesById = [('id2', 0)]
 * - isIdVisible(<id1>): true; isIdVisible(<id2>): false; isIdVisible(<id3>): true
 * - overallIndexById(<id1>): 0; overallIndexById(<id2>): 1; overallIndexById(<id3>): 2
 */
public open class FlatVisList {
  // number of items, visible and hidden
  public fun overallCount(): Int = visibilityObjects.size

  // all visiblities (overall order)
  private var visibilityObjects: List<VisibilityObject> = listOf()

  // indexes among the visible items of each id that's visible
  // ex: ('id1', 2) = 'id1' is the third visible item
  private val visibleIndicesById = mutableMapOf<String, Int>()

  // the ids of rows that are visible in the original sort order
  // indices correspond to visibleIndicesById
  private val visibleIds = mutableListOf<String>()

  // indexes among the hidden items of each id that's hidden
  // ex: ('id1', 2) = 'id1' is the third hidden item
  private val hiddenIndicesById = mutableMapOf<String, Int>()

  // the ids of rows that are hidden in the original sort order
  // indices correspond to hiddenIndicesById
  private val hiddenIds = mutableListOf<String>()


  // number of visible ids
  public fun visibleCount(): Int = visibleIds.size

  // number of hidden ids
  public fun hiddenCount(): Int = hiddenIds.size

  // sets the items and their visibilities
  public fun setData(visibilityObjects: List<VisibilityObject>) {
    // The caller's list is kept as given, not copied, so idAtOverallIndex and
    // getVisibilityObjectById read whatever that list holds later.
    this.visibilityObjects = visibilityObjects
    overallIds = visibilityObjects.map { it.getItemId() }

    // Counters restart at zero on each call, and the maps and lists below are cleared, so a
    // second setData replaces the previous data.
    visibleIndicesById.clear()
    visibleIds.clear()
    hiddenIndicesById.clear()
    hiddenIds.clear()
    overallIdIndicesById.clear()
    var currentVisibleIndex = 0
    var currentHiddenIndex = 0

    // A duplicate item id overwrites its map entries with the later position but stays twice in
    // visibleIds or hiddenIds, so counts and indexes can disagree.
    visibilityObjects.forEachIndexed { i, visibilityObject ->
      val id = visibilityObject.getItemId()
      val visibility = visibilityObject.visibility

      // Written before the visible/hidden split so every id, hidden or not, gets an overall index,
      // which getVisibilityObjectById relies on.
      overallIdIndicesById[id] = i
      if (visibility) {
        visibleIds.add(id)
        // Post-increment gives 0, 1, 2, ... in input order; for [visible, hidden, visible] the
        // visible indexes are 0 and 1 and the hidden one is 0.
        visibleIndicesById[id] = currentVisibleIndex++
      } else {
        hiddenIds.add(id)
        hiddenIndicesById[id] = currentHiddenIndex++
      }
    }
  }

  // SECTION: Functions to query info about this FlatVisList

  // is the specific row id at <id> hidden or visible?
  public fun isIdVisible(id: String): Boolean = visibleIndicesById.containsKey(id)
  // where in the list does <id> lie, accounting for both visible and hidden? Result will be null if <id> is unknown
  public fun overallIndexById(id: String): Int? = overallIdIndicesById[id]
  // where in the list does <id> lie, accounting for visible only? Result will be nullable if <id> is hidden
  public fun visibleIndexById(id: String): Int? = visibleIndicesById[id]
  // where in the list does <id> lie, accounting for hidden only? Result will be nullable if <id> is visible
  public fun hiddenIndexById(id: String): Int? = hiddenIndicesById[id]
  // same as visibleIds(), but returns a Map of key=id to value=Index
  public fun visibleIndicesById(): Map<String, Int> = visibleIndicesById.toMap()
  // returns the visible IDs (no hidden IDs) in the original order that they were passed in to this FlatVisList
  public open fun visibleIds(): List<String> = visibleIds.toList()
  // whose row is at a specific spot in the overall list, accounting for both visible and hidden, at <index>?
  public fun idAtOverallIndex(index: Int): VisibilityObject? = if (index < visibilityObjects.size) visibilityObjects[index] else null
  // whose row is at a specific spot in the visible-only list, accounting for visible, at <index>? Result will be nullable if there's no visible row at <index>
  public fun idAtVisibleIndex(index: Int): String? = if (index < visibleIds.size) visibleIds[index] else null
  // whose row is at a specific spot in the hidden-only list, accounting for hidden, at <index>? Result will be nullable if there's no hidden row at <index>
  public fun idAtHiddenIndex(index: Int): String? = if (index < hiddenIds.size) hiddenIds[index] else null
  // Iterator for overall index->ids (both visible and hidden, in the range 0..overallCount)
  public fun overallIdIterator(): Iterator<String> = overallIds.iterator()
  // Iterator for visible index->ids only (no hidden items, in the range 0..visibleCount)
  public fun visibleIdIterator(): Iterator<String> = visibleIds.iterator()
  // Iterator for hidden index->ids only (no visible items, in the range 0..hiddenCount)
  public fun hiddenIdIterator(): Iterator<String> = hiddenIds.iterator()
  // get visibility for a specific row ID. Result will be null if <id> is unknown
  public fun getVisibilityObjectById(id: String): VisibilityObject? = overallIdIndicesById[id]?.let { visibilityObjects.getOrNull(it) }

  // Cached so we don't recreate this over and over; setData refills it
  private var overallIds: List<String> = listOf()
  /**
   * Filled only by setData, like overallIds.
   */
  private val overallIdIndicesById = mutableMapOf<String, Int>()
}
