/*
 * Derives the display state for an interface cell editor on a linked-record column from a wrapped
 * generic editor state, the column, the page element and the user's permission level. Nearly all
 * flags are computed once, at construction, from those private inputs. They decide the card or
 * chip layout and whether the user may link, unlink, create or open foreign records. Edit
 * permission gates linking, unlinking and creating. The header, text-style and sync members simply
 * forward to the wrapped uiState.
 */
package com.telsavik.airtable.interfaces.usecase

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

import com.telsavik.airtable.common.ui.compose.component.inputfield.text.FieldEditLevel
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.interfaces.bottomsheets.cellupdate.InterfacesCellUpdateArgs
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.RichTextDocument
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.PageElementExpandedRow
import com.telsavik.airtable.model.lib.interfaces.buttons.pageIdIfEnabled
import com.telsavik.airtable.model.lib.interfaces.constrainedlayout.CellEditorPageElementVisualVariant
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.type.provider.ForeignKeyColumnTypeProvider
import com.telsavik.airtable.type.provider.renderer.compose.detail.foreign.ForeignKeyDetailViewDisplayType
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorGenericUiState
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.foreignkey.bottomsheet.canLinkMultipleRecords
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.foreignkey.bottomsheet.canLinkRows
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.foreignkey.bottomsheet.canUnlinkRows
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.foreignkey.bottomsheet.getExpandedRow
import com.telsavik.airtable.uimodels.ForeignRowWithTitle
import com.telsavik.http.models.interfaces.ApiPagesContext

/**
 * Being a data class, equality and copy cover only the constructor parameters, including the
 * private ones; copy re-runs every body initializer below with the new inputs.
 */
data class ForeignKeyInterfaceCellEditorDisplayData(
    private val uiState: InterfaceCellEditorGenericUiState,
    val applicationId: ApplicationId,
    val pagesContext: ApiPagesContext,
    val tableId: TableId,
    val rowId: RowId,
    val foreignRowWithTitles: List<ForeignRowWithTitle>,
    val hasDanglingRecords: Boolean,
    val foreignTableRowUnit: RowUnit,
    val columnOrder: List<ColumnId>,
    val foreignTableId: TableId,
    private val column: Column,
    private val element: PageElement.CellEditor,
    private val userPermissions: PermissionLevel,
): InterfaceCellEditorGenericUiState {
    /**
     * Declared first because the initializers that follow read it, and Kotlin runs property
     * initializers in declaration order, so moving it lower would let them see false.
     */
    val userCanEdit: Boolean = userPermissions.can(PermissionLevel.EDIT)
    val columnId: ColumnId = column.typedId
    val canLinkMultipleRecords: Boolean = column.canLinkMultipleRecords()
    val variantCanLinkRow: Boolean = element.visualVariant.canLinkRows() && userCanEdit
    /**
     * The outcome comes entirely from ForeignKeyColumnTypeProvider and depends on edit rights,
     * variant support, multi-link support, whether any rows are linked yet and whether dangling
     * records exist.
     */
    val isEligibleToLinkNewRecord: Boolean = ForeignKeyColumnTypeProvider.isEligibleToLinkNewRecord(
        userCanEdit,
        variantCanLinkRow,
        canLinkMultipleRecords,
        foreignRowWithTitles.isEmpty(),
        hasDanglingRecords
    )
    val variantCanUnLinkRow: Boolean = element.visualVariant.canUnlinkRows() && userCanEdit
    /**
     * Only the pill variant renders chips; every other variant falls through to cards.
     */
    val displayType: ForeignKeyDetailViewDisplayType = if (element.visualVariant is CellEditorPageElementVisualVariant.PillForeignKeyColumn) {
        ForeignKeyDetailViewDisplayType.CHIP
    } else {
        ForeignKeyDetailViewDisplayType.CARD
    }

    /**
     * Null when the element has no embedded form button or pageIdIfEnabled yields no page, which
     * in turn blocks record creation below.
     */
    val createRowPageId: PageId? = element.foreignRowEmbeddedFormButton?.pageIdIfEnabled()
    /**
     * Example: on a column that links only one record and already shows one linked row, this is
     * false even with a form page, whereas with zero linked rows it becomes true.
     */
    val isEligibleToCreateNewRecord: Boolean = userCanEdit && createRowPageId != null &&
        (canLinkMultipleRecords || foreignRowWithTitles.isEmpty())

    /**
     * A getter rather than a stored value, so each access builds a fresh args object from the
     * current pagesContext and element id.
     */
    val cellUpdateNavArgs: InterfacesCellUpdateArgs
        get() = InterfacesCellUpdateArgs(
            applicationId = this.applicationId,
            pageId = this.pagesContext.pageId,
            pageBundleId = this.pagesContext.pageBundleId,
            tableId = this.tableId,
            rowId = this.rowId,
            columnId = this.columnId,
            cellEditorElementId = this.element.id
        )

    /**
     * Null when the visual variant or its expanded-row setting is absent.
     */
    private val expandedRow: PageElementExpandedRow? = element.visualVariant?.getExpandedRow()
    /**
     * Only a Custom expanded row carries a page id; any other kind leaves this null, so
     * canOpenForeignRecord is false.
     */
    val foreignPageId: PageId? = (expandedRow as? PageElementExpandedRow.Custom)?.pageId
    val canOpenForeignRecord: Boolean = foreignPageId != null

    override val appBlanket: AppBlanket?
        get() = this.uiState.appBlanket
    override val description: RichTextDocument?
        get() = this.uiState.description
    override val headerText: String
        get() = this.uiState.headerText
    override val showLockIconOnHeader: Boolean
        get() = this.uiState.showLockIconOnHeader
    override val useBorderLessStyle: Boolean
        get() = this.uiState.useBorderLessStyle
    override val isExternallySynced: Boolean
        get() = this.uiState.isExternallySynced
    override val isTitle: Boolean
        get() = this.uiState.isTitle
    override val fieldEditLevel: FieldEditLevel
        get() = this.uiState.fieldEditLevel

    /**
     * Must be called from a composable context because it forwards to the wrapped state's
     * composable text style.
     */
    @Composable
    override fun getTextStyle(): TextStyle {
        return this.uiState.getTextStyle()
    }
}
