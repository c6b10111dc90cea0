/*
 * Decides whether a cell-editor visual variant renders as a title; a null variant is treated as
 * not a title.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor

import com.telsavik.airtable.model.lib.interfaces.constrainedlayout.CellEditorPageElementVisualVariant

fun CellEditorPageElementVisualVariant?.isTitle(): Boolean {
  return when (this) {
    // No else branch: the when must stay exhaustive, so a new variant fails compilation until it
    // is classified here.
    CellEditorPageElementVisualVariant.BigCheckboxColumn,
    CellEditorPageElementVisualVariant.BigCollaboratorColumn,
    CellEditorPageElementVisualVariant.SmallCollaboratorColumn,
    is CellEditorPageElementVisualVariant.BigSelectColumn,
    is CellEditorPageElementVisualVariant.CardForeignKeyColumn,
    CellEditorPageElementVisualVariant.Default,
    is CellEditorPageElementVisualVariant.PillForeignKeyColumn,
    is CellEditorPageElementVisualVariant.SmallSelectColumn,
    null,
      -> false
    // Only the header variants count as titles.
    CellEditorPageElementVisualVariant.ExtraLargePrimaryColumnHeader,
    CellEditorPageElementVisualVariant.PrimaryColumnHeader,
      -> true
  }
}
