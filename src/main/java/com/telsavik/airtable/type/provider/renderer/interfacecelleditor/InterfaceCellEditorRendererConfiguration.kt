/*
 * Bundles the ids, page element, column config and callbacks needed to render one interface cell
 * editor, and derives the state that InterfaceCellEditorGenericUiState exposes. The edit level,
 * header text, border style and title flag are computed once, at construction, from the permission
 * level and the element. The page context, update arguments and description are getters that are
 * rebuilt on every read. fieldEditLevel must be initialized before useBorderLessStyle, which reads
 * it.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

import com.telsavik.airtable.common.ui.compose.component.inputfield.InputFieldDefaults
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.FieldEditLevel
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.interfaces.bottomsheets.cellupdate.InterfacesCellUpdateArgs
import com.telsavik.airtable.interfaces.lib.compose.ui.useLabelOrColumnNameAsHeaderText
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.RichTextDocument
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import com.telsavik.http.models.interfaces.ApiPagesContext

import provider.base.ColumnTypeConfig

data class InterfaceCellEditorRendererConfiguration(
    val applicationId: ApplicationId,
    val pageId: PageId,
    val pageBundleId: PageBundleId,
    val rowId: RowId,
    val element: PageElement.CellEditor,
    val columnTypeConfig: ColumnTypeConfig,
    override val appBlanket: AppBlanket?,
    val tableIdToRowUnit: Map<String, RowUnit>,
    val onCellValueSetCallback: OnCellValueSetCallback,
    private val cellEffectivePermissionLevel: PermissionLevel,
) : InterfaceCellEditorGenericUiState {
    val column: Column = columnTypeConfig.column

    val columnTypeOptions: ColumnTypeOptions? = columnTypeConfig.column.typeOptions

    override val fieldEditLevel =
        when {
            // Only the EDIT check is consulted, so any permission level that cannot edit maps to
            // NON_EDITABLE.
            !cellEffectivePermissionLevel.can(PermissionLevel.EDIT) -> FieldEditLevel.NON_EDITABLE
            else -> FieldEditLevel.EDITABLE
        }

    override val headerText = element.label.useLabelOrColumnNameAsHeaderText(columnTypeConfig.column)

    /**
     * This must stay below fieldEditLevel because Kotlin property initializers run in declaration
     * order; moving it up would read fieldEditLevel before it is set.
     */
    override val useBorderLessStyle: Boolean = fieldEditLevel.isReadOnly || element.isTitleVisualVariant()

    override val isTitle: Boolean = element.isTitleVisualVariant()

    override val isExternallySynced = false
    override val showLockIconOnHeader = false

    /**
     * The table id is read from the element's source row, not from the column config.
     */
    val tableId
        get() = element.source.row.tableId

    val columnId
        get() = element.source.columnId

    val pagesContext: ApiPagesContext
        get() =
            ApiPagesContext(
                pageId = pageId,
                pageBundleId = pageBundleId
            )

    /**
     * A new instance is built on each access; rowId comes from the constructor, while tableId and
     * columnId come from the element's source.
     */
    val interfacesCellUpdateArgs: InterfacesCellUpdateArgs
        get() =
            InterfacesCellUpdateArgs(
                applicationId = applicationId,
                pageId = pageId,
                pageBundleId = pageBundleId,
                tableId = tableId,
                rowId = rowId,
                columnId = columnId,
                cellEditorElementId = element.id,
            )

    /**
     * Null when shouldShowDescription is false, even if the element has a description; otherwise
     * it is passed through unchanged, which may itself be null.
     */
    override val description: RichTextDocument?
        get() =
            element.description.takeIf {
                element.shouldShowDescription
            }

    /**
     * Uses the same title check as isTitle, so title-variant editors get the title text style.
     */
    @Composable
    override fun getTextStyle(): TextStyle {
        return InputFieldDefaults.getDefaultTextStyle(
            isTitle = element.isTitleVisualVariant()
        )
    }
}
