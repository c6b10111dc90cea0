/*
 * Defines a closed set of display variants for a cell editor page element. Because the interface
 * is sealed, a `when` over it can be exhaustive. Variants without settings are singleton objects,
 * and variants with settings are data classes compared by value. Both foreign-key variants extend
 * one sealed base, so callers can read expandedRow and foreignRowEditability without checking
 * which subtype they hold.
 */
package com.telsavik.airtable.model.lib.interfaces.constrainedlayout

import com.telsavik.airtable.core.lib.basevalues.ChoiceId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.model.lib.interfaces.PageElementExpandedRow

sealed interface CellEditorPageElementVisualVariant {
  object Default : CellEditorPageElementVisualVariant

  object PrimaryColumnHeader : CellEditorPageElementVisualVariant

  object ExtraLargePrimaryColumnHeader : CellEditorPageElementVisualVariant

  object BigCheckboxColumn : CellEditorPageElementVisualVariant

  /**
   * allowChoiceCreation is nullable here but not in SmallSelectColumn, so code that reads it must
   * handle null for this variant only.
   */
  data class BigSelectColumn(
    val allowChoiceCreation: Boolean?,
    val allowListedChoiceIds: List<ChoiceId>?,
  ) : CellEditorPageElementVisualVariant

  data class SmallSelectColumn(
    val allowChoiceCreation: Boolean,
    val allowListedChoiceIds: List<ChoiceId>?,
  ) : CellEditorPageElementVisualVariant

  object BigCollaboratorColumn : CellEditorPageElementVisualVariant

  object SmallCollaboratorColumn : CellEditorPageElementVisualVariant

  sealed class ForeignKeyColumnVisualVariant(
    open val expandedRow: PageElementExpandedRow?,
    open val foreignRowEditability: CellEditorPageElementForeignRowEditability?,
  ) : CellEditorPageElementVisualVariant

  data class PillForeignKeyColumn(
    override val expandedRow: PageElementExpandedRow?,
    override val foreignRowEditability: CellEditorPageElementForeignRowEditability?,
  ) : ForeignKeyColumnVisualVariant(expandedRow, foreignRowEditability)

  /**
   * Only the card form carries visibleColumnIds; the pill form has nothing beyond the two shared
   * foreign-key fields.
   */
  data class CardForeignKeyColumn(
    val visibleColumnIds: List<ColumnId>,
    override val expandedRow: PageElementExpandedRow?,
    override val foreignRowEditability: CellEditorPageElementForeignRowEditability?,
  ) : ForeignKeyColumnVisualVariant(expandedRow, foreignRowEditability)
}
