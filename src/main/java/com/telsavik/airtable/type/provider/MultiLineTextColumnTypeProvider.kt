/*
 * Supplies what the app needs for long text columns: the interface cell editor, the Compose and
 * view-based detail renderers, the column settings renderer and its preview, cell write callbacks,
 * and filter evaluation. Both obtainDetailViewRenderer overloads funnel into
 * createMultiLineTextDetailViewRenderer. That builder makes an edit text through the base
 * provider's getDetailView and hands it, with the repositories and permissions manager, to
 * MultiLineTextDetailViewRenderer. obtainOnCellValueSetCallback routes writes to either the native
 * pages path or the model sync path. Filters lowercase both sides before the shared text filter
 * evaluator compares them.
 */
package com.telsavik.airtable.type.provider

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.percentlayout.widget.PercentFrameLayout
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.utils.StringUtils
import com.telsavik.airtable.component.view.DefaultTextValidator
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.FilterContext
import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnComparisonFilter
import com.telsavik.airtable.model.lib.api.ColumnConfigRendererOptions
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.api.DisplayType
import com.telsavik.airtable.model.lib.column.columndataproviders.ColumnDataProvider
import com.telsavik.airtable.repositories.cellvalue.CellValueRepository
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.type.provider.base.EditTextColumnTypeProvider
import com.telsavik.airtable.type.provider.renderer.compose.detail.multiline.MultiLineTextComposeDetailViewRenderer
import com.telsavik.airtable.type.provider.renderer.compose.detail.multiline.createDetailViewCallbacks
import com.telsavik.airtable.type.provider.renderer.config.MultiLineTextColumnConfigRenderer
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.multiline.MultiLineTextInterfaceCellEditorRenderer
import com.telsavik.airtable.type.provider.renderer.record.DetailMentionsController
import com.telsavik.airtable.type.provider.renderer.record.MultiLineTextDetailViewRenderer
import com.telsavik.airtable.type.provider.utils.ProviderViewUtils
import com.telsavik.airtable.type.provider.utils.evaluateTextFilter
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import com.telsavik.http.models.interfaces.ApiPagesContext
import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import provider.base.DetailRendererConfiguration
import provider.base.EditSingleColumnCallbacks

/**
 * Column type provider for long text (MULTILINE_TEXT) columns: a multi-line editor with
 * collaborator mentions, the full-screen editor of EditMultiLineTextActivity, and the rich text
 * switch in the column settings.
 */
@Reusable
class MultiLineTextColumnTypeProvider @Inject constructor(
    @ApplicationContext applicationContext: Context,
    stringUtils: StringUtils,
    mobileSessionManager: MobileSessionManager,
    cellValueRepository: CellValueRepository,
    private val permissionsManager: PermissionsManager,
    json: Json,
) : EditTextColumnTypeProvider(
    ColumnType.MULTILINE_TEXT,
    applicationContext,
    stringUtils,
    mobileSessionManager,
    cellValueRepository,
    json,
) {

    /**
     * Returns the same shared instance on every call rather than a new renderer, so any state it
     * holds is shared by every cell editor.
     */
    override fun createCellEditorRenderer(): InterfaceCellEditorRenderer = MultiLineTextInterfaceCellEditorRenderer

    /**
     * Builds a new Compose renderer on each call, with callbacks created from the given
     * configuration.
     */
    override fun getComposableDetailViewRenderer(
        detailRendererConfig: DetailRendererConfiguration
    ): ComposableDetailViewRenderer = MultiLineTextComposeDetailViewRenderer(
        createDetailViewCallbacks(detailRendererConfig)
    )

    /**
     * Entry point used by the base provider, which passes ids as plain strings. It wraps the
     * application id and passes a null page bundle id, so the renderer built here has no interface
     * page to read permissions from.
     */
    override fun obtainDetailViewRenderer(
        context: AppCompatActivity,
        applicationId: String,
        tableId: String,
        rowId: String,
        columnId: String,
        isViewFilterTokenEditor: Boolean,
        displayType: DisplayType?,
        opts: ColumnTypeOptions?,
        appBlanket: AppBlanket?,
        tableIdToRowUnit: Map<String, RowUnit>,
        initialValue: JsonElement?,
        callback: OnCellValueSetCallback,
    ): DetailViewRenderer = createMultiLineTextDetailViewRenderer(
        context = context,
        applicationId = ApplicationId(applicationId),
        tableId = tableId,
        columnId = columnId,
        pageBundleId = null,
        isViewFilterTokenEditor = isViewFilterTokenEditor,
        typeOptions = opts,
        appBlanket = appBlanket,
        recordRowUnits = tableIdToRowUnit,
        dataValue = initialValue,
        onCellValueSetCallback = callback,
    )

    /**
     * The full-screen editor's renderer. With a page bundle the edit permission comes from the
     * interface page; a locked editor never writes.
     */
    fun obtainDetailViewRenderer(
        context: AppCompatActivity,
        applicationId: ApplicationId,
        tableId: String,
        columnId: String,
        pageBundleId: String?,
        isLocked: Boolean,
        typeOptions: ColumnTypeOptions?,
        appBlanket: AppBlanket?,
        recordRowUnits: Map<String, RowUnit>,
        dataValue: JsonElement?,
        onCellValueSetCallback: OnCellValueSetCallback,
    ): MultiLineTextDetailViewRenderer = createMultiLineTextDetailViewRenderer(
        context = context,
        applicationId = applicationId,
        tableId = tableId,
        columnId = columnId,
        pageBundleId = pageBundleId,
        isViewFilterTokenEditor = isLocked,
        typeOptions = typeOptions,
        appBlanket = appBlanket,
        recordRowUnits = recordRowUnits,
        dataValue = dataValue,
        onCellValueSetCallback = onCellValueSetCallback,
    )

    /**
     * The native cell updater writes through the cell value repository with the pages context;
     * otherwise the value goes through the model sync path.
     */
    fun obtainOnCellValueSetCallback(
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: RowId,
        columnId: ColumnId,
        typeOptions: ColumnTypeOptions?,
        displayType: DisplayType?,
        useNativeCellUpdaterRelatedColumnLookupStrategy: Boolean,
        apiPagesContext: ApiPagesContext?,
    ): OnCellValueSetCallback = if (useNativeCellUpdaterRelatedColumnLookupStrategy) {
        // Each typed id is unwrapped with stringValue because the base callbacks take plain
        // strings. Only this branch forwards apiPagesContext.
        obtainNativeOnCellValueSetCallback(applicationId.stringValue, tableId.stringValue, rowId.stringValue, columnId.stringValue, typeOptions, displayType, apiPagesContext)
    } else {
        // The model sync callback takes no pages context, so apiPagesContext is dropped on this
        // branch.
        obtainOnCellValueSetCallback(applicationId.stringValue, tableId.stringValue, rowId.stringValue, columnId.stringValue, typeOptions, displayType)

    }

    /**
     * Shared builder for both detail renderer overloads. isViewFilterTokenEditor goes to both
     * getDetailView and the renderer, so the edit text and the renderer agree on whether editing
     * is locked.
     */
    private fun createMultiLineTextDetailViewRenderer(
        context: AppCompatActivity,
        applicationId: ApplicationId,
        tableId: String,
        columnId: String,
        pageBundleId: String?,
        isViewFilterTokenEditor: Boolean,
        typeOptions: ColumnTypeOptions?,
        appBlanket: AppBlanket?,
        recordRowUnits: Map<String, RowUnit>,
        dataValue: JsonElement?,
        onCellValueSetCallback: OnCellValueSetCallback,
    ): MultiLineTextDetailViewRenderer {
        // The renderer sets the text and the edit permission itself, so the edit text starts empty
        // and read-only.
        val syncedEditText = getDetailView(
            context,
            ColumnType.MULTILINE_TEXT,
            onCellValueSetCallback,
            DefaultTextValidator,
            null,
            false,
            isViewFilterTokenEditor,
        )
        // The host activity becomes the mentions controller only if it implements
        // DetailMentionsController; any other activity yields a null controller. tableRepository,
        // tableDataManager and json are not declared in this class and come from the base
        // provider.
        return MultiLineTextDetailViewRenderer(
            controller = context as? DetailMentionsController,
            syncedEditText = syncedEditText,
            tableRepository = tableRepository,
            tableDataManager = tableDataManager,
            permissionsManager = permissionsManager,
            activeApplicationId = applicationId,
            tableId = tableId,
            columnId = columnId,
            pageBundleId = pageBundleId,
            isViewFilterTokenEditor = isViewFilterTokenEditor,
            options = typeOptions,
            blanket = appBlanket,
            tableIdToRowUnit = recordRowUnits,
            initialJsonData = dataValue,
            mentionImageSizeRes = R.dimen.comment_mention_token_image_size,
            json = json,
        )
    }

    /**
     * The settings preview is a fixed image; neither the display type nor the options change it.
     */
    override fun getColumnConfigPreviewView(
        context: Context,
        parent: PercentFrameLayout,
        displayType: DisplayType?,
        opts: ColumnTypeOptions?,
    ): View = ProviderViewUtils.getImageColumnConfigPreview(
        context, parent, R.drawable.column_multiline_text_preview
    )

    /**
     * Each call creates a new settings renderer bound to the given activity, callbacks and column.
     */
    override fun obtainColumnConfigRenderer(
        context: Activity,
        editSingleColumnCallbacks: EditSingleColumnCallbacks,
        column: Column,
        configOpts: ColumnConfigRendererOptions,
    ): ColumnConfigRenderer = MultiLineTextColumnConfigRenderer(
        activity = context,
        editSingleColumnCallbacks = editSingleColumnCallbacks,
        column = column,
    )

    /**
     * The cell value and the filter value both go through
     * ColumnDataProvider.defaultCellValueToNullableString, so they are compared as plain strings.
     */
    override fun evaluateFilter(
        filter: ColumnComparisonFilter,
        value: JsonElement?,
        typeOptions: ColumnTypeOptions?,
        filterContext: FilterContext,
    ): Boolean {
        // Operators this column does not support never match.
        if (!isFilterOperatorSupported(filter.operator, typeOptions)) {
            return false
        }
        // Text filters ignore case; an empty cell compares like an empty string.
        val filterValueLowerCase = ColumnDataProvider
            .defaultCellValueToNullableString(filter.value).orEmpty()
            .lowercase(Locale.ROOT)
        val cellValueLowerCase = ColumnDataProvider
            .defaultCellValueToNullableString(value).orEmpty()
            .lowercase(Locale.ROOT)
        // Example: a filter value of "Draft" against a cell holding "DRAFT notes" reaches the
        // evaluator as "draft" and "draft notes", and the operator alone then decides the match.
        return evaluateTextFilter(filter.operator, filterValueLowerCase, cellValueLowerCase, exceptionLogger)
    }

    /**
     * A fixed card-view width, wider than single-line text.
     */
    override fun getDesiredCellWidthForCardView(opts: ColumnTypeOptions?): Int = 140
}
