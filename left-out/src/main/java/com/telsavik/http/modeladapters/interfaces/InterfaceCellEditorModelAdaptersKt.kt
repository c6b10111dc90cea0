/*
 * Converts an API cell-editor page element into the app's PageElement.CellEditor, including its
 * visual variant and foreign-row editability. Optional API fields are unwrapped with valueOrNull,
 * and the safe call `?.` skips their conversion when the result is null, so those parts stay null
 * in the app model. The two private converters here are reached only through the public CellEditor
 * converter.
 */
package com.telsavik.http.modeladapters.interfaces

import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.constrainedlayout.CellEditorPageElementForeignRowEditability
import com.telsavik.airtable.model.lib.interfaces.constrainedlayout.CellEditorPageElementVisualVariant
import com.telsavik.http.modeladapters.toAppModel
import com.telsavik.http.models.common.valueOrNull
import com.telsavik.http.models.interfaces.ApiPageElement
import com.telsavik.http.models.interfaces.constrainedlayout.ApiCellEditorPageElementForeignRowEditability
import com.telsavik.http.models.interfaces.constrainedlayout.ApiCellEditorPageElementVisualVariant

/**
 * id, source and isReadOnly are copied straight across. sublabel and foreignRowSelectionConstraint
 * are only unwrapped. label, foreignRowEmbeddedFormButton and visibilityFilters also go through
 * toAppModel extensions imported from the modeladapters package.
 */
fun ApiPageElement.CellEditor.toAppModel(): PageElement.CellEditor {
    return PageElement.CellEditor(
        id = id,
        source = source,
        isReadOnly = isReadOnly,
        visualVariant = valueOrNull(visualVariant)?.toAppModel(),
        label = valueOrNull(label)?.toAppModel(),
        sublabel = valueOrNull(sublabel),
        foreignRowSelectionConstraint = valueOrNull(foreignRowSelectionConstraint),
        foreignRowEmbeddedFormButton = valueOrNull(foreignRowEmbeddedFormButton)?.toAppModel(),
        visibilityFilters = valueOrNull(visibilityFilters)?.toAppModel(),
    )
}

/**
 * The when is an expression with no else branch, so a new API variant stops compilation until a
 * branch is added here. Object variants map to their app counterparts one for one. Variants that
 * carry data are rebuilt field by field. Unlike BigSelectColumn, SmallSelectColumn passes
 * allowChoiceCreation through without valueOrNull.
 */
private fun ApiCellEditorPageElementVisualVariant.toAppModel(): CellEditorPageElementVisualVariant = when (this) {
    ApiCellEditorPageElementVisualVariant.BigCheckboxColumn -> CellEditorPageElementVisualVariant.BigCheckboxColumn
    ApiCellEditorPageElementVisualVariant.BigCollaboratorColumn -> CellEditorPageElementVisualVariant.BigCollaboratorColumn
    is ApiCellEditorPageElementVisualVariant.BigSelectColumn -> CellEditorPageElementVisualVariant.BigSelectColumn(
        allowChoiceCreation = valueOrNull(allowChoiceCreation),
        allowListedChoiceIds = valueOrNull(allowListedChoiceIds),
    )
    is ApiCellEditorPageElementVisualVariant.CardForeignKeyColumn -> CellEditorPageElementVisualVariant.CardForeignKeyColumn(
        visibleColumnIds = visibleColumnIds,
        expandedRow = valueOrNull(expandedRow)?.toAppModel(),
        foreignRowEditability = valueOrNull(foreignRowEditability)?.toAppModel(),
    )
    ApiCellEditorPageElementVisualVariant.Default -> CellEditorPageElementVisualVariant.Default
    ApiCellEditorPageElementVisualVariant.ExtraLargePrimaryColumnHeader -> CellEditorPageElementVisualVariant.ExtraLargePrimaryColumnHeader
    is ApiCellEditorPageElementVisualVariant.PillForeignKeyColumn -> CellEditorPageElementVisualVariant.PillForeignKeyColumn(
        expandedRow = valueOrNull(expandedRow)?.toAppModel(),
        foreignRowEditability = valueOrNull(foreignRowEditability)?.toAppModel(),
    )
    ApiCellEditorPageElementVisualVariant.PrimaryColumnHeader -> CellEditorPageElementVisualVariant.PrimaryColumnHeader
    ApiCellEditorPageElementVisualVariant.SmallCollaboratorColumn -> CellEditorPageElementVisualVariant.SmallCollaboratorColumn
    is ApiCellEditorPageElementVisualVariant.SmallSelectColumn -> CellEditorPageElementVisualVariant.SmallSelectColumn(
        allowChoiceCreation = allowChoiceCreation,
        allowListedChoiceIds = valueOrNull(allowListedChoiceIds),
    )
}

/**
 * The return type is inferred from the constructor. Both link flags are copied as they are, with
 * no unwrapping or defaults.
 */
private fun ApiCellEditorPageElementForeignRowEditability.toAppModel() = CellEditorPageElementForeignRowEditability(
    canLinkRows = canLinkRows,
    canUnlinkRows = canUnlinkRows,
)
