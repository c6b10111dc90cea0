/*
 * Defines the actions offered in a grid column's options sheet and carries each one out. Every
 * constant holds the minimum permission, a flag for externally synced columns, and a label and
 * icon. getInvalidMessageRes reports which options are blocked for a primary column or a computed
 * sync-source column. onClick reads the active application, table and view from the session
 * manager and then either opens the column editor, shows a confirming dialog, or calls the sync
 * API wrapper. Each branch calls dismissBottomSheet only once its action has started or been
 * confirmed. Inserts finish in a private callback that stores the server's new column locally and
 * then opens the editor.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.column

import android.app.Activity
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat

import com.telsavik.airtable.R
import com.telsavik.airtable.activity.getActiveSessionEntryPoint
import com.telsavik.airtable.activity.getAppEntryPoint
import com.telsavik.airtable.activity.metadata.EditSingleColumnActivity
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.basevalues.assertModelIdTypeOrEmpty
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.lib.repositories.tables.isColumnExternallySynced
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ComputationType
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory
import com.telsavik.airtable.sync.ModelSyncApiWrapper
import com.telsavik.airtable.usersession.MobileSessionManager

import kotlinx.serialization.json.Json

/**
 * Options that change the column's own definition (customize, duplicate, delete) set
 * allowForExternallySyncedColumn to false. Inserting a neighbour and hiding set it to true.
 */
enum class GridColumnOption(
    val minPermissionLevel: PermissionLevel,
    val allowForExternallySyncedColumn: Boolean,
    @StringRes val nameRes: Int,
    @DrawableRes val iconRes: Int,
) {
    CUSTOMIZE_FIELD(
        minPermissionLevel = PermissionLevel.CREATE,
        allowForExternallySyncedColumn = false,
        nameRes = R.string.column_options_customize_field,
        iconRes = R.drawable.ic_pencil_simple,
    ),
    DUPLICATE_FIELD(
        minPermissionLevel = PermissionLevel.CREATE,
        allowForExternallySyncedColumn = false,
        nameRes = R.string.column_options_duplicate_field,
        iconRes = R.drawable.ic_copy,
    ),
    INSERT_BEFORE(
        minPermissionLevel = PermissionLevel.CREATE,
        allowForExternallySyncedColumn = true,
        nameRes = R.string.column_options_insert_before,
        iconRes = R.drawable.ic_arrow_left,
    ),
    INSERT_AFTER(
        minPermissionLevel = PermissionLevel.CREATE,
        allowForExternallySyncedColumn = true,
        nameRes = R.string.column_options_insert_after,
        iconRes = R.drawable.ic_arrow_right,
    ),
    /**
     * This is the only option that needs EDIT rather than CREATE, since it calls showOrHideColumn
     * for the active view instead of changing the table's columns.
     */
    HIDE_FIELD(
        minPermissionLevel = PermissionLevel.EDIT,
        allowForExternallySyncedColumn = true,
        nameRes = R.string.column_options_hide_field,
        iconRes = R.drawable.ic_eye_slash,
    ),
    DELETE_FIELD(
        minPermissionLevel = PermissionLevel.CREATE,
        allowForExternallySyncedColumn = false,
        nameRes = R.string.column_options_delete_field,
        iconRes = R.drawable.ic_trash,
    );

    /**
     * Returns string resource describing an error that occurs when this option executes or null if the column has no
     * errors for this option on the given column.
     *
     * Errors are only shown for columns that the user is not able to corrigate e.g. primary column for
     * [INSERT_BEFORE] or computed synced columns for [DUPLICATE_FIELD]
     */
    @StringRes
    fun getInvalidMessageRes(column: Column, isPrimaryField: Boolean): Int? {
        // The when covers every constant, so adding an option forces a decision here.
        // CUSTOMIZE_FIELD and INSERT_AFTER never return an error.
        return when (this) {
            CUSTOMIZE_FIELD -> null
            // Both conditions must hold. A computation column with any other computationType, or
            // with null typeOptions, can still be duplicated.
            DUPLICATE_FIELD -> if (column.type == ColumnType.COMPUTATION &&
                column.typeOptions?.computationType == ComputationType.EXTERNAL_SYNC_SOURCE) {
                R.string.column_options_duplicate_field_computed_sync_error
            } else null
            INSERT_BEFORE -> if (isPrimaryField) R.string.column_options_insert_before_primary_error else null
            INSERT_AFTER -> null
            HIDE_FIELD -> if (isPrimaryField) R.string.column_options_hide_field_primary_error else null
            DELETE_FIELD -> if (isPrimaryField) R.string.column_options_delete_field_primary_error else null
        }
    }

    /**
     * The repositories, API wrapper, session manager, Json and provider factory default to
     * instances from the activity's entry points. Callers may pass their own.
     */
    fun onClick(
        callerActivity: Activity,
        column: Column,
        dismissBottomSheet: () -> Unit,
        tableRepository: TableRepository = callerActivity.getAppEntryPoint().tableRepository(),
        columnRepository: ColumnRepository = callerActivity.getAppEntryPoint().columnRepository(),
        apiWrapper: ModelSyncApiWrapper = callerActivity.getAppEntryPoint().modelSyncApiWrapper(),
        mobileSessionManager: MobileSessionManager = callerActivity.getActiveSessionEntryPoint().sessionManager(),
        json: Json = callerActivity.getAppEntryPoint().json(),
        columnDataProviderFactory: ColumnDataProviderFactory = callerActivity.getAppEntryPoint().columnDataProviderFactory(),
    ) {
        when (this) {
            CUSTOMIZE_FIELD -> {
                val activeTable = mobileSessionManager.activeTable
                // The primary flag is true only when the session's active table names this column
                // as its primary column. A null active table yields false.
                EditSingleColumnActivity.start(callerActivity, column, activeTable?.primaryColumnId == column.id)
                dismissBottomSheet()
            }
            DUPLICATE_FIELD -> {
                val context: Context = callerActivity
                // The dialog body is a vertical stack holding at most two children: the
                // synced-table warning and the duplicate-cells switch.
                val container = LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                }
                val hPadding: Int = callerActivity.resources
                    .getDimensionPixelSize(R.dimen.column_option_duplicate_field_padding)
                val vPadding: Int = callerActivity.resources.getDimensionPixelSize(R.dimen.padding_medium)

                val applicationId = mobileSessionManager.activeApplicationId.assertModelIdTypeOrEmpty<ApplicationId>()

                // The warning is built only when an active table is found and reports this column
                // as externally synced. Otherwise tableWarningText stays null and nothing is
                // added.
                val tableWarningText = context.getAppEntryPoint().tableRepository()
                    .getActiveTable(applicationId)
                    ?.takeIf { it.isColumnExternallySynced(column.id) }
                    ?.run {
                        TextView(context).apply {
                            setPadding(hPadding, vPadding, hPadding, vPadding)
                            setText(R.string.column_options_duplicate_field_externally_synced)
                        }
                    }
                if (tableWarningText != null) container.addView(tableWarningText)

                // The layout is inflated against container with attachToRoot false, so it gets the
                // container's layout params. It is attached only later, if the column is not
                // computed.
                val checkBox = (callerActivity.layoutInflater
                    .inflate(R.layout.view_config_switch_item, container, false) as SwitchCompat)
                    .apply {
                        setPadding(hPadding, vPadding, hPadding, vPadding)
                        setText(R.string.column_options_duplicate_field_duplicate_cells)
                        isChecked = true
                    }
                // Only add the switch for input columns; computed columns never copy their cell values.
                val isComputedField = columnDataProviderFactory.dataProviderForColumn(column.type).isComputed
                if (!isComputedField) container.addView(checkBox)

                // The title resource is formatted with the column's name filling its placeholder.
                AlertDialog.Builder(context)
                    .setTitle(
                        String.format(
                            callerActivity.resources.getString(R.string.column_options_duplicate_field_title),
                            column.name
                        )
                    )
                    .setView(container)
                    .setPositiveButton(R.string.column_options_duplicate_field) { _, _ ->
                        val appId = mobileSessionManager.activeApplicationId.assertModelIdTypeOrEmpty<ApplicationId>()
                        val tableId = mobileSessionManager.activeTableId.assertModelIdType(TableId::class.java)
                        apiWrapper.duplicateColumn(
                            appId,
                            tableId,
                            mobileSessionManager.activeViewId,
                            column.id.assertModelIdTypeOrEmpty<ColumnId>(),
                            !isComputedField && checkBox.isChecked
                        )
                        dismissBottomSheet()
                    }
                    .setNegativeButton(R.string.dialog_cancel, null)
                    .show()
            }
            INSERT_BEFORE, INSERT_AFTER -> {
                val activeView = mobileSessionManager.activeView
                val columnOrder = activeView?.columnOrder
                // With no active view or no column order, the index falls back to 0.
                val columnIndex = if (activeView == null || columnOrder == null) {
                    0
                } else {
                    columnOrder.indexOfFirst { it.columnId == column.id }
                }
                // The API target position is one less than the new column's index in the view.
                val position = columnIndex + (if (this == INSERT_BEFORE) -1 else 0)
                val applicationId = mobileSessionManager.activeApplicationId.assertModelIdTypeOrEmpty<ApplicationId>()
                // Unlike the other branches, this one passes a nullable table id through to
                // addNewColumn.
                val tableId = mobileSessionManager.activeTableId?.assertModelIdType(TableId::class.java)
                apiWrapper.addNewColumn(applicationId, tableId, afterOverallColumnIndex = position) { columnJson ->
                    columnAddedCallback(
                        applicationId = applicationId,
                        callerActivity = callerActivity,
                        mobileSessionManager = mobileSessionManager,
                        column = json.decodeFromString<Column>(columnJson).copy(applicationId = applicationId),
                        position = position + 1
                    )
                    // The sheet closes only when the callback runs, not when the request is sent.
                    dismissBottomSheet()
                }
            }
            HIDE_FIELD -> {
                val applicationId = mobileSessionManager.activeApplicationId.assertModelIdTypeOrEmpty<ApplicationId>()
                apiWrapper.showOrHideColumn(
                    applicationId = applicationId,
                    tableId = mobileSessionManager.activeTableId.assertModelIdType(TableId::class.java),
                    viewId = mobileSessionManager.activeViewId,
                    columnId = column.id.assertModelIdTypeOrEmpty<ColumnId>(),
                    show = false
                )
                dismissBottomSheet()
            }
            DELETE_FIELD -> {
                val applicationId = mobileSessionManager.activeApplicationId.assertModelIdTypeOrEmpty<ApplicationId>()
                // The table id comes from the table repository rather than the session's
                // activeTableId. It is fixed before the dialog opens and reused for both the local
                // and the remote delete.
                val tableId = tableRepository.getActiveTableId(applicationId)
                AlertDialog.Builder(callerActivity)
                    .setIcon(R.drawable.ic_warning)
                    .setMessage(callerActivity.resources.getString(R.string.delete_column_confirmation))
                    .setPositiveButton(R.string.dialog_yes) { _, _ ->
                        columnRepository.deleteTableColumn(
                            applicationId,
                            tableId,
                            column.id.assertModelIdType(ColumnId::class.java),
                            isFromOwnClient = true
                        )
                        apiWrapper.destroyColumn(
                            applicationId = mobileSessionManager.activeApplicationId.assertModelIdTypeOrEmpty<ApplicationId>(),
                            tableId = tableId,
                            columnId = column.id.assertModelIdTypeOrEmpty<ColumnId>(),
                        )
                        dismissBottomSheet()
                    }
                    .setNegativeButton(R.string.dialog_cancel, null)
                    .show()
            }
        }
    }

    /**
     * Resolves its repositories from the activity's entry points, not from the instances passed to
     * onClick. It adds the column to the active table, then to the active view at the given
     * position, in that order. Last, it opens the editor for the new column.
     */
    private fun columnAddedCallback(
        applicationId: ApplicationId,
        callerActivity: Activity,
        mobileSessionManager: MobileSessionManager,
        column: Column,
        position: Int,
    ) {
        val context: Context = callerActivity
        val tableRepository: TableRepository = context.getAppEntryPoint().tableRepository()
        val viewRepository: ViewRepository = context.getAppEntryPoint().viewRepository()
        val columnRepository: ColumnRepository = context.getAppEntryPoint().columnRepository()
        val viewId: ViewId = mobileSessionManager.activeViewId
        columnRepository.addTableColumn(
            applicationId, tableRepository.getActiveTableId(applicationId), column
        )
        viewRepository.addViewColumn(
            viewId.value,
            column.id,
            true,
            position
        )
        // Passes false for the primary flag that the customize branch computes from the active
        // table.
        EditSingleColumnActivity.start(callerActivity, column, false)
    }
}
