/*
 * Builds the editor for link columns as two config items, a foreign table picker and a one-or-many
 * relationship switch, both preset from the column's type options. newColumnConfig compares the
 * current picks with the column's stored options. From that it either asks for a new table,
 * returns null when nothing changed, keeps the symmetric column when only the relationship
 * changed, or sends plain foreign key options for a different table. Save and restore go through a
 * Bundle whose create-new-table flag decides whether a new table name or a table id is stored.
 */
package com.telsavik.airtable.type.provider.renderer.config

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Switch
import android.widget.TextView
import com.telsavik.airtable.R
import com.telsavik.airtable.component.view.ForeignKeyTablePickerListView
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnConfigRendererOptions
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.NewColumnConfig
import com.telsavik.airtable.type.provider.base.ProviderShared

/**
 * View to show which foreign table the link column targets.
 *
 */
class ForeignKeyColumnConfigRenderer(
    context: Context,
    private val column: Column,
    opts: ColumnConfigRendererOptions
) : BaseColumnTypeProvider.ColumnConfigRenderer {
    /**
     * The column views we will display when editing a foreign key column.
     */
    override val views: List<View>

    /**
     * The tables list we check to get the foreign table selection.
     */
    private val tablesListView: ForeignKeyTablePickerListView

    /**
     * The switch we check to determine the relationship.
     */
    private val oneOrManySwitch: Switch

    /**
     * The branches are checked in order: an empty selection means a new table, then no change
     * gives null, then a relationship-only change, then a table change. For example, if the table
     * stays the same and the switch flips from one to many, the relationship-only branch runs.
     */
    override val newColumnConfig: NewColumnConfig?
        get() {
            val newColumnConfig = NewColumnConfig(
                columnType = ColumnType.FOREIGN_KEY
            )

            // check foreign table
            val foreignTableId = tablesListView.selection
            // Both a null and an empty selection mean the user is naming a new table, so the typed
            // name is sent instead of an id.
            if (foreignTableId.isNullOrEmpty()) {
                // create foreign table with that name
                newColumnConfig.typeOptions = NewColumnConfig.ForeignKeyColumnCreateTableTypeOptions(
                    true,
                    relationship,
                    true,
                    tablesListView.newTableName
                )
                return newColumnConfig
            }
            // When the column has no type options, the stored id is null, so any chosen table
            // counts as a change.
            val shouldChangeForeignTable = column.typeOptions?.foreignTableId != foreignTableId
            // check relationship
            val shouldChangeRelationship = column.typeOptions?.relationship != relationship
            // update settings
            if (!shouldChangeForeignTable && !shouldChangeRelationship) {
                // don't change anything if neither changed
                return null
            }
            // The first condition is always true here because of the early return above, but both
            // are spelled out.
            if (!shouldChangeForeignTable && shouldChangeRelationship) {
                // Keep the symmetric column, as long as the foreign table didn't change, even if the relationship did
                val symmetricColumnId = column.typeOptions?.symmetricColumnId
                newColumnConfig.typeOptions = NewColumnConfig.ForeignKeyColumnTypeOptions(
                    true,
                    relationship,
                    foreignTableId,
                    symmetricColumnId
                )
                return newColumnConfig
            }
            // The table changed, so no symmetric column id is passed along.
            newColumnConfig.typeOptions = NewColumnConfig.ForeignKeyColumnTypeOptions(
                true,
                relationship,
                foreignTableId
            )
            return newColumnConfig
        }

    /**
     * Views are collected in display order, with the picker first and the switch second, and then
     * frozen into the read-only views list.
     */
    init {
        val tmpViews = mutableListOf<View>()
        // foreign table picker
        var columnOptionItemLayout = ProviderShared.getColumnConfigItem(
            context,
            context.resources.getString(
                R.string.column_config_foreign_key_table_picker_header
            )
        )

        tablesListView = ForeignKeyTablePickerListView(
            context,
            opts.applicationId,
            column.name
        )
        tablesListView.selection = column.typeOptions?.foreignTableId
        columnOptionItemLayout.addView(tablesListView)
        tmpViews.add(columnOptionItemLayout)
        // one or many switch
        columnOptionItemLayout = ProviderShared.getColumnConfigItem(
            context,
            context.resources.getString(R.string.column_config_foreign_key_relationship_switch_header)
        )

        // Inflated without attaching, so the returned view is the switch item itself, which is
        // added to the layout below.
        val oneOrManyView = LayoutInflater.from(context).inflate(
            R.layout.column_config_switch_item,
            columnOptionItemLayout,
            false
        )

        val switchMessageView = oneOrManyView.findViewById<TextView>(R.id.switch_message)
        switchMessageView.text = context.resources.getString(
            R.string.column_config_foreign_key_relationship_switch_message
        )
        oneOrManySwitch =
            oneOrManyView.findViewById(R.id.switch_switch)
        // Only the exact string "many" checks the switch, so a null or any other value shows the
        // one relationship.
        oneOrManySwitch.isChecked = column.typeOptions?.relationship == "many"

        columnOptionItemLayout.addView(oneOrManyView)
        tmpViews.add(columnOptionItemLayout)
        views = tmpViews.toList()
    }

    /**
     * Fetches the relationship type of the column.
     */
    private val relationship: String
        get() = if (oneOrManySwitch.isChecked) {
            "many"
        } else {
            "one"
        }

    override fun sufficientOptionsSet(): Boolean {
        return true
    }

    /**
     * Exactly one of the new table name or the foreign table id is stored, chosen by the same
     * empty-selection test that newColumnConfig uses.
     */
    override fun obtainSavedColumnConfig(): Bundle {
        return Bundle().apply {
            putString(BUNDLE_RELATIONSHIP, relationship)
            val selectedForeignTable = tablesListView.selection
            if (selectedForeignTable.isNullOrEmpty()) {
                putBoolean(BUNDLE_CREATE_NEW_TABLE, true)
                putString(BUNDLE_NEW_TABLE_NAME, tablesListView.newTableName)
            } else {
                putBoolean(BUNDLE_CREATE_NEW_TABLE, false)
                putString(BUNDLE_FOREIGN_TABLE_ID, selectedForeignTable)
            }
        }
    }

    override fun applySavedColumnConfig(savedColumnConfig: Bundle?) {
        // A null bundle or a missing key leaves the switch unchecked, which means one.
        oneOrManySwitch.isChecked = savedColumnConfig?.getString(BUNDLE_RELATIONSHIP) == "many"
        // A null bundle or a false flag falls into the else branch, where the selection becomes
        // the stored id or null.
        if (savedColumnConfig?.getBoolean(BUNDLE_CREATE_NEW_TABLE) == true) {
            tablesListView.setSelection(tablesListView.count - 1) // 'new table' is always last
            // A missing name becomes an empty string.
            tablesListView.setNewTableName(savedColumnConfig.getString(BUNDLE_NEW_TABLE_NAME) ?: "")
        } else {
            val foreignTableId = savedColumnConfig?.getString(BUNDLE_FOREIGN_TABLE_ID)
            tablesListView.selection = foreignTableId
        }
    }

    companion object {
        private const val BUNDLE_RELATIONSHIP = "relationship"
        private const val BUNDLE_CREATE_NEW_TABLE = "create_new_table"
        private const val BUNDLE_NEW_TABLE_NAME = "new_table_name"
        private const val BUNDLE_FOREIGN_TABLE_ID = "foreign_table_id"
    }
}
