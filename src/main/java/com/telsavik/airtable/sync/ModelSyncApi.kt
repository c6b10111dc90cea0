/*
 * Turns app actions into JSON op messages and hands them to the WebSyncApi taken from the
 * application's dependency graph. Apart from setPrimitiveCellValue with a null value, each public
 * method builds one JsonObject and passes it to one of the two private performOp overloads. The
 * object's "op" field names the operation, and its other fields carry ids and arguments. Ids come
 * in as raw strings or as typed id objects whose stringValue is sent, and a null argument usually
 * becomes a JSON null, though a few optional fields are left out instead. Structured arguments are
 * encoded with the shared jsonWithoutNulls instance, which also decodes the typed replies in
 * togglePersonalViewUserPref and updateColumnSummaryFunction.
 */
package com.telsavik.airtable.sync

import android.util.Log
import android.webkit.ValueCallback
import com.telsavik.airtable.app.AirtableApp
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.lib.kotlinxjson.toJsonObject
import com.telsavik.airtable.model.lib.SessionUser
import com.telsavik.airtable.model.lib.api.ColumnSummary
import com.telsavik.airtable.model.lib.api.DateColumnRange
import com.telsavik.airtable.model.lib.api.GroupLevel
import com.telsavik.airtable.model.lib.api.NewColumnConfig
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.SessionUserPrefs
import com.telsavik.airtable.model.lib.api.SortConfig
import com.telsavik.airtable.util.Utils
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.ClassDiscriminatorMode
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.put

/**
 * Builds op messages and sends them through the [WebSyncApi].
 */
object ModelSyncApi {

    /**
     * Log tag, used only when setPrimitiveCellValue drops a null cell value.
     */
    private const val TAG = "ModelSyncApi"

    /**
     * Shared Json instance for encoding config, sort, group and date-range objects into op fields
     * and for decoding the typed replies; it is public, so other code may depend on these
     * settings. Because it keeps the default strict key handling, a reply with a key its target
     * class does not declare makes decoding throw.
     */
    val jsonWithoutNulls = Json {
        // Nullable properties holding null are left out when encoding, and a missing nullable
        // property decodes as null. This applies only to objects run through this instance, not to
        // fields added with put in buildJsonObject, where null stays an explicit JSON null.
        explicitNulls = false
        // Properties still at their default value are written, so the receiver gets every non-null
        // field of a config even if the caller never changed it.
        encodeDefaults = true
        // Objects are encoded without a class discriminator field.
        classDiscriminatorMode = ClassDiscriminatorMode.NONE
    }

    /**
     * Resolved through the getter on every access, so each op looks up the WebSyncApi anew from
     * the app component; nothing is cached in this object, and AirtableApp.instance must already
     * be set when any op is sent.
     */
    private val syncApiFromApplicationGraph: WebSyncApi
        get() = AirtableApp.instance.component.webSyncApi()

    private fun MutableMap<String, Any>.set(key: String, value: AirtableModelId?) {
        val stringValue = value?.stringValue ?: ""
        put(key, stringValue)
    }

    /**
     * Overload used by ops that need no reply; the message is handed over and nothing comes back
     * through this object.
     */
    private fun performOp(jsonObject: JsonObject) {
        syncApiFromApplicationGraph.performOp(jsonObject)
    }

    /**
     * Overload for ops whose reply is wanted; the callback is passed through unchanged, and this
     * object adds no threading, timeout or retry of its own.
     */
    private fun performOp(jsonObject: JsonObject, callback: ValueCallback<String>) {
        syncApiFromApplicationGraph.performOp(jsonObject, callback)
    }

    // ----------------------------------------------------------------------------------------
    // Meta methods
    // ----------------------------------------------------------------------------------------

    fun getStatus(callback: ValueCallback<String>) {
        // Carries only the op name; the reply string goes to the caller's callback without
        // decoding.
        performOp(
            buildJsonObject {
                put("op", "getAppState")
            },
            callback
        )
    }

    /**
     * Sends the logout op along with the device's push token and platform.
     *
     * @param gcmToken The push token for this device.
     * @param pushPlatform The platform for the [gcmToken].
     */
    @JvmStatic
    fun logout(gcmToken: String?, pushPlatform: String?) {
        // A null token or platform is sent as JSON null rather than left out, because put with a
        // nullable String stores JsonNull for null.
        performOp(
            buildJsonObject {
                put("op", "logout")
                put("deviceToken", gcmToken)
                put("pushPlatform", pushPlatform)
            }
        )
    }

    /**
     * The op name is getSessionData; no callback is passed, so no reply is routed back through
     * this method.
     */
    fun reloadSessionData() {
        performOp(
            buildJsonObject {
                put("op", "getSessionData")
            }
        )
    }

    @JvmStatic
    fun getTemplatePreviewTableData(
        applicationId: String?,
        tableId: String?,
        accessPolicy: String?,
    ) {
        // Both ids are optional; when one is null, its key is still present with a JSON null
        // value.
        performOp(
            buildJsonObject {
                put("op", "getTemplatePreviewTableData")
                // A non-null id is wrapped in its id type and sent as that object's toString(),
                // not as the raw argument.
                put("applicationId", applicationId?.let { ApplicationId(it).toString() })
                put("tableId", tableId?.let { TableId(it).toString() })
                put("accessPolicy", accessPolicy)
            }
        )
    }

    @JvmStatic
    fun hyperbaseDeactivateAll() {
        // Sends the op name alone with no ids, so it names no particular application.
        performOp(
            buildJsonObject {
                put("op", "hyperbaseDeactivateAll")
            }
        )
    }

    // ----------------------------------------------------------------------------------------
    // Workspace methods
    // ----------------------------------------------------------------------------------------

    @JvmStatic
    fun addNewEmptyApplication(
        workspaceId: String?,
        applicationName: String?,
        requestId: String? = null,
    ) {
        // requestId defaults to null for Kotlin callers; @JvmStatic exposes the method as a static
        // to Java, but without @JvmOverloads Java callers must pass all three arguments.
        performOp(
            buildJsonObject {
                put("op", "addNewEmptyApplication")
                put("workspaceId", workspaceId?.let { WorkspaceId(it).toString() } ?: "null")
                put("applicationName", applicationName.toString())
                put("requestId", requestId.toString())
            }
        )
    }

    @JvmStatic
    fun addNewApplicationAsTemplateClone(
        workspaceId: String?,
        templateId: String?,
        requestId: String? = null,
    ) {
        // The raw strings are sent unchanged, and a null becomes JSON null.
        performOp(
            buildJsonObject {
                put("op", "addNewApplicationAsTemplateClone")
                put("workspaceId", workspaceId)
                put("templateId", templateId)
                put("requestId", requestId)
            }
        )
    }

    fun addApplicationAsClone(
        targetWorkspaceId: WorkspaceId?,
        applicationIdToClone: ApplicationId?,
        shouldCopyData: Boolean,
        requestId: String?
    ) {
        // Both ids are typed and sent as their stringValue; a null id becomes JSON null.
        performOp(
            buildJsonObject {
                put("op", "addApplicationAsClone")
                put("targetWorkspaceId", targetWorkspaceId?.stringValue)
                put("applicationIdToClone", applicationIdToClone?.stringValue)
                // The single shouldCopyData flag drives both shouldDuplicateRows and
                // shouldDuplicateComments, so rows and comments are copied together or not at all.
                // For example, false sends false for both keys.
                put("shouldDuplicateRows", shouldCopyData)
                put("shouldDuplicateComments", shouldCopyData)
                put("requestId", requestId)
            }
        )
    }

    @JvmStatic
    fun addNewWorkspace() {
        // Takes no arguments and has no callback, so the new workspace's id is not returned
        // through this method.
        performOp(
            buildJsonObject {
                put("op", "addNewWorkspace")
            }
        )
    }

    @JvmStatic
    fun destroyWorkspace(workspaceId: String?) {
        // The workspace id is a raw string; a null is still sent as JSON null under workspaceId.
        performOp(
            buildJsonObject {
                put("op", "destroyWorkspace")
                put("workspaceId", workspaceId)
            }
        )
    }

    // ----------------------------------------------------------------------------------------
    // Application methods
    // ----------------------------------------------------------------------------------------

    @JvmStatic
    fun destroyApplication(applicationId: String?) {
        // Same shape as destroyWorkspace, keyed by applicationId instead.
        performOp(
            buildJsonObject {
                put("op", "destroyApplication")
                put("applicationId", applicationId)
            }
        )
    }

    fun addTemplateClonesToFirstPrivateWorkspace(templateIds: Collection<String>) {
        // No callback; only the template ids travel, and the message itself names no target
        // workspace.
        performOp(
            buildJsonObject {
                put("op", "addTemplateClonesToFirstPrivateWorkspace")
                // The collection is copied into a List and encoded as a JSON array of strings in
                // iteration order. For example, setOf("a", "b") becomes ["a","b"], and an empty
                // collection becomes [].
                put("templateIds", jsonWithoutNulls.encodeToJsonElement(templateIds.toList()))
            }
        )
    }

    // ----------------------------------------------------------------------------------------
    // Table methods
    // ----------------------------------------------------------------------------------------

    fun addNewEmptyTable(applicationId: ApplicationId?) {
        // Only the application id is sent; a null id becomes JSON null.
        performOp(
            buildJsonObject {
                put("op", "addNewEmptyTable")
                put("applicationId", applicationId?.stringValue)
            }
        )
    }

    @JvmStatic
    fun getTableData(
        workspaceId: String?,
        applicationId: String?,
        tableId: String?,
        viewId: String?,
        requestId: String?,
    ) {
        // Every id here is a raw string, unlike the typed ids that most row and view ops take.
        performOp(
            buildJsonObject {
                // The wire op name is loadTable, not the method name.
                put("op", "loadTable")
                put("workspaceId", workspaceId)
                put("applicationId", applicationId)
                put("tableId", tableId)
                put("viewId", viewId)
                put("requestId", requestId)
            }
        )
    }

    fun getDetailViewData(
        applicationId: ApplicationId?,
        rowId: RowId?,
        includeParentTableData: Boolean,
        requestId: String?
    ) {
        // Returns nothing; the caller's requestId is echoed in the message.
        performOp(
            buildJsonObject {
                put("op", "loadDataForDetailView")
                put("applicationId", applicationId?.stringValue)
                put("rowId", rowId?.stringValue)
                put("includeParentTableData", includeParentTableData)
                // Always sent as true; callers cannot switch it off.
                put("includeTablesForForeignKeyLookupPaths", true)
                put("requestId", requestId)
            }
        )
    }

    @JvmStatic
    fun resendVerificationEmail() {
        // Listed among the table ops, but it carries no ids at all, only the op name.
        performOp(
            buildJsonObject {
                put("op", "resendVerificationEmail")
            }
        )
    }

    fun getDataForRowCards(
        applicationId: ApplicationId,
        foreignTableId: TableId?,
        rowIds: Array<String>?,
        includeViewAndColumnData: Boolean
    ) {
        // applicationId is non-null here, while foreignTableId and rowIds may be null.
        performOp(
            buildJsonObject {
                put("op", "loadDataForRowCards")
                put("applicationId", applicationId.stringValue)
                put("foreignTableId", foreignTableId?.stringValue)
                // The array is turned into a List before the Utils helper builds the JSON value; a
                // null array reaches the helper as a null list.
                put("rowIds", Utils.createJsonArrayFromListOfStrings(rowIds?.toList()))
                put("includeViewAndColumnData", includeViewAndColumnData)
            }
        )
    }

    // ----------------------------------------------------------------------------------------
    // View methods
    // ----------------------------------------------------------------------------------------

    fun setActiveView(applicationId: ApplicationId, tableId: TableId?, viewId: ViewId?) {
        // The application id is required, while a null table or view id is sent as JSON null.
        performOp(
            buildJsonObject {
                put("op", "setActiveView")
                put("applicationId", applicationId.stringValue)
                put("tableId", tableId?.stringValue)
                put("viewId", viewId?.stringValue)
            }
        )
    }

    fun loadActiveViewData(requestId: String?) {
        // Carries only the request id and names no application, table or view.
        performOp(
            buildJsonObject {
                put("op", "loadActiveViewData")
                put("requestId", requestId)
            }
        )
    }

    // ----------------------------------------------------------------------------------------
    // Sidebar methods
    // ----------------------------------------------------------------------------------------

    fun moveApplicationFromUser(
        applicationId: ApplicationId?,
        fromWorkspaceId: WorkspaceId?,
        targetWorkspaceId: WorkspaceId?,
        dropTargetIndex: Int
    ) {
        // Moves an application between workspaces; every id is typed and may be null.
        performOp(
            buildJsonObject {
                put("op", "moveApplicationFromUser")
                put("applicationId", applicationId?.stringValue)
                put("fromWorkspaceId", fromWorkspaceId?.stringValue)
                put("targetWorkspaceId", targetWorkspaceId?.stringValue)
                // The index is sent as given, with no range check; bounds are not enforced by this
                // method.
                put("dropTargetIndex", dropTargetIndex)
            }
        )
    }

    // ----------------------------------------------------------------------------------------
    // Row methods
    // ----------------------------------------------------------------------------------------

    fun addNewRow(
        applicationId: ApplicationId?,
        tableId: TableId?,
        rowId: RowId?,
        groupKey: String?,
        cellValuesForColumn: Map<String, String>?
    ) {
        // The first four fields are always present, with JSON null for any null id.
        performOp(buildJsonObject {
            put("op", "addNewRow")
            put("applicationId", applicationId?.stringValue)
            put("tableId", tableId?.stringValue)
            put("rowId", rowId?.stringValue)

            // Optional initial values for the row, keyed by columnId
            groupKey?.let { put("groupKey", groupKey) }
            // A null map leaves the key out; a non-null map, even an empty one, is converted by
            // toJsonObject and sent under cellValuesByColumnId.
            cellValuesForColumn?.let { put("cellValuesByColumnId", it.toJsonObject()) }
        })
    }

    fun duplicateRowWithResult(
        applicationId: ApplicationId?,
        tableId: TableId?,
        viewId: ViewId?,
        rowId: RowId?,
        requestId: String
    ) {
        // requestId is a non-null String here, while all the ids may be null.
        performOp(buildJsonObject {
            put("op", "duplicateRowWithResult")
            put("applicationId", applicationId?.stringValue)
            put("tableId", tableId?.stringValue)
            put("viewId", viewId?.stringValue)
            put("rowId", rowId?.stringValue)
            put("requestId", requestId)
        })
    }

    fun destroyRow(applicationId: ApplicationId, tableId: TableId, rowId: RowId) {
        // All ids are non-null typed values, so a missing id is caught at the call site rather
        // than sent as null.
        performOp(
            buildJsonObject {
                put("op", "destroyRow")
                put("applicationId", applicationId.stringValue)
                put("tableId", tableId.stringValue)
                put("rowId", rowId.stringValue)
            }
        )
    }

    fun moveRow(
        applicationId: ApplicationId,
        tableId: TableId,
        viewId: ViewId,
        rowId: RowId,
        newIndex: Int,
        beforeOrAfterIndex: String?
    ) {
        // The application, table, view and row ids are required here, unlike most other row ops.
        performOp(
            buildJsonObject {
                put("op", "moveRow")
                put("applicationId", applicationId.stringValue)
                put("tableId", tableId.stringValue)
                put("viewId", viewId.stringValue)
                put("rowId", rowId.stringValue)
                // newIndex is sent unchanged, with no bounds check.
                put("newIndex", newIndex)
                // A null beforeOrAfterIndex is sent as JSON null, not left out.
                put("beforeOrAfterIndex", beforeOrAfterIndex)
            }
        )
    }

    /**
     * Moves a row to [targetIndexInGroup] within the kanban group [targetGroupKey].
     */
    fun moveRowToIndexInKanbanGroup(
        applicationId: ApplicationId?,
        tableId: TableId?,
        viewId: ViewId?,
        rowId: RowId?,
        targetGroupKey: String?,
        targetIndexInGroup: Int?
    ) {
        // Every argument is nullable; the ids and targetGroupKey become JSON null when absent.
        performOp(buildJsonObject {
            put("op", "moveRowToIndexInKanbanGroup")
            put("applicationId", applicationId?.stringValue)
            put("tableId", tableId?.stringValue)
            put("viewId", viewId?.stringValue)
            put("rowId", rowId?.stringValue)
            put("targetGroupKey", targetGroupKey)

            // The index key is left out when null, so the message differs from one that carries an
            // explicit index.
            targetIndexInGroup?.let { put("targetIndexInGroup", targetIndexInGroup) }
        })
    }

    // ----------------------------------------------------------------------------------------
    // Cell methods
    // ----------------------------------------------------------------------------------------

    @JvmStatic
    fun setPrimitiveCellValue(
        applicationId: String,
        tableId: String,
        rowId: String,
        colId: String,
        cellValue: JsonElement?
    ) {
        // A null value is logged and the op is not sent at all; the method just returns and
        // nothing tells the caller.
        if (cellValue == null) {
            // The message wraps the raw strings in their id types for the log text only; these
            // wrappers are not sent.
            val errorMessage = "setPrimitiveCellValue with null value; tableId ${TableId(tableId)}, rowId ${RowId(rowId)}, colId ${ColumnId(colId)}"
            Log.e(TAG, errorMessage)
            return
        }

        // Reached only with a non-null cellValue, which is placed as-is as the JsonElement under
        // cellValue.
        performOp(
            buildJsonObject {
                put("op", "setPrimitiveCellValue");
                put("applicationId", applicationId);
                put("tableId", tableId);
                put("rowId", rowId);
                put("columnId", colId);
                put("cellValue", cellValue);
            }
        )
    }

    @JvmStatic
    fun addAttachment(
        applicationId: String?,
        tableId: String?,
        rowId: String?,
        columnId: String?,
        attachmentId: String?,
        attachmentUrl: String?,
        attachmentFilename: String?,
        attachmentType: String?,
        attachmentPassthroughProps: JsonElement?
    ) {
        // All the string fields may be null and are then sent as JSON null.
        performOp(
            buildJsonObject {
                put("op", "addAttachment")
                put("applicationId", applicationId)
                put("tableId", tableId)
                put("rowId", rowId)
                put("columnId", columnId)
                put("attachmentId", attachmentId)
                put("attachmentUrl", attachmentUrl)
                put("attachmentFilename", attachmentFilename)
                put("attachmentType", attachmentType)
                // The JsonElement overload of put takes no null, so a missing value is replaced
                // with an explicit JsonNull.
                put("attachmentPassthroughProps", attachmentPassthroughProps ?: JsonNull)
            }
        )
    }

    @JvmStatic
    fun removeAttachment(
        applicationId: String?,
        tableId: String?,
        rowId: String?,
        columnId: String?,
        attachmentId: String?
    ) {
        // Sends the same ids as addAttachment without the file details.
        performOp(
            buildJsonObject {
                put("op", "removeAttachment")
                put("applicationId", applicationId)
                put("tableId", tableId)
                put("rowId", rowId)
                put("columnId", columnId)
                put("attachmentId", attachmentId)
            }
        )
    }

    @JvmStatic
    fun moveAttachment(
        applicationId: String?,
        tableId: String?,
        rowId: String?,
        columnId: String?,
        attachmentId: String?,
        targetIndex: Int,
    ) {
        // targetIndex is a plain Int passed through without a bounds check.
        performOp(
            buildJsonObject {
                put("op", "moveAttachment")
                put("applicationId", applicationId)
                put("tableId", tableId)
                put("rowId", rowId)
                put("columnId", columnId)
                put("attachmentId", attachmentId)
                put("targetIndex", targetIndex)
            }
        )
    }

    @JvmStatic
    fun renameAttachment(
        applicationId: String,
        tableId: String,
        rowId: String,
        columnId: String,
        attachmentId: String,
        newName: String,
    ) {
        // All parameters are non-null; a Java caller passing null is stopped by Kotlin's parameter
        // null check with a NullPointerException before any message is built.
        performOp(
            buildJsonObject {
                put("op", "renameAttachment")
                put("applicationId", applicationId)
                put("tableId", tableId)
                put("rowId", rowId)
                put("columnId", columnId)
                put("attachmentId", attachmentId)
                put("newName", newName)
            }
        )
    }

    @JvmStatic
    fun editMultiSelectChoice(
        applicationId: String?,
        tableId: String?,
        rowId: String?,
        colId: String?,
        selectId: String?,
        isSelected: Boolean,
    ) {
        // The colId argument is sent under the key columnId.
        performOp(
            buildJsonObject {
                put("op", "editMultiSelectChoice")
                put("applicationId", applicationId)
                put("tableId", tableId)
                put("rowId", rowId)
                put("columnId", colId)
                put("selectId", selectId)
                // isSelected tells the receiver whether the choice is being added or removed for
                // this cell.
                put("isSelected", isSelected)
            }
        )
    }

    @JvmStatic
    fun moveMultiSelectChoice(
        applicationId: String?,
        tableId: String?,
        rowId: String?,
        columnId: String?,
        selectId: String?,
        targetIndex: Int
    ) {
        // The choice id comes in as selectId but goes out under choiceId.
        performOp(
            buildJsonObject {
                put("op", "moveMultiSelectChoice")
                put("applicationId", applicationId)
                put("tableId", tableId)
                put("rowId", rowId)
                put("columnId", columnId)
                put("choiceId", selectId)
                put("targetIndex", targetIndex)
            }
        )
    }

    @JvmStatic
    fun addForeignRecord(
        applicationId: ApplicationId?,
        tableId: TableId?,
        rowId: RowId?,
        columnId: ColumnId?,
        foreignRowId: RowId?,
        foreignRowDisplayName: String?
    ) {
        // Takes typed ids and sends their stringValue, while the display name stays a raw string;
        // any null becomes JSON null.
        performOp(
            buildJsonObject {
                put("op", "addForeignRecord")
                put("applicationId", applicationId?.stringValue)
                put("tableId", tableId?.stringValue)
                put("rowId", rowId?.stringValue)
                put("columnId", columnId?.stringValue)
                put("foreignRowId", foreignRowId?.stringValue)
                put("foreignRowDisplayName", foreignRowDisplayName)
            }
        )
    }

    @JvmStatic
    fun createNewForeignRecord(
        applicationId: ApplicationId?,
        tableId: TableId?,
        rowId: RowId?,
        columnId: ColumnId?,
        foreignRowDisplayName: String?
    ) {
        performOp(
            buildJsonObject {
                // The wire op name is updateCellByCreatingNewForeignRecord; no foreign row id is
                // sent, only the display name for the new record.
                put("op", "updateCellByCreatingNewForeignRecord")
                put("applicationId", applicationId?.stringValue)
                put("tableId", tableId?.stringValue)
                put("rowId", rowId?.stringValue)
                put("columnId", columnId?.stringValue)
                put("foreignRowDisplayName", foreignRowDisplayName)
            }
        )
    }

    @JvmStatic
    fun removeForeignRecord(
        applicationId: ApplicationId?,
        tableId: TableId?,
        rowId: RowId?,
        columnId: ColumnId?,
        foreignRowId: String?
    ) {
        // The ids of the cell are typed, but foreignRowId is a raw string here, unlike
        // addForeignRecord.
        performOp(
            buildJsonObject {
                put("op", "removeForeignRecord")
                put("applicationId", applicationId?.stringValue)
                put("tableId", tableId?.stringValue)
                put("rowId", rowId?.stringValue)
                put("columnId", columnId?.stringValue)
                put("foreignRowId", foreignRowId)
            }
        )
    }

    @JvmStatic
    fun moveForeignRecord(
        applicationId: String?,
        tableId: String?,
        rowId: String?,
        columnId: String?,
        foreignRowId: String?,
        targetIndex: Int
    ) {
        // Every id is a raw string, and targetIndex is sent without a bounds check.
        performOp(
            buildJsonObject {
                put("op", "moveForeignRecord")
                put("applicationId", applicationId)
                put("tableId", tableId)
                put("rowId", rowId)
                put("columnId", columnId)
                put("foreignRowId", foreignRowId)
                put("targetIndex", targetIndex)
            }
        )
    }

    @JvmStatic
    fun addMultiCollaboratorUser(
        applicationId: String?,
        tableId: String?,
        rowId: String?,
        columnId: String?,
        userId: String?
    ) {
        // Adds the user id to the cell; the four cell ids and userId are raw strings, and nulls
        // become JSON null.
        performOp(
            buildJsonObject {
                put("op", "addMultiCollaboratorUser")
                put("applicationId", applicationId)
                put("tableId", tableId)
                put("rowId", rowId)
                put("columnId", columnId)
                put("userId", userId)
            }
        )
    }

    @JvmStatic
    fun removeMultiCollaboratorUser(
        applicationId: String?,
        tableId: String?,
        rowId: String?,
        columnId: String?,
        userId: String?
    ) {
        // Same fields as addMultiCollaboratorUser; only the op name differs.
        performOp(
            buildJsonObject {
                put("op", "removeMultiCollaboratorUser")
                put("applicationId", applicationId)
                put("tableId", tableId)
                put("rowId", rowId)
                put("columnId", columnId)
                put("userId", userId)
            }
        )
    }

    @JvmStatic
    fun moveMultiCollaboratorUser(
        applicationId: String?,
        tableId: String?,
        rowId: String?,
        columnId: String?,
        userId: String?,
        targetIndex: Int
    ) {
        // Same fields as the add and remove ops, plus the unchecked targetIndex.
        performOp(
            buildJsonObject {
                put("op", "moveMultiCollaboratorUser")
                put("applicationId", applicationId)
                put("tableId", tableId)
                put("rowId", rowId)
                put("columnId", columnId)
                put("userId", userId)
                put("targetIndex", targetIndex)
            }
        )
    }

    // ----------------------------------------------------------------------------------------
    // Workspace/Application collaborator methods
    // ----------------------------------------------------------------------------------------

    @JvmStatic
    fun updateWorkspacePermissionsForUserId(
        workspaceId: String?,
        userId: String?,
        permissionLevel: PermissionLevel
    ) {
        // permissionLevel is required; its jsonString value is sent, not the enum name or object.
        performOp(
            buildJsonObject {
                put("op", "updateWorkspacePermissionsForUserId")
                put("workspaceId", workspaceId)
                put("userId", userId)
                put("permissionLevel", permissionLevel.jsonString)
            }
        )
    }

    @JvmStatic
    fun updateApplicationPermissionsForUserId(
        applicationId: String?,
        userId: String?,
        permissionLevel: PermissionLevel
    ) {
        // Same shape as the workspace version, keyed by applicationId.
        performOp(
            buildJsonObject {
                put("op", "updateApplicationPermissionsForUserId")
                put("applicationId", applicationId)
                put("userId", userId)
                put("permissionLevel", permissionLevel.jsonString)
            }
        )
    }

    fun createApplicationMultiUserInvite(
        applicationId: ApplicationId?,
        permissionLevel: PermissionLevel,
        emailDomain: String?
    ) {
        // The application id may be null and is then sent as JSON null, as is a null emailDomain.
        performOp(
            buildJsonObject {
                put("op", "createApplicationMultiUserInvite")
                put("applicationId", applicationId?.stringValue)
                put("permissionLevel", permissionLevel.jsonString)
                put("emailDomain", emailDomain)
            }
        )
    }

    // ----------------------------------------------------------------------------------------
    // Column methods
    // ----------------------------------------------------------------------------------------

    @JvmStatic
    fun setColumnNameAndConfig(applicationId: String, tableId: String, columnId: String, newName: String, newColumnConfig: NewColumnConfig) {
        // The new name goes out under newColumnName, while setColumnName uses columnNewName for
        // the same value.
        performOp(
            buildJsonObject {
                put("op", "setColumnNameAndConfig")
                put("applicationId", applicationId)
                put("tableId", tableId)
                put("columnId", columnId)
                put("newColumnName", newName)
                // The config is encoded with jsonWithoutNulls, so its null properties are left out
                // and its default values are written.
                put("newColumnConfig", jsonWithoutNulls.encodeToJsonElement(newColumnConfig))
            }
        )
    }

    @JvmStatic
    fun setColumnName(applicationId: String, tableId: String, columnId: String, newName: String) {
        // Note the key columnNewName, which differs from the newColumnName key used by
        // setColumnNameAndConfig.
        performOp(
            buildJsonObject {
                put("op", "setColumnName")
                put("applicationId", applicationId)
                put("tableId", tableId)
                put("columnId", columnId)
                put("columnNewName", newName)
            }
        )
    }

    @JvmStatic
    fun setColumnDescription(applicationId: String, tableId: String, columnId: String, columnNewDescription: String) {
        // All arguments are non-null strings; an empty description is sent as an empty string.
        performOp(
            buildJsonObject {
                put("op", "setColumnDescription")
                put("applicationId", applicationId)
                put("tableId", tableId)
                put("columnId", columnId)
                put("columnNewDescription", columnNewDescription)
            }
        )
    }

    @JvmStatic
    fun setColumnConfig(applicationId: String, tableId: String, columnId: String, newColumnConfig: NewColumnConfig) {
        // Encodes the config the same way setColumnNameAndConfig does, without a name.
        performOp(
            buildJsonObject {
                put("op", "setColumnConfig")
                put("applicationId", applicationId)
                put("tableId", tableId)
                put("columnId", columnId)
                put("newColumnConfig", jsonWithoutNulls.encodeToJsonElement(newColumnConfig))
            }
        )
    }

    @JvmStatic
    fun addNewColumn(
        applicationId: ApplicationId,
        tableId: TableId?,
        afterOverallColumnIndex: Int,
        callback: ValueCallback<String>,
    ) {
        // Among the column ops, only this one passes a callback; the reply string goes to the
        // caller without decoding.
        performOp(
            buildJsonObject {
                put("op", "addNewColumn")
                put("applicationId", applicationId.stringValue)
                put("tableId", tableId?.stringValue)

                // -1 means no position was given
                if (afterOverallColumnIndex != -1) {
                    // Any other value, including other negatives, is sent as given.
                    put("afterOverallColumnIndex", afterOverallColumnIndex)
                }
            },
            callback
        )
    }

    @JvmStatic
    fun destroyColumn(applicationId: String, tableId: String?, columnId: String?) {
        // applicationId is required, but the table and column ids may be null and are then sent as
        // JSON null.
        performOp(
            buildJsonObject {
                put("op", "destroyColumn")
                put("applicationId", applicationId)
                put("tableId", tableId)
                put("columnId", columnId)
            }
        )
    }

    @JvmStatic
    fun moveColumn(applicationId: String, tableId: String?, viewId: String?, columnId: String?, targetVisibleIndex: Int) {
        // The column goes to targetVisibleIndex within the given view; the index is not checked
        // here.
        performOp(
            buildJsonObject {
                put("op", "moveColumn")
                put("applicationId", applicationId)
                put("tableId", tableId)
                put("viewId", viewId)
                put("columnId", columnId)
                put("targetVisibleIndex", targetVisibleIndex)
            }
        )
    }

    fun duplicateColumn(
        applicationId: ApplicationId?,
        tableId: TableId?,
        viewId: ViewId?,
        columnId: ColumnId?,
        shouldDuplicateCells: Boolean,
    ) {
        // shouldDuplicateCells says whether cell values are copied along with the column.
        performOp(
            buildJsonObject {
                put("op", "duplicateColumn")
                put("applicationId", applicationId?.stringValue)
                put("tableId", tableId?.stringValue)
                put("viewId", viewId?.stringValue)
                put("columnId", columnId?.stringValue)
                put("shouldDuplicateCells", shouldDuplicateCells)
            }
        )
    }

    // ----------------------------------------------------------------------------------------
    // View methods
    // ----------------------------------------------------------------------------------------

    fun createNewView(
        applicationId: ApplicationId,
        tableId: TableId,
        viewType: String,
        viewName: String
    ) {
        // viewType and viewName are free strings sent without any check against known types.
        performOp(
            buildJsonObject {
                put("op", "createNewView")
                put("applicationId", applicationId.stringValue)
                put("tableId", tableId.stringValue)
                put("viewType", viewType)
                put("viewName", viewName)
            }
        )
    }

    fun destroyView(
        applicationId: ApplicationId,
        tableId: TableId,
        viewId: ViewId
    ) {
        // All three ids are required typed values.
        performOp(
            buildJsonObject {
                put("op", "destroyView")
                put("applicationId", applicationId.stringValue)
                put("tableId", tableId.stringValue)
                put("viewId", viewId.stringValue)
            }
        )
    }

    fun duplicateView(applicationId: ApplicationId?, tableId: TableId?, viewId: ViewId?) {
        // Nullable typed ids; any null is sent as JSON null.
        performOp(
            buildJsonObject {
                put("op", "duplicateView")
                put("applicationId", applicationId?.stringValue)
                put("tableId", tableId?.stringValue)
                put("viewId", viewId?.stringValue)
            }
        )
    }

    fun pinView(
        applicationId: ApplicationId?,
        tableId: TableId?,
        viewId: ViewId?
    ) {
        // Same fields as duplicateView, under the pinView op.
        performOp(
            buildJsonObject {
                put("op", "pinView")
                put("applicationId", applicationId?.stringValue)
                put("tableId", tableId?.stringValue)
                put("viewId", viewId?.stringValue)
            }
        )
    }

    fun unpinView(
        applicationId: ApplicationId?,
        tableId: TableId?,
        viewId: ViewId?
    ) {
        // Mirror of pinView with the unpinView op.
        performOp(
            buildJsonObject {
                put("op", "unpinView")
                put("applicationId", applicationId?.stringValue)
                put("tableId", tableId?.stringValue)
                put("viewId", viewId?.stringValue)
            }
        )
    }

    // ----------------------------------------------------------------------------------------
    // Filter methods
    // ----------------------------------------------------------------------------------------

    fun addNewEmptyFilterToView(
        applicationId: ApplicationId?,
        tableId: TableId?,
        viewId: ViewId?,
        columnId: ColumnId?,
        filterId: String?,
        parentFilterId: String?
    ) {
        // The wire op name is addNewEmptyFilter; filterId is supplied by the caller, not generated
        // here.
        performOp(
            buildJsonObject {
                put("op", "addNewEmptyFilter")
                put("applicationId", applicationId?.stringValue)
                put("tableId", tableId?.stringValue)
                put("viewId", viewId?.stringValue)
                put("columnId", columnId?.stringValue)
                // A null filterId is sent as JSON null.
                put("filterId", filterId)
                // The parent id is sent under parentId and left out when null; updateConjunction
                // uses the key parentFilterId instead.
                parentFilterId?.let {
                    put("parentId", it)
                }
            }
        )
    }

    fun addNewEmptyFilterGroup(
        applicationId: ApplicationId,
        tableId: TableId,
        viewId: ViewId,
        filterId: String,
        conjunction: String,
        parentFilterId: String?
    ) {
        // Unlike addNewEmptyFilterToView, all ids and the conjunction are required here.
        performOp(
            buildJsonObject {
                put("op", "addNewEmptyFilterGroup")
                put("applicationId", applicationId.stringValue)
                put("tableId", tableId.stringValue)
                put("viewId", viewId.stringValue)
                put("filterId", filterId)
                put("conjunction", conjunction)
                // Left out when null, so the group is added without a parent.
                parentFilterId?.let {
                    put("parentId", it)
                }
            }
        )
    }

    fun convertFilterToGroup(
        applicationId: ApplicationId,
        tableId: TableId,
        viewId: ViewId,
        filterId: String,
        newGroupFilterId: String,
        conjunction: String
    ) {
        // The caller supplies newGroupFilterId for the group that will hold the existing filter.
        performOp(
            buildJsonObject {
                put("op", "convertFilterToGroup")
                put("applicationId", applicationId.stringValue)
                put("tableId", tableId.stringValue)
                put("viewId", viewId.stringValue)
                put("filterId", filterId)
                put("newGroupFilterId", newGroupFilterId)
                put("conjunction", conjunction)
            }
        )
    }

    fun changeFilterColumnId(
        applicationId: ApplicationId,
        tableId: TableId,
        viewId: ViewId,
        filterId: String,
        columnId: ColumnId
    ) {
        // The new column id is typed and required, and goes out as its stringValue.
        performOp(
            buildJsonObject {
                put("op", "changeFilterColumnId")
                put("applicationId", applicationId.stringValue)
                put("tableId", tableId.stringValue)
                put("viewId", viewId.stringValue)
                put("filterId", filterId)
                put("columnId", columnId.stringValue)
            }
        )
    }

    fun changeFilterOperator(
        applicationId: ApplicationId,
        tableId: TableId,
        viewId: ViewId,
        filterId: String,
        operator: String
    ) {
        // The operator is a free string sent without any check.
        performOp(
            buildJsonObject {
                put("op", "changeFilterOperator")
                put("applicationId", applicationId.stringValue)
                put("tableId", tableId.stringValue)
                put("viewId", viewId.stringValue)
                put("filterId", filterId)
                put("operator", operator)
            }
        )
    }

    fun changeFilterComparisonValue(
        applicationId: ApplicationId,
        tableId: TableId,
        viewId: ViewId,
        filterId: String,
        comparisonValue: JsonElement?
    ) {
        // comparisonValue may be any JsonElement.
        performOp(
            buildJsonObject {
                put("op", "changeFilterComparisonValue")
                put("applicationId", applicationId.stringValue)
                put("tableId", tableId.stringValue)
                put("viewId", viewId.stringValue)
                put("filterId", filterId)
                // A null value is sent as an explicit JsonNull, because the JsonElement overload
                // of put takes no null.
                put("comparisonValue", comparisonValue ?: JsonNull)
            }
        )
    }

    fun removeFilterFromView(
        applicationId: ApplicationId,
        tableId: TableId,
        viewId: ViewId,
        filterId: String
    ) {
        // The wire op name is removeFilter, not the method name.
        performOp(
            buildJsonObject {
                put("op", "removeFilter")
                put("applicationId", applicationId.stringValue)
                put("tableId", tableId.stringValue)
                put("viewId", viewId.stringValue)
                put("filterId", filterId)
            }
        )
    }

    fun updateConjunction(
        applicationId: ApplicationId,
        tableId: TableId,
        viewId: ViewId,
        conjunction: String,
        parentFilterId: String?
    ) {
        // The conjunction is set for the view's filters.
        performOp(
            buildJsonObject {
                put("op", "updateConjunction")
                put("applicationId", applicationId.stringValue)
                put("tableId", tableId.stringValue)
                put("viewId", viewId.stringValue)
                put("conjunction", conjunction)
                // Left out when null; present, it goes under parentFilterId, not the parentId key
                // the add ops use.
                parentFilterId?.let {
                    put("parentFilterId", it)
                }
            }
        )
    }

    // ----------------------------------------------------------------------------------------
    // Sort methods
    // ----------------------------------------------------------------------------------------

    fun applySortsForView(
        applicationId: ApplicationId,
        tableId: TableId,
        viewId: ViewId,
        newSortsCollection: SortConfig
    ) {
        // The whole sort config replaces the view's sorts in one op rather than one sort at a
        // time.
        performOp(
            buildJsonObject {
                put("op", "applySortsForView")
                put("applicationId", applicationId.stringValue)
                put("tableId", tableId.stringValue)
                put("viewId", viewId.stringValue)
                // The SortConfig is encoded with jsonWithoutNulls, so its null properties are left
                // out.
                put("sortsCollection", jsonWithoutNulls.encodeToJsonElement(newSortsCollection))
            }
        )
    }

    // ----------------------------------------------------------------------------------------
    // Notification methods
    // ----------------------------------------------------------------------------------------

    @JvmStatic
    fun registerForPushNotifications(deviceToken: String?, pushPlatform: String?) {
        // Same two fields as logout; nulls are sent as JSON null.
        performOp(
            buildJsonObject {
                put("op", "registerForPushNotifications")
                put("deviceToken", deviceToken)
                put("pushPlatform", pushPlatform)
            }
        )
    }

    @JvmStatic
    fun fetchRecentNotificationsThenMarkAllAsSeen() {
        // Fetching and marking as seen are carried in this single op.
        performOp(
            buildJsonObject {
                put("op", "fetchRecentNotificationsThenMarkAllAsSeen")
            }
        )
    }

    @JvmStatic
    fun fetchNotifications(urlSuffix: String?) {
        // The wire op name is fetchMoreNotifications; the caller's urlSuffix is passed through
        // as-is.
        performOp(
            buildJsonObject {
                put("op", "fetchMoreNotifications")
                put("urlSuffix", urlSuffix)
            }
        )
    }

    @JvmStatic
    fun markNotificationAsRead(notificationId: String?) {
        // Only the notification id is sent; a null id becomes JSON null.
        performOp(
            buildJsonObject {
                put("op", "markNotificationAsRead")
                put("notificationId", notificationId)
            }
        )
    }

    // ----------------------------------------------------------------------------------------
    // Group methods
    // ----------------------------------------------------------------------------------------

    fun applyGroupLevelsForView(
        applicationId: ApplicationId?,
        tableId: TableId?,
        viewId: ViewId?,
        groupLevels: List<GroupLevel>?
    ) {
        // The whole list of group levels is sent in one op.
        performOp(
            buildJsonObject {
                put("op", "applyGroupLevelsForView")
                put("applicationId", applicationId?.stringValue)
                put("tableId", tableId?.stringValue)
                put("viewId", viewId?.stringValue)
                // The nullable list serializer turns a null list into JSON null and a list into an
                // array of objects, with each GroupLevel's null properties left out. An empty list
                // becomes [].
                put(
                    "groupLevels",
                    jsonWithoutNulls.encodeToJsonElement(ListSerializer(GroupLevel.serializer()).nullable, groupLevels)
                )
            }
        )
    }

    // ----------------------------------------------------------------------------------------
    // Calendar methods
    // ----------------------------------------------------------------------------------------

    fun addDateColumnRangeForView(
        applicationId: ApplicationId?,
        tableId: TableId?,
        viewId: ViewId?,
        dateColumnRange: DateColumnRange?
    ) {
        // Adds one date-column range to the view.
        performOp(
            buildJsonObject {
                put("op", "addDateColumnRangeForView")
                put("applicationId", applicationId?.stringValue)
                put("tableId", tableId?.stringValue)
                put("viewId", viewId?.stringValue)
                // A null range is encoded as JSON null through the nullable serializer.
                put(
                    "dateColumnRange",
                    jsonWithoutNulls.encodeToJsonElement(DateColumnRange.serializer().nullable, dateColumnRange)
                )
            }
        )
    }

    fun removeDateColumnRangeForView(
        applicationId: ApplicationId?,
        tableId: TableId?,
        viewId: ViewId?,
        rangeIndex: Int
    ) {
        // The range is named only by its index; the index is not checked here.
        performOp(
            buildJsonObject {
                put("op", "removeDateColumnRangeForView")
                put("applicationId", applicationId?.stringValue)
                put("tableId", tableId?.stringValue)
                put("viewId", viewId?.stringValue)
                // The index goes out under dateColumnRangeIndex, the same key
                // updateDateColumnRangeForView uses.
                put("dateColumnRangeIndex", rangeIndex)
            }
        )
    }

    fun updateDateColumnRangeForView(
        applicationId: ApplicationId?,
        tableId: TableId?,
        viewId: ViewId?,
        rangeIndex: Int,
        dateColumnRange: DateColumnRange?
    ) {
        // Sends both the index and the replacement range, encoded like addDateColumnRangeForView.
        performOp(
            buildJsonObject {
                put("op", "updateDateColumnRangeForView")
                put("applicationId", applicationId?.stringValue)
                put("tableId", tableId?.stringValue)
                put("viewId", viewId?.stringValue)
                put("dateColumnRangeIndex", rangeIndex)
                put(
                    "dateColumnRange",
                    jsonWithoutNulls.encodeToJsonElement(DateColumnRange.serializer().nullable, dateColumnRange)
                )
            }
        )
    }

    // ----------------------------------------------------------------------------------------
    // Grid view methods
    // ----------------------------------------------------------------------------------------

    fun showOrHideColumn(
        applicationId: ApplicationId?,
        tableId: TableId?,
        viewId: ViewId?,
        columnId: ColumnId?,
        show: Boolean
    ) {
        // show is true to show the column and false to hide it.
        performOp(
            buildJsonObject {
                put("op", "showOrHideColumn")
                put("applicationId", applicationId?.stringValue)
                put("tableId", tableId?.stringValue)
                put("viewId", viewId?.stringValue)
                put("columnId", columnId?.stringValue)
                put("show", show)
            }
        )
    }

    // ----------------------------------------------------------------------------------------
    // Gallery view methods
    // ----------------------------------------------------------------------------------------

    fun setCoverColumnId(
        applicationId: ApplicationId?,
        tableId: TableId?,
        viewId: ViewId?,
        coverColumnId: String?
    ) {
        // coverColumnId is a raw string, not a typed ColumnId like the other ids, and may be null.
        performOp(
            buildJsonObject {
                put("op", "setCoverColumnId")
                put("applicationId", applicationId?.stringValue)
                put("tableId", tableId?.stringValue)
                put("viewId", viewId?.stringValue)
                put("coverColumnId", coverColumnId)
            }
        )
    }

    fun setCoverFitType(
        applicationId: ApplicationId?,
        tableId: TableId?,
        viewId: ViewId?,
        coverFitType: String?
    ) {
        // coverFitType is a free string with no check against known values.
        performOp(
            buildJsonObject {
                put("op", "setCoverFitType")
                put("applicationId", applicationId?.stringValue)
                put("tableId", tableId?.stringValue)
                put("viewId", viewId?.stringValue)
                put("coverFitType", coverFitType)
            }
        )
    }

    // ----------------------------------------------------------------------------------------
    // User methods
    // ----------------------------------------------------------------------------------------

    fun togglePersonalViewUserPref(showPersonalViews: Boolean, callback: ValueCallback<SessionUserPrefs>) {
        // Sends the new preference and wraps the caller's callback so the reply is decoded before
        // anyone sees it.
        performOp(
            buildJsonObject {
                put("op", "togglePersonalViewUserPref")
                put("showPersonalViews", showPersonalViews)
            },
            ValueCallback<String> { jsonString ->
                val sessionManager = AirtableApp.instance.activeSessionComponent.sessionManager()
                // The session user is looked up before the null check, so this lookup runs even
                // when the reply is null.
                val sessionUser: SessionUser = sessionManager.session.originatingUserRecord
                // A null reply stores nothing and never calls the caller's callback.
                jsonString?.let { jsonString ->
                    val userPrefs = jsonWithoutNulls.decodeFromString(SessionUserPrefs.serializer(), jsonString)
                    // The decoded prefs are stored on the session's originating user before the
                    // caller is told, so code reading that user sees the new prefs by the time the
                    // callback runs.
                    sessionUser.userPrefs = userPrefs
                    // Reached only after decoding succeeds; invalid JSON or an undeclared key
                    // throws from decodeFromString inside the reply callback, and the caller is
                    // never notified.
                    callback.onReceiveValue(userPrefs)
                }
            }
        )
    }

    // ----------------------------------------------------------------------------------------
    // View summary methods
    // ----------------------------------------------------------------------------------------

    fun updateColumnSummaryFunction(
        applicationId: ApplicationId?,
        tableId: TableId?,
        viewId: ViewId?,
        columnId: ColumnId?,
        summaryFunction: String?,
        callback: ValueCallback<ColumnSummary>
    ) {
        // The reply is decoded into a ColumnSummary only if the view is still active when it
        // arrives.
        performOp(
            buildJsonObject {
                put("op", "updateColumnSummaryFunction")
                put("applicationId", applicationId?.stringValue)
                put("tableId", tableId?.stringValue)
                put("viewId", viewId?.stringValue)
                put("columnId", columnId?.stringValue)
                put("summaryFunction", summaryFunction)
            },
            ValueCallback<String> { jsonString ->
                val activeViewId = AirtableApp.instance.component.viewRepository().activeViewId
                // Only deliver the summary if the view is still the active one
                if (activeViewId.value == viewId) {
                    // A null reply is dropped and the caller is not called; if the view changed,
                    // the reply is dropped the same way, so callers cannot rely on getting a
                    // callback.
                    jsonString?.let {
                        // Decoding uses jsonWithoutNulls, so an unexpected key or malformed JSON
                        // throws here rather than reaching the caller.
                        val columnSummary = jsonWithoutNulls.decodeFromString(ColumnSummary.serializer(), jsonString)
                        callback.onReceiveValue(columnSummary)
                    }
                }
            }
        )
    }

    fun nativeTableDataLoaded(
        applicationId: ApplicationId,
        tableSchemaById: Map<String, String>,
        tableDataById: Map<String, String>,
        applicationTransactionNumber: Long
    ) {
        // Each map of strings is converted with toJsonObject and nested under its own key.
        performOp(
            buildJsonObject {
                put("op", "nativeTableDataLoaded")
                put("applicationId", applicationId.stringValue)
                put("tableSchemaById", tableSchemaById.toJsonObject())
                put("tableDataById", tableDataById.toJsonObject())
                // The transaction number goes out as a JSON number of Long type.
                put("applicationTransactionNumber", applicationTransactionNumber)
            }
        )
    }


    /**
     * All four ids are required typed values and go out as their stringValue.
     */
    fun initializeActiveModels(workspaceId: WorkspaceId, applicationId: ApplicationId, tableId: TableId, viewId: ViewId) {
        performOp(
            buildJsonObject {
                put("op", "initializeActiveModels")
                put("workspaceId", workspaceId.stringValue)
                put("applicationId", applicationId.stringValue)
                put("tableId", tableId.stringValue)
                put("viewId", viewId.stringValue)
            }
        )
    }

    fun requestRichTextCellValueUpdate(
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: RowId,
        columnId: ColumnId,
    ) {
        // Names the cell by four required typed ids; no cell value is sent, only the request for
        // an update.
        performOp(
            buildJsonObject {
                put("op", "requestRichTextCellValueUpdate")
                put("applicationId", applicationId.stringValue)
                put("tableId", tableId.stringValue)
                put("rowId", rowId.stringValue)
                put("columnId", columnId.stringValue)
            }
        )
    }
}
