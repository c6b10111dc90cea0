/*
 * Shows a multi-line text cell in a record detail view through a single SyncedEditText, which is
 * also the view returned to the caller. Server values are pushed into it as plain text together
 * with a copy that carries collaborator mention spans. Its editability comes from one of two
 * sources: a column-level check, or, when a page bundle id exists, the first value of a cell
 * permission stream. That stream is read in the view's scope once the view is attached.
 * Construction sets the data first, then the permission, then the mention focus wiring.
 */
package com.telsavik.airtable.type.provider.renderer.record

import android.view.View
import android.text.SpannableString
import com.telsavik.airtable.component.view.SyncedEditText
import com.telsavik.airtable.component.view.viewScope

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager
import com.telsavik.airtable.feat.rowactivity.mentions.getDefaultCommentMentionSpan
import com.telsavik.airtable.feat.rowactivity.mentions.addMentionSpansToComment
import com.telsavik.airtable.lib.kotlinxjson.asStringOrNull
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.rowunits.RowUnit
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

class MultiLineTextDetailViewRenderer(
    controller: DetailMentionsController?,
    private val syncedEditText: SyncedEditText,
    private val tableRepository: TableRepository,
    private val tableDataManager: TableDataManager,
    private val permissionsManager: PermissionsManager,
    activeApplicationId: ApplicationId,
    tableId: String,
    columnId: String,
    private val pageBundleId: String?,
    isViewFilterTokenEditor: Boolean,
    options: ColumnTypeOptions?,
    blanket: AppBlanket?,
    tableIdToRowUnit: Map<String, RowUnit>,
    initialJsonData: JsonElement?,
    private val mentionImageSizeRes: Int,
    json: Json,
) : BaseColumnTypeProvider.DetailViewRenderer(
    activeApplicationId.stringValue, tableId, columnId, isViewFilterTokenEditor, options
) {

    /**
     * Runs the first render with the same inputs that later updates receive. Mention focus
     * handling is installed only when a controller is given; otherwise no focus listener is set
     * here.
     */
    init {
        onDataChanged(initialJsonData, blanket, tableIdToRowUnit, json)
        onPermissionChanged()
        if (controller != null) {
            setupMentionsWithController(controller)
        }
    }

    override fun getView(): SyncedEditText = syncedEditText

    override fun onDataChanged(
        newValue: JsonElement?,
        newAppBlanket: AppBlanket?,
        tableIdToRowUnit: Map<String, RowUnit>,
        json: Json,
    ) {
        // When asStringOrNull yields null, the empty string is used, so the edit text is cleared
        // instead of keeping earlier text.
        val asString = newValue.asStringOrNull() ?: ""
        // Passes the raw string and a SpannableString copy of the mention-decorated text together.
        // Each mention span is built with the edit text's context, the configured image size
        // resource and the edit text itself.
        syncedEditText.onTextChangedFromServer(
            asString,
            SpannableString.valueOf(
                addMentionSpansToComment(
                    commentText = asString,
                    appBlanket = newAppBlanket,
                    getDefaultCommentMentionSpan = { collaboratorInfo, mentionId ->
                        getDefaultCommentMentionSpan(
                            context = syncedEditText.context,
                            collaboratorInfo = collaboratorInfo,
                            mentionId = mentionId,
                            imageSizeDimenRes = mentionImageSizeRes,
                            editText = syncedEditText,
                        )
                    }
                )
            ),
        )
    }

    override fun onPermissionChanged() {
        // If the table cannot be found, this returns without touching editability, so the previous
        // state stays in place.
        val table = tableRepository.getTable(
            applicationId = ApplicationId(applicationId),
            tableId = tableId.assertModelIdType<TableId>(),
        ) ?: return

        val bundleId = pageBundleId
        // A page bundle id takes priority, and the column-level check below is skipped entirely.
        if (bundleId != null) {
            setPageBundleCellPermission(bundleId)
            return
        }

        syncedEditText.onPermissionsChanged(
            tableDataManager.canCurrentUserUpdateCellsInColumn(
                applicationId = ApplicationId(applicationId),
                table = table,
                columnId = ColumnId(columnId),
                isViewFilterTokenEditor = isViewFilterTokenEditor,
            )
        )
    }

    private fun setPageBundleCellPermission(pageBundleId: String) {
        val view = syncedEditText
        // Each call launches one coroutine. firstOrNull takes only the first emitted permission
        // and stops collecting, so permission changes after that are not applied by this path.
        fun update() {
            syncedEditText.viewScope.launch {
                val permission = permissionsManager.streamUserCellPermissionInApplication(
                    applicationId = ApplicationId(applicationId),
                    pageBundleId = pageBundleId.assertModelIdType(),
                    tableId = tableId.assertModelIdType(),
                    columnId = columnId.assertModelIdType(),
                    isElementReadOnly = false,
                ).firstOrNull()
                // A null permission, for example from an empty stream, counts as not editable, so
                // the field becomes read-only.
                val canEdit = permission?.can(PermissionLevel.EDIT) == true
                syncedEditText.onPermissionsChanged(canEdit)
            }
        }

        // Defer the permission lookup until the view has a scope to launch in
        if (view.isAttachedToWindow) {
            update()
        } else {
            // The listener removes itself on its first attach, so update runs once for each call
            // of this method. Detaching does nothing.
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(attachedView: View) {
                    view.removeOnAttachStateChangeListener(this)
                    update()
                }

                override fun onViewDetachedFromWindow(detachedView: View) {
                }
            })
        }
    }

    private fun setupMentionsWithController(controller: DetailMentionsController) {
        // Replaces any focus listener set earlier on the edit text. Gaining focus starts mention
        // editing with this edit text, and losing focus stops it.
        syncedEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                controller.onMentionableTextEditStart(syncedEditText)
            } else {
                controller.onMentionableTextEditStop()
            }
        }
    }

}
