/*
 * Declares three content positions whose order fixes their ordinals: LEFT 0, CENTER 1, RIGHT 2.
 */
package com.telsavik.airtable.model.lib.interfaces.constrainedlayout

enum class SectionContentArea {
  LEFT,
  CENTER,
  RIGHT,
}
