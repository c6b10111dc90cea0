/*
 * Shows one switch in the column settings and maps its state to a column type: checked means
 * RICH_TEXT and unchecked means MULTILINE_TEXT. The switch starts from the column's current type,
 * and every toggle calls updateColumnTypeFromUserInput at once. As a result there is no separate
 * saved state to restore.
 */
package com.telsavik.airtable.type.provider.renderer.config

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telsavik.airtable.R
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.databinding.ColumnConfigMultilineTextOptionsLayoutBinding
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.DisplayType
import com.telsavik.airtable.model.lib.api.NewColumnConfig
import com.telsavik.airtable.type.provider.base.ProviderShared
import provider.base.EditSingleColumnCallbacks

/**
 * Settings of long text columns: one switch that turns rich text formatting on or off, which
 * switches the column between the long text and rich text types.
 */
class MultiLineTextColumnConfigRenderer(
    activity: Activity,
    private val editSingleColumnCallbacks: EditSingleColumnCallbacks,
    column: Column,
) : BaseColumnTypeProvider.ColumnConfigRenderer {
    private val optionsLayout: LinearLayout = ProviderShared.getColumnConfigItem(
        activity,
        activity.getString(R.string.column_config_multiline_text_options_header)
    )

    /**
     * attachToParent is true, so the inflated options are already inside optionsLayout and need no
     * addView.
     */
    private val binding = ColumnConfigMultilineTextOptionsLayoutBinding.inflate(
        LayoutInflater.from(activity), optionsLayout, true
    )

    private val isRichText: Boolean
        get() = binding.isRichTextSwitch.isChecked

    /**
     * Derived from the switch on every read, so it always reflects the current toggle.
     */
    private val displayType: DisplayType
        get() = if (isRichText) DisplayType.RICH_TEXT else DisplayType.MULTILINE_TEXT

    init {
        binding.isRichTextSwitch.setText(R.string.column_config_rich_text_switch_header)
        binding.richTextOptionMessage.setText(R.string.column_config_rich_text_switch_message)
        // Set before the listener is registered, so seeding the switch from the column does not
        // itself call updateColumnTypeFromUserInput.
        binding.isRichTextSwitch.isChecked = column.type == ColumnType.RICH_TEXT
        // Toggling switches the column type right away, as the collaborator options do.
        binding.isRichTextSwitch.setOnCheckedChangeListener { _, _ ->
            editSingleColumnCallbacks.updateColumnTypeFromUserInput(displayType)
        }
    }

    override val views: List<View>
        get() = listOf(optionsLayout)

    /**
     * The switch always has a value, so saving is never blocked.
     */
    override fun sufficientOptionsSet(): Boolean = true

    /**
     * Only the column type is sent; this config carries no type options.
     */
    override val newColumnConfig: NewColumnConfig
        get() = NewColumnConfig(
            columnType = if (isRichText) ColumnType.RICH_TEXT else ColumnType.MULTILINE_TEXT
        )

    /**
     * Nothing to save: the switch follows the column type, which a toggle updates at once.
     */
    override fun obtainSavedColumnConfig(): Bundle = Bundle()

    /**
     * Nothing to restore, matching the empty bundle from obtainSavedColumnConfig.
     */
    override fun applySavedColumnConfig(savedColumnConfig: Bundle?) {}
}
