/*
 * Holds the single flag that picks the V2 levels element.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels

data class LevelsPageElementVersionSwitcherState(
  val useV2: Boolean,
)
