/*
 * Wraps a SelectConfigOptionRecyclerView in one settings section and reports its options as the
 * column config, keeping the column type the renderer was given. Screen state is kept in a Bundle
 * as a JSON string of SelectColumnTypeOptions, which applySavedColumnConfig decodes back into the
 * view.
 */
package com.telsavik.airtable.type.provider.renderer.config

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.telsavik.airtable.R
import com.telsavik.airtable.component.view.SelectConfigOptionRecyclerView
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnConfigRendererOptions
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.NewColumnConfig
import com.telsavik.airtable.type.provider.base.ProviderShared
import kotlinx.serialization.json.Json

/**
 * Settings of single and multiple select columns: the list of options, which the user can
 * rename, recolor, reorder, delete and add to.
 */
class SelectColumnConfigRenderer(
    context: Activity,
    column: Column,
    configOpts: ColumnConfigRendererOptions,
    private val columnType: ColumnType,
) : BaseColumnTypeProvider.ColumnConfigRenderer {
    private val optionsLayout: LinearLayout = ProviderShared.getColumnConfigItem(
        context,
        context.getString(R.string.column_config_select_options_header)
    )

    /**
     * Starts from the column's existing type options. The view's opts is read each time a config
     * or saved state is needed.
     */
    private val optionsView = SelectConfigOptionRecyclerView(context, column.typeOptions)

    init {
        optionsLayout.addView(optionsView)
    }

    override val views: List<View>
        get() = listOf(optionsLayout)

    /**
     * A select column may have no options yet, so saving is never blocked.
     */
    override fun sufficientOptionsSet(): Boolean = true

    /**
     * columnType is passed through unchanged, so the same renderer serves both select types.
     */
    override val newColumnConfig: NewColumnConfig
        get() = NewColumnConfig(
            columnType = columnType,
            typeOptions = optionsView.opts,
        )

    override fun obtainSavedColumnConfig(): Bundle = Bundle().apply {
        // The options are encoded with the default Json instance, the same one that decodes them
        // on restore.
        putString(
            BUNDLE_SELECT_OPTIONS,
            Json.encodeToString(NewColumnConfig.SelectColumnTypeOptions.serializer(), optionsView.opts)
        )
    }

    override fun applySavedColumnConfig(savedColumnConfig: Bundle?) {
        // A missing bundle or key keeps the options the column started with.
        val saved = savedColumnConfig?.getString(BUNDLE_SELECT_OPTIONS) ?: return
        val opts = Json.decodeFromString(NewColumnConfig.SelectColumnTypeOptions.serializer(), saved)
        // A null choice order or null choices become empty collections, and both are copied into
        // new mutable ArrayList and HashMap before the view takes them.
        optionsView.setOptions(
            ArrayList(opts.choiceOrder.orEmpty()),
            HashMap(opts.choices.orEmpty()),
            opts.disableColors,
        )
    }

    companion object {
        private const val BUNDLE_SELECT_OPTIONS = "select_options"
    }
}
