/*
 * Builds the settings panel for collaborator columns, with one switch for allowing multiple
 * collaborators and one for notifying them, both preset from the existing column. The multiple
 * switch picks the display type, and each toggle of it is reported to the callbacks at once. The
 * notify switch is only read when newColumnConfig or obtainSavedColumnConfig is asked for. Only
 * the notify flag goes into the saved Bundle, so restoring sets that switch alone.
 */
package com.telsavik.airtable.type.provider.renderer.config

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import com.telsavik.airtable.R
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.DisplayType
import com.telsavik.airtable.model.lib.api.DisplayTypeManager
import com.telsavik.airtable.model.lib.api.NewColumnConfig
import com.telsavik.airtable.type.provider.base.ProviderShared
import provider.base.EditSingleColumnCallbacks

/**
 * View that allows a user to specify settings for collaborator columns.
 * They still need to pick whether it's single collab or multiple collabs.
 */
class CollaboratorColumnConfigRenderer(
    context: Context,
    private val editSingleColumnCallbacks: EditSingleColumnCallbacks,
    column: Column,
) : BaseColumnTypeProvider.ColumnConfigRenderer {
    /**
     * Header-titled container from ProviderShared, and the options layout is inflated straight
     * into it.
     */
    private val optionsLayout: LinearLayout = ProviderShared.getColumnConfigItem(
        context,
        context.getString(R.string.column_config_collaborator_options_header)
    )

    private val multipleCollabsSwitch: SwitchCompat
    private val notifyCollabsSwitch: SwitchCompat

    /**
     * Worked out again on every read from the switch state, so a checked multiple switch gives
     * MULTI_COLLABORATOR and an unchecked one gives COLLABORATOR.
     */
    private val displayType: DisplayType
        get() {
            return if (doesAllowMultipleCollabs) {
                DisplayType.MULTI_COLLABORATOR
            } else {
                DisplayType.COLLABORATOR
            }
        }

    private val doesAllowMultipleCollabs: Boolean
        get() = multipleCollabsSwitch.isChecked

    private val shouldNotify: Boolean
        get() = notifyCollabsSwitch.isChecked


    /**
     * The layout must be inflated before the switches can be looked up. Both switches are preset
     * before the listener is attached, so the initial setting does not send a type update.
     */
    init {
        val optionsLayoutView = LayoutInflater.from(context)
            .inflate(R.layout.column_config_collaborator_options_layout, optionsLayout, true)
        multipleCollabsSwitch = optionsLayoutView.findViewById(R.id.allow_multiple_collabs_switch)
        notifyCollabsSwitch = optionsLayoutView.findViewById(R.id.notify_collabs_switch)

        multipleCollabsSwitch.isChecked = column.displayType == DisplayType.MULTI_COLLABORATOR
        // A column with no type options, or with no notify value, starts with notifications off.
        notifyCollabsSwitch.isChecked = column.typeOptions?.shouldNotify ?: false

        // The callback receives the type derived from the switch at the time of the event, and the
        // newState argument is not used.
        multipleCollabsSwitch.setOnCheckedChangeListener { _, newState ->
            editSingleColumnCallbacks.updateColumnTypeFromUserInput(displayType)
        }
    }

    override val views: List<View>
        get() {
            return listOf(
                optionsLayout,
            )
        }

    /**
     * Both switches always hold a boolean, so there is no state in which options are missing.
     */
    override fun sufficientOptionsSet(): Boolean {
        // As long as the checkbox is something, we're fine.
        return true
    }

    /**
     * Built fresh on each access, mapping the current display type to a column type through
     * DisplayTypeManager and carrying the notify flag.
     */
    override val newColumnConfig: NewColumnConfig
        get() {
            return NewColumnConfig(
                columnType = DisplayTypeManager.getColumnType(displayType),
                typeOptions = NewColumnConfig.CollaboratorColumnTypeOptions(
                    shouldNotify = shouldNotify
                ),
            )
        }

    override fun obtainSavedColumnConfig(): Bundle {
        return Bundle().apply {
            putBoolean(BUNDLE_SHOULD_NOTIFY, shouldNotify)
        }
    }

    override fun applySavedColumnConfig(savedColumnConfig: Bundle?) {
        // A null bundle gives false through the elvis operator, and a bundle without the key also
        // yields false from getBoolean.
        val shouldNotify = savedColumnConfig?.getBoolean(BUNDLE_SHOULD_NOTIFY) ?: false
        notifyCollabsSwitch.isChecked = shouldNotify
    }

    companion object {
        private const val BUNDLE_SHOULD_NOTIFY = "should_notify"
    }
}
