/*
 * Provides everything the app needs for a multiple-attachment column: it turns cell JSON into
 * Attachment lists, builds card and detail views, routes attachment edits to storage and sync, and
 * evaluates filters. Most paths start by parsing the cell value with getAttachments and then work
 * on the resulting list. Edits flow through OnCellValueSetCallback objects: the native variant
 * sends adds and removes to CellValueRepository, while the view-based variant calls ModelSyncApi
 * and updates tableDataManager locally. The view-based detail renderer wires its presenter, upload
 * manager and permission state in its init block, and that order matters because later steps read
 * state the earlier ones set up.
 */
package com.telsavik.airtable.type.provider

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.percentlayout.widget.PercentFrameLayout

import com.telsavik.airtable.R
import com.telsavik.airtable.activity.activeSessionEntryPoint
import com.telsavik.airtable.activity.appEntryPoint
import com.telsavik.airtable.activity.detail.attachment.list.CellAttachmentPresenter
import com.telsavik.airtable.activity.detail.attachment.list.CellAttachmentRecyclerView
import com.telsavik.airtable.common.ui.utils.isNotNullOrEmpty
import com.telsavik.airtable.component.view.MultipleAttachmentSummaryView
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.FilterContext
import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer
import com.telsavik.airtable.dagger.session.SessionEntryPoint
import com.telsavik.airtable.databinding.RecordDetailMultipleAttachmentsLayoutBinding
import com.telsavik.airtable.lib.kotlinxjson.buildUpon
import com.telsavik.airtable.lib.kotlinxjson.putAll
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Attachment
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnComparisonFilter
import com.telsavik.airtable.model.lib.api.ColumnConfigRendererOptions
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.api.CommentCounts
import com.telsavik.airtable.model.lib.api.DisplayType
import com.telsavik.airtable.model.lib.api.FilterComparisonValueType
import com.telsavik.airtable.model.lib.api.FilterOperator
import com.telsavik.airtable.model.lib.api.FilterOperator.CONTAINS
import com.telsavik.airtable.model.lib.api.FilterOperator.DOES_NOT_CONTAIN
import com.telsavik.airtable.model.lib.api.FilterOperator.EQUALS
import com.telsavik.airtable.model.lib.api.FilterOperator.FILENAME
import com.telsavik.airtable.model.lib.api.FilterOperator.FILE_TYPE
import com.telsavik.airtable.model.lib.api.FilterOperator.GREATER_THAN
import com.telsavik.airtable.model.lib.api.FilterOperator.GREATER_THAN_OR_EQUAL_TO
import com.telsavik.airtable.model.lib.api.FilterOperator.HAS_ALL_OF
import com.telsavik.airtable.model.lib.api.FilterOperator.HAS_ANY_OF
import com.telsavik.airtable.model.lib.api.FilterOperator.IS_ANY_OF
import com.telsavik.airtable.model.lib.api.FilterOperator.IS_EMPTY
import com.telsavik.airtable.model.lib.api.FilterOperator.IS_NONE_OF
import com.telsavik.airtable.model.lib.api.FilterOperator.IS_NOT_EMPTY
import com.telsavik.airtable.model.lib.api.FilterOperator.IS_WITHIN
import com.telsavik.airtable.model.lib.api.FilterOperator.LESS_THAN
import com.telsavik.airtable.model.lib.api.FilterOperator.LESS_THAN_OR_EQUAL_TO
import com.telsavik.airtable.model.lib.api.FilterOperator.NOT_EQUALS
import com.telsavik.airtable.model.lib.api.FilterOperatorConfig
import com.telsavik.airtable.model.lib.api.NewColumnConfig
import com.telsavik.airtable.model.lib.api.SummaryFunctionInputType
import com.telsavik.airtable.model.lib.attachments.CellContext
import com.telsavik.airtable.model.lib.column.columndataproviders.ColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.MultiAttachmentColumnDataProvider.Companion.getAttachments
import com.telsavik.airtable.model.lib.featureflag.EnterpriseFeature
import com.telsavik.airtable.model.lib.featureflag.EnterpriseFeatureProvider
import com.telsavik.airtable.repositories.cellvalue.CellValueRepository
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.sync.ModelSyncApi
import com.telsavik.airtable.type.provider.base.CanEditCellOnCellValueSetCallback
import com.telsavik.airtable.type.provider.base.ProviderShared
import com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments.MultipleAttachmentsComposableDetailViewRenderer
import com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments.MultipleAttachmentsDetailViewCallbacks
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.attachments.MultiAttachmentsInterfaceCellEditorRenderer
import com.telsavik.airtable.type.provider.utils.ProviderViewUtils
import com.telsavik.airtable.upload.AttachmentUploadManager
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import com.telsavik.airtable.usersession.OnCellValueSetCallback.CellValueActionType.ADD
import com.telsavik.airtable.usersession.OnCellValueSetCallback.CellValueActionType.REMOVE
import com.telsavik.airtable.usersession.OnCellValueSetCallback.CellValueActionType.RENAME
import com.telsavik.airtable.usersession.OnCellValueSetCallback.CellValueActionType.REORDER
import com.telsavik.airtable.util.ui.SlideDirection
import com.telsavik.airtable.util.ui.slideIn
import com.telsavik.airtable.util.ui.slideOut
import com.telsavik.http.models.attachments.ApiAttachmentObj
import com.telsavik.http.models.common.asApiOptional
import com.telsavik.http.models.interfaces.ApiPagesContext

import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

import provider.base.DetailRendererConfiguration
import provider.base.EditSingleColumnCallbacks

@Reusable
class MultipleAttachmentColumnTypeProvider @Inject constructor(
    @ApplicationContext applicationContext: Context,
    private val applicationRepository: ApplicationRepository,
    private val cellValueRepository: CellValueRepository,
    private val enterpriseFeatureProvider: EnterpriseFeatureProvider,
    json: Json
) : BaseColumnTypeProvider(ColumnType.MULTIPLE_ATTACHMENT, applicationContext, json) {

    /**
     * The helpers here need no provider instance, so each one takes the Json instance as an
     * explicit argument.
     */
    companion object {
        /**
         * Returned as-is by getSupportedSummaryFunctionInputTypes whatever the options are, so
         * every caller receives this same set instance.
         */
        private val DEFAULT_SUMMARY_FUNCTION_INPUT_TYPES = hashSetOf(
            SummaryFunctionInputType.DEFAULT,
            SummaryFunctionInputType.ATTACHMENT
        )
        /**
         * The linked map keeps insertion order, so anything iterating it sees filename, file type,
         * is empty, is not empty in that order. evaluateFilter gives a real answer only for these
         * four operators.
         */
        private val FILER_OPERATOR_CONFIGS: LinkedHashMap<FilterOperator, FilterOperatorConfig> = linkedMapOf(
            FilterOperator.FILENAME to FilterOperatorConfig(R.string.filter_operator_filenames_contain, FilterComparisonValueType.TEXT),
            FilterOperator.FILE_TYPE to FilterOperatorConfig(R.string.filter_operator_has_file_type, FilterComparisonValueType.ATTACHMENT_FILE_TYPE),
            FilterOperator.IS_EMPTY to FilterOperatorConfig(R.string.filter_operator_is_empty, FilterComparisonValueType.EMPTY),
            FilterOperator.IS_NOT_EMPTY to FilterOperatorConfig(R.string.filter_operator_is_not_empty, FilterComparisonValueType.EMPTY)
        )

        // Activity request code for taking a photo directly.
        const val REQUEST_CODE_PHOTO = 1202

        // Activity request code to pick from gallery.
        const val REQUEST_CODE_GALLERY = 1203

        /**
         * Parses the raw cell JSON into attachments first, then applies the thumbnail-based pick
         * below.
         */
        fun getDisplayAttachment(cellValue: JsonElement?, reversed: Boolean, json: Json): Attachment? {
            return getDisplayAttachment(
                getAttachments(cellValue, json),
                reversed,
                json
            )
        }

        /**
         * An attachment counts as displayable only when its largeThumbUrl passes isNotNullOrEmpty.
         */
        private fun Attachment.hasLargeThumbUrl(): Boolean {
            return largeThumbUrl.isNotNullOrEmpty()
        }

        /**
         * Skips attachments without a large thumbnail. For [a (no thumb), b (thumb), c (thumb)] it
         * returns b, or c when reversed. It returns null when the list is empty or no entry has a
         * thumbnail.
         */
        private fun getDisplayAttachment(attachments: List<Attachment>, reversed: Boolean, json: Json): Attachment? {
            return when {
                attachments.isEmpty() -> null
                reversed -> attachments.findLast { it.hasLargeThumbUrl() }
                else -> attachments.find { it.hasLargeThumbUrl() }
            }
        }

        /**
         * Unlike getDisplayAttachment, this ignores thumbnails entirely and picks by position
         * only. For [a, b, c] it returns a, or c when reversed, and it returns null for an empty
         * list.
         */
        fun getFirstAttachment(cellValue: JsonElement?, reversed: Boolean, json: Json): Attachment? {
            val attachments = getAttachments(cellValue, json)
            return when {
                attachments.isEmpty() -> null
                reversed -> attachments.last()
                else -> attachments.first()
            }
        }

        /**
         * Gives null whenever getDisplayAttachment finds no attachment with a large thumbnail.
         */
        fun getDisplayIconUrl(attachments: List<Attachment>, reversed: Boolean, json: Json): String? {
            return getDisplayAttachment(attachments, reversed, json)?.largeThumbUrl
        }
    }

    /**
     * Accepts an empty list or a list whose first element is an Attachment; anything else yields
     * null. An empty list encodes to an empty JSON array. filterIsInstance drops later elements of
     * other types, so [attachment, "x"] encodes as a one-element array.
     */
    override fun convertJavaRepresentationToJsonElement(value: Any?): JsonElement? {
        return if (value is List<*> && (value.isEmpty() || value[0] is Attachment)) {
            val attachments = value.filterIsInstance<Attachment>()
            return json.encodeToJsonElement(ListSerializer(Attachment.serializer()), attachments)
        } else {
            null
        }
    }

    override fun getCardView(
        context: Context,
        tableId: String,
        rowId: String?,
        columnId: String,
        cellValue: JsonElement?,
        opts: ColumnTypeOptions?,
        appBlanket: AppBlanket?,
        tableIdToRowUnit: Map<String, RowUnit>
    ): View? {
        // The card is built from the parsed list, but bind receives the raw cellValue.
        val attachments = getAttachments(cellValue, json)
        val attachmentSummaryView = when {
            attachments.isEmpty() -> null
            // bind needs a non-null cell value and row id, so the summary view is skipped rather
            // than bound with missing ids.
            cellValue == null || rowId == null -> null
            else -> {
                MultipleAttachmentSummaryView(context)
                    .apply { bind(cellValue,tableId, rowId, columnId, opts) }
            }
        }
        
        return attachmentSummaryView
    }

    /**
     * Returns the same shared renderer object on every call.
     */
    override fun createCellEditorRenderer(): InterfaceCellEditorRenderer {
        return MultiAttachmentsInterfaceCellEditorRenderer
    }

    /**
     * Builds a new Compose renderer on each call, with callbacks derived from the given
     * configuration.
     */
    override fun getComposableDetailViewRenderer(detailRendererConfig: DetailRendererConfiguration): ComposableDetailViewRenderer {
        return MultipleAttachmentsComposableDetailViewRenderer(callbacks = MultipleAttachmentsDetailViewCallbacks(detailRendererConfig))
    }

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
        callback: OnCellValueSetCallback
    ): DetailViewRenderer {
        // The rowId and displayType parameters are not forwarded. The renderer reads the row id
        // later from callback.getModelIdInfo().
        return MultipleAttachmentDetailViewRenderer(
            context,
            applicationId,
            tableId,
            columnId,
            isViewFilterTokenEditor,
            opts,
            appBlanket,
            tableIdToRowUnit,
            initialValue,
            json,
            callback
        )
    }

    /**
     * Used by interfaces. Only ADD and REMOVE are carried out. REORDER, RENAME and a missing
     * action type all throw IllegalStateException through error(), so callers must send only adds
     * and removes here.
     */
    override fun obtainNativeOnCellValueSetCallback(
        applicationId: String,
        tableId: String,
        rowId: String,
        columnId: String,
        opts: ColumnTypeOptions?,
        displayType: DisplayType?,
        pagesContext: ApiPagesContext?
    ): OnCellValueSetCallback {
        return OnCellValueSetCallback.create { metadata: OnCellValueSetCallback.Metadata? ->
            when (metadata?.actionType) {
                ADD -> {
                    // The attachment JSON comes from getAddAttachmentJsonObject, which throws if
                    // the id, url or name is missing. pagesContext is passed through even when
                    // null.
                    cellValueRepository.addItemToArrayTypeCellAsync(
                        applicationId = applicationId,
                        tableId = tableId,
                        rowId = rowId,
                        columnId = columnId,
                        item = getAddAttachmentJsonObject(metadata),
                        pagesContext = pagesContext
                    )
                }
                REMOVE -> {
                    // metadata.attachmentId!! throws NullPointerException when the id is absent.
                    // requireNotNull throws IllegalArgumentException when pagesContext is null, so
                    // removal needs both.
                    cellValueRepository.removeAttachmentAsync(
                        applicationId = applicationId.assertModelIdType(),
                        tableId = tableId.assertModelIdType(),
                        rowId = rowId.assertModelIdType(),
                        columnId = columnId.assertModelIdType(),
                        attachmentId = metadata.attachmentId!!.assertModelIdType(),
                        pagesContext = requireNotNull(pagesContext)
                    )
                }
                REORDER, RENAME -> {
                    error("Not supported in interfaces at the moment.")
                }
                null -> error("Unknown action type")
            }
        }
    }

    override fun obtainOnCellValueSetCallback(
        applicationId: String,
        tableId: String,
        rowId: String,
        columnId: String,
        opts: ColumnTypeOptions?,
        displayType: DisplayType?,
    ): OnCellValueSetCallback {
        // The edit callback is wrapped by createLoggingCallbackWrapper together with the row,
        // column and display type. Each action calls ModelSyncApi; only REORDER and REMOVE also
        // change the local tableDataManager copy.
        return createLoggingCallbackWrapper(
            object : CanEditCellOnCellValueSetCallback(tableId, rowId, columnId) {
                override fun onCellValueSet(metadata: OnCellValueSetCallback.Metadata) {
                    when (metadata?.actionType) {
                        REORDER -> {
                            // The sync call goes first, then the local move. The local move
                            // receives metadata.value rather than the index, and uses JsonNull
                            // when the value is absent.
                            ModelSyncApi.moveAttachment(
                                applicationId,
                                tableId,
                                rowId,
                                columnId,
                                metadata.attachmentId,
                                metadata.targetIndex
                            )
                            tableDataManager.moveAttachment(
                                ApplicationId(applicationId),
                                tableId,
                                RowId(rowId),
                                ColumnId(columnId),
                                metadata.value ?: JsonNull
                            )
                        }
                        REMOVE -> {
                            // Here the local removal runs before the sync call. The local side
                            // gets an empty string for a missing id, while ModelSyncApi receives
                            // the nullable id unchanged.
                            tableDataManager.removeAttachment(
                                ApplicationId(applicationId),
                                tableId,
                                RowId(rowId),
                                ColumnId(columnId),
                                metadata.attachmentId ?: ""
                            )
                            ModelSyncApi.removeAttachment(
                                applicationId,
                                tableId,
                                rowId,
                                columnId,
                                metadata.attachmentId
                            )
                        }
                        ADD -> {
                            // ADD only reaches ModelSyncApi. No local tableDataManager change is
                            // made in this branch.
                            ModelSyncApi.addAttachment(
                                applicationId,
                                tableId,
                                rowId,
                                columnId,
                                metadata.attachmentId,
                                metadata.attachmentUrl,
                                metadata.attachmentName,
                                metadata.attachmentMimeType,
                                metadata.attachmentPassthroughProps
                            )
                        }
                        RENAME -> {
                            // A missing id or name is sent as an empty string.
                            ModelSyncApi.renameAttachment(
                                applicationId,
                                tableId,
                                rowId,
                                columnId,
                                metadata.attachmentId ?: "",
                                metadata.attachmentName ?: ""
                            )
                        }
                        // A missing action type is silently ignored here, whereas the native
                        // callback throws in the same case.
                        null -> Unit
                    }
                }
            },
            rowId,
            columnId,
            displayType
        )
    }

    override fun getColumnConfigPreviewView(
        context: Context,
        parent: PercentFrameLayout,
        displayType: DisplayType?,
        opts: ColumnTypeOptions?,
    ): View {
        // Shows a fixed drawable; displayType and opts do not affect the preview.
        return ProviderViewUtils.getImageColumnConfigPreview(
            context,
            parent,
            R.drawable.column_multiple_attachment_preview
        )
    }

    override fun obtainColumnConfigRenderer(
        context: Activity,
        editSingleColumnCallbacks: EditSingleColumnCallbacks,
        column: Column,
        configOpts: ColumnConfigRendererOptions,
    ): ColumnConfigRenderer {
        // The column type has no settings to edit, so the renderer shows no views and saves
        // nothing.
        return MultipleAttachmentColumnConfigRenderer()
    }

    override fun getFilterOperatorConfigs(
        opts: ColumnTypeOptions?,
    ): LinkedHashMap<FilterOperator, FilterOperatorConfig> {
        // Every caller gets the same mutable map instance regardless of opts.
        return FILER_OPERATOR_CONFIGS
    }

    override fun getRecordItemCardHeight(opts: ColumnTypeOptions?, resources: Resources): Int {
        // getDimensionPixelSize converts the dimension resource to whole pixels, so the card
        // height is fixed for all options.
        return resources.getDimensionPixelSize(R.dimen.record_item_attachment_row_height)
    }

    override fun getDesiredCellWidthForCardView(opts: ColumnTypeOptions?): Int {
        // Returns 0 for every option set.
        return 0
    }

    override fun getSupportedSummaryFunctionInputTypes(
        opts: ColumnTypeOptions?,
    ): Set<SummaryFunctionInputType> {
        return DEFAULT_SUMMARY_FUNCTION_INPUT_TYPES
    }

    override fun evaluateFilter(
        filter: ColumnComparisonFilter,
        value: JsonElement?,
        typeOptions: ColumnTypeOptions?,
        filterContext: FilterContext,
    ): Boolean {
        // Operators rejected by isFilterOperatorSupported fail the filter before the cell value is
        // parsed.
        if (!isFilterOperatorSupported(filter.operator, typeOptions)) {
            return false
        }

        val attachments = getAttachments(value, json)
        // A null comparison string becomes "", and "" is contained in every string. FILENAME and
        // FILE_TYPE with an empty value therefore match any cell that has at least one attachment,
        // even one whose filename is null.
        val comparisonString = (ColumnDataProvider.defaultCellValueToNullableString(filter.value) ?: "")
            .lowercase()

        return when (filter.operator) {
            // Case-insensitive substring test over all attachments, where one match is enough.
            // Filter value "Report" becomes "report" and matches "Q1_REPORT.pdf".
            FILENAME -> attachments.any {
                (it.filename ?: "").lowercase().contains(comparisonString)
            }

            // Matched against the attachment's type string. For example, "PDF" becomes "pdf" and
            // matches "application/pdf"; a null type is treated as "".
            FILE_TYPE -> attachments.any {
                (it.type ?: "").lowercase().contains(comparisonString)
            }

            IS_EMPTY -> attachments.isEmpty()
            IS_NOT_EMPTY -> attachments.isNotEmpty()

            // Every remaining operator is listed so the when stays exhaustive, and each one, like
            // a null operator, yields false.
            EQUALS,
            NOT_EQUALS,

            CONTAINS,
            DOES_NOT_CONTAIN,

            LESS_THAN,
            GREATER_THAN,
            LESS_THAN_OR_EQUAL_TO,
            GREATER_THAN_OR_EQUAL_TO,

            HAS_ANY_OF,
            HAS_ALL_OF,
            IS_ANY_OF,
            IS_NONE_OF,
            IS_WITHIN,
            null -> false
        }
    }

    /**
     * Id, url and filename are required, and error() throws IllegalStateException naming whichever
     * is missing. The mime type stays optional through asApiOptional. Passthrough props are copied
     * into the encoded object only when they are a JsonObject; any other shape is ignored.
     */
    private fun getAddAttachmentJsonObject(metadata: OnCellValueSetCallback.Metadata): JsonObject {
        return ApiAttachmentObj(
            id = (metadata.attachmentId ?: error("Attachment id should be set")).assertModelIdType(),
            url = metadata.attachmentUrl ?: error("Attachment url should be set"),
            filename = metadata.attachmentName ?: error("Attachment name should be set"),
            type = metadata.attachmentMimeType.asApiOptional()
        ).let { json.encodeToJsonElement(it).jsonObject }
            .buildUpon { (metadata.attachmentPassthroughProps as? JsonObject)?.let { putAll(it) } }
    }

    /**
     * This renderer keeps no state; saving and applying a configuration are no-ops.
     */
    private inner class MultipleAttachmentColumnConfigRenderer : ColumnConfigRenderer {
        override val views: List<View>? = null

        /**
         * This is a getter, so each read creates a fresh NewColumnConfig that carries
         * MultipleAttachmentColumnTypeOptions(true).
         */
        override val newColumnConfig: NewColumnConfig
            get() =
                NewColumnConfig(columnType).apply {
                    typeOptions = NewColumnConfig.MultipleAttachmentColumnTypeOptions(true)
                }

        override fun obtainSavedColumnConfig(): Bundle {
            return Bundle() // Nothing to save
        }

        /**
         * With nothing to choose, the configuration is always complete.
         */
        override fun sufficientOptionsSet(): Boolean {
            return true
        }

        override fun applySavedColumnConfig(bundle: Bundle?) {
            // Nothing to apply since there is no config (at this point)
        }
    }

    /**
     * A view-based detail editor for one cell. It shows the attachment list, the add buttons, an
     * upload progress bar and an upload error banner. Its fields are assigned in init because each
     * depends on the inflated binding or on the activity.
     */
    inner class MultipleAttachmentDetailViewRenderer internal constructor(
        context: Activity,
        applicationId: String,
        tableId: String,
        columnId: String,
        isViewFilterTokenEditor: Boolean,
        options: ColumnTypeOptions?,
        blanket: AppBlanket?,
        tableIdToRowUnit: Map<String, RowUnit>,
        element: JsonElement?,
        json: Json,
        callback: OnCellValueSetCallback,
    ) : DetailViewRenderer(
        applicationId,
        tableId,
        columnId,
        isViewFilterTokenEditor,
        options
    ) {
        /**
         * Kept for building dialogs and for resolving plural strings when the error banner is
         * shown.
         */
        private val context: Activity
        private val viewBinding: RecordDetailMultipleAttachmentsLayoutBinding
        private val attachmentIconView: LinearLayout
        /**
         * The list stays visible while uploads are pending, even when the cell has no saved
         * attachments yet.
         */
        private val multipleAttachmentsView: CellAttachmentRecyclerView
        private val uploadingBar: LinearLayout
        private val uploadingError: ConstraintLayout
        private val sessionEntryPoint: SessionEntryPoint
        /**
         * Owns the list contents, reorder permission and comment counts, and exposes the
         * cellContext that the upload manager is keyed by.
         */
        private val presenter: CellAttachmentPresenter
        private val uploadManager: AttachmentUploadManager

        override fun getView(): View =
             viewBinding.root

        /**
         * Also runs once from init with the initial value, so first render and later updates share
         * one path.
         */
        override fun onDataChanged(
            newValue: JsonElement?,
            newAppBlanket: AppBlanket?,
            tableIdToRowUnit: Map<String, RowUnit>,
            json: Json
        ) {
            val newAttachments = getAttachments(newValue, json)
            presenter.updateAttachments(newAttachments)
            // Read after updateAttachments, because the pending checks below need the presenter's
            // current cell context.
            val cellContext = presenter.cellContext
            // The list is hidden only when both sources are empty. With 0 attachments and 2
            // pending uploads it stays visible. With 0 attachments and no cell context it is
            // hidden, since pending uploads cannot be looked up.
            multipleAttachmentsView.isGone = newAttachments.isEmpty()
                && (cellContext == null || uploadManager.getPending(cellContext).isEmpty())
            updatePendingBar(cellContext)
        }

        /**
         * Counts are keyed by attachment id and passed straight to the presenter.
         */
        private fun onCommentCountChanged(attachmentCommentCounts: Map<String, CommentCounts>) {
            presenter.updateAttachmentCounts(attachmentCommentCounts)
        }

        /**
         * Editing requires a table that the repository can find and an approval from
         * tableDataManager; a missing table means no editing. Reordering follows the edit
         * permission alone. The add buttons also require that the active blanket does not restrict
         * uploads, and a missing blanket or restriction counts as unrestricted.
         */
        override fun onPermissionChanged() {
            val table =
                tableRepository.getTable(ApplicationId(applicationId), tableId.assertModelIdType())
            val canCurrentUserUpdateRecordsInList =
                table?.let {
                    tableDataManager.canCurrentUserUpdateCellsInColumn(
                        ApplicationId(applicationId),
                        table,
                        ColumnId(columnId),
                        isViewFilterTokenEditor
                    )
                }
                    ?: false
            val isUploadRestricted = applicationRepository.activeAppBlanket
                ?.enterpriseAttachmentRestrictions
                ?.isUploadRestricted() ?: false

            val canReorder = canCurrentUserUpdateRecordsInList
            presenter.setCanReorder(canReorder)

            attachmentIconView.isVisible = !isUploadRestricted && canCurrentUserUpdateRecordsInList
        }

        /**
         * Chooses among three states. First, an error banner already on screen stays while nothing
         * is pending. Second, no pending uploads plus errors shows the banner in place of the bar.
         * Third, the progress bar slides in or out to match whether uploads are pending. Without a
         * cell context the upload manager cannot be queried, so nothing changes.
         */
        private fun updatePendingBar(cellContext: CellContext?) {
            if (cellContext == null) return
            val pending = uploadManager.getPending(cellContext)
            val errorCount = uploadManager.getErrorCount(cellContext)
            // Once shown, the error banner stays until the user dismisses it with the remove
            // button, even if this method runs again.
            if (pending.isEmpty() && uploadingError.visibility == View.VISIBLE) {
                return
            }
            if (pending.isEmpty() && errorCount != 0) {
                uploadingBar.isVisible = false
                // errorCount selects the plural form and also fills the placeholder, so 3 failed
                // uploads yields the "3" form with 3 in the text.
                viewBinding.includeUploadingError.errorMessage.text =
                    context.resources.getQuantityString(
                        R.plurals.attachment_upload_error,
                        errorCount,
                        errorCount
                    )
                uploadingError.isVisible = true
                return
            }
            // From here on errors are not shown, either because uploads are pending again or
            // because no errors are counted.
            uploadingError.isVisible = false
            // A started animation is left alone so that slide-in and slide-out do not overlap on
            // the same view.
            if (uploadingBar.animation?.hasStarted() == true) {
                return
            }
            if (pending.isEmpty() && uploadingBar.visibility == View.VISIBLE) {
                // The bar slides up and ends as GONE, so it takes no space once hidden.
                uploadingBar.slideOut(SlideDirection.UP, View.GONE)
            } else if (pending.isNotEmpty() && uploadingBar.visibility != View.VISIBLE) {
                uploadingBar.slideIn()
            }
        }

        private fun onCancelAllPending(cellContext: CellContext?) {
            // Confirming cancels every pending upload for the cell; with a null context the
            // confirm button does nothing. The negative button has no listener, so it only
            // dismisses the dialog.
            AlertDialog.Builder(context)
                .setMessage(
                    context.resources.getString(R.string.attachment_upload_cancel_message)
                )
                .setPositiveButton(
                    R.string.attachment_upload_cancel_all
                ) { _, _ -> cellContext?.run { uploadManager.cancelPending(cellContext) } }
                .setNegativeButton(
                    R.string.attachment_upload_cancel_keep_uploading,
                    null
                ).show()
        }

        /**
         * The order here matters. Fields come first. The presenter must be initialized before
         * onDataChanged reads its cellContext. onPermissionChanged runs last so its visibility
         * decision for the action buttons is the final one.
         */
        init {
            this.context = context
            // Inflated with no parent and not attached. getView hands out the root, and whoever
            // adds it supplies the layout params.
            viewBinding =
                RecordDetailMultipleAttachmentsLayoutBinding.inflate(
                    LayoutInflater.from(context),
                    null,
                    false
                )
            attachmentIconView = viewBinding.attachmentButtons.actionButtons
            multipleAttachmentsView = viewBinding.container
            uploadingBar = viewBinding.includeUploadingBar.root
            uploadingError = viewBinding.includeUploadingError.root
            // The presenter comes from the active session's entry point, while the upload manager
            // comes from the app-wide one.
            sessionEntryPoint = context.activeSessionEntryPoint
            presenter = sessionEntryPoint.cellAttachmentPresenter()
            uploadManager = context.appEntryPoint.uploadManager()
            // Click handlers for the add buttons are installed only for editable cells that have
            // model id info. Their visibility is still decided later by onPermissionChanged.
            if (callback.isCellEditable()) {
                callback.getModelIdInfo()?.let {
                    ProviderShared.fillAttachmentActionButtonClickListeners(
                        attachmentIconView,
                        context,
                        tableId,
                        it.rowId,
                        columnId,
                        enterpriseFeatureProvider.isEnterpriseFeatureEnabledForActiveApplication(EnterpriseFeature.FORCE_NATIVE_FILE_UPLOADER),
                        blanket?.enterpriseAttachmentRestrictions
                    )
                }
            }
            // Inside apply the receiver is the model id info, so rowId here is its row id. The
            // renderer itself has no rowId of its own.
            callback.getModelIdInfo()?.apply {
                presenter.initialize(
                    multipleAttachmentsView,
                    tableId,
                    rowId,
                    columnId,
                    callback
                ) { updatePendingBar(presenter.cellContext) }
                // Captured once after initialize, so the cancel and dismiss listeners keep using
                // this context.
                val cellContext = presenter.cellContext
                uploadingBar.findViewById<View>(R.id.cancel_all_button)
                    .setOnClickListener { onCancelAllPending(cellContext) }
                // Clearing the error count along with hiding the banner keeps updatePendingBar
                // from showing the same errors again.
                uploadingError.findViewById<View>(R.id.remove).setOnClickListener {
                    uploadingError.isVisible = false
                    if (cellContext != null) {
                        uploadManager.clearErrorCount(cellContext)
                    }
                }
            }
            onDataChanged(element, blanket, tableIdToRowUnit, json)
            val table =
                tableRepository.getTable(ApplicationId(applicationId), tableId.assertModelIdType())
            // Looks up counts by row id and then by column id; if any step is missing, no counts
            // are pushed to the presenter.
            val commentCounts =
                table?.rowCommentCountsByRowId?.get(callback.getModelIdInfo()?.rowId)?.commentCountsByColumnId?.get(
                    columnId
                )
            commentCounts?.let { onCommentCountChanged(it.commentCountsByAttachmentId) }
            // Sets reorder permission and action button visibility after the data is bound.
            onPermissionChanged()
        }
    }
}
