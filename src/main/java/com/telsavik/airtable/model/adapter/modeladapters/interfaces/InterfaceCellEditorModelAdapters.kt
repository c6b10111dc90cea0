/*
 * Converts a cell-editor page element from its HTTP API model into the app's
 * PageElement.CellEditor. The public mapper copies required fields directly and unwraps each
 * wrapped field with valueOrNull, passing non-null values on to further toAppModel converters or
 * to toRichTextDocument. The private mappers below handle the visual variant and the foreign-row
 * editability. Only the description conversion uses the ExceptionLogger, which is handed to
 * toRichTextDocument.
 */
package com.telsavik.airtable.model.adapter.modeladapters.interfaces

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.model.adapter.modeladapters.toAppModel
import com.telsavik.airtable.model.adapter.modeladapters.toRichTextDocument
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.constrainedlayout.CellEditorPageElementForeignRowEditability
import com.telsavik.airtable.model.lib.interfaces.constrainedlayout.CellEditorPageElementVisualVariant
import com.telsavik.http.models.common.valueOrDefault
import com.telsavik.http.models.common.valueOrNull
import com.telsavik.http.models.interfaces.ApiPageElement
import com.telsavik.http.models.interfaces.constrainedlayout.ApiCellEditorPageElementForeignRowEditability
import com.telsavik.http.models.interfaces.constrainedlayout.ApiCellEditorPageElementVisualVariant

/**
 * shouldShowDescription is the one field given a fallback, false via valueOrDefault; every other
 * wrapped field goes through valueOrNull, so the matching app field is nullable and the nested
 * conversion runs only when a value is present.
 */
fun ApiPageElement.CellEditor.toAppModel(exceptionLogger: ExceptionLogger) = PageElement.CellEditor(
	id = id,
	source = source,
	isReadOnly = isReadOnly,
	visualVariant = visualVariant
		.valueOrNull()
		?.toAppModel(),
	label = label.valueOrNull()?.toAppModel(),
	sublabel = sublabel.valueOrNull(),
	foreignRowSelectionConstraint = foreignRowSelectionConstraint.valueOrNull(),
	foreignRowEmbeddedFormButton = foreignRowEmbeddedFormButton.valueOrNull()?.toAppModel(),
	visibilityFilters = visibilityFilters.valueOrNull()?.toAppModel(),
	description = description.valueOrNull()?.let { it.toRichTextDocument(exceptionLogger) },
	shouldShowDescription = shouldShowDescription.valueOrDefault(false),
)

/**
 * The when has no else branch, so it compiles only while every API variant has a case here; a new
 * API variant needs a matching branch before this builds.
 */
private fun ApiCellEditorPageElementVisualVariant.toAppModel(): CellEditorPageElementVisualVariant = when (this) {
	ApiCellEditorPageElementVisualVariant.BigCheckboxColumn -> CellEditorPageElementVisualVariant.BigCheckboxColumn
	ApiCellEditorPageElementVisualVariant.BigCollaboratorColumn -> CellEditorPageElementVisualVariant.BigCollaboratorColumn
	// The select and foreign-key branches build app variants that carry parameters.
	// BigSelectColumn unwraps allowChoiceCreation with valueOrNull, while SmallSelectColumn copies
	// it as-is. CardForeignKeyColumn copies visibleColumnIds unchanged. Both foreign-key variants
	// set expandedRow and foreignRowEditability to null when valueOrNull gives null.
	ApiCellEditorPageElementVisualVariant.SmallCollaboratorColumn -> CellEditorPageElementVisualVariant.SmallCollaboratorColumn
	is ApiCellEditorPageElementVisualVariant.BigSelectColumn -> CellEditorPageElementVisualVariant.BigSelectColumn(
		allowChoiceCreation = this.allowChoiceCreation.valueOrNull(),
		allowListedChoiceIds = this.allowListedChoiceIds.valueOrNull(),
	)

	is ApiCellEditorPageElementVisualVariant.CardForeignKeyColumn -> CellEditorPageElementVisualVariant.CardForeignKeyColumn(
		visibleColumnIds = this.visibleColumnIds,
		expandedRow = this.expandedRow.valueOrNull()?.toAppModel(),
		foreignRowEditability = this.foreignRowEditability.valueOrNull()?.toAppModel(),
	)

	ApiCellEditorPageElementVisualVariant.Default -> CellEditorPageElementVisualVariant.Default
	ApiCellEditorPageElementVisualVariant.ExtraLargePrimaryColumnHeader -> CellEditorPageElementVisualVariant.ExtraLargePrimaryColumnHeader
	is ApiCellEditorPageElementVisualVariant.PillForeignKeyColumn -> CellEditorPageElementVisualVariant.PillForeignKeyColumn(
		expandedRow = this.expandedRow.valueOrNull()?.toAppModel(),
		foreignRowEditability = this.foreignRowEditability.valueOrNull()?.toAppModel(),
	)

	ApiCellEditorPageElementVisualVariant.PrimaryColumnHeader -> CellEditorPageElementVisualVariant.PrimaryColumnHeader
	is ApiCellEditorPageElementVisualVariant.SmallSelectColumn -> CellEditorPageElementVisualVariant.SmallSelectColumn(
		allowChoiceCreation = this.allowChoiceCreation,
		allowListedChoiceIds = this.allowListedChoiceIds.valueOrNull(),
	)
}

/**
 * Copies the link and unlink flags one-to-one; both are read directly without valueOrNull, so no
 * default is applied here.
 */
private fun ApiCellEditorPageElementForeignRowEditability.toAppModel() = CellEditorPageElementForeignRowEditability(
	canLinkRows = this.canLinkRows,
	canUnlinkRows = this.canUnlinkRows,
)
