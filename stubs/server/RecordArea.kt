/*
 * The stand-in service's records (see StandIn.kt): cell changes, attachments renamed, moved and removed, row duplicates, links
 * between rows and the linked cards' rows (web-client ops, answered through the app's NativeModelEventsProxy as the page
 * would; loading a table and deleting a row are BaseArea's) and a row's comments (each new one and the row's counts pushed to the base's open
 * pages) and reactions and the rows that a link field may link (HTTP routes), all read from and written to the store's "tables" and "comments";
 * and the page's rich text editor (the route that the app shows the page on), which keeps the text typed into it in the cell. Test class path only.
 */
@file:Suppress("UNCHECKED_CAST")

package standin

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

object RecordArea : Area {
    override val routes = attachmentComments() + mapOf<String, (Call) -> Reply>(
        "POST /v0.3/row/{}/updatePrimitiveCell" to { call ->
            cells(call)?.let { it[call.params.string("columnId")!!] = call.params["cellValue"]?.toMutable(); Reply.ok(JsonObject(emptyMap())) }
                ?: Reply(404, StandIn.error("NOT_FOUND"))
        },
        "POST /v0.3/row/{}/updateArrayTypeCellByAddingItem" to { call ->
            cells(call)?.let { cells ->
                (cells.getOrPut(call.params.string("columnId")!!) { mutableListOf<Any?>() } as MutableList<Any?>) += call.params["item"]?.toMutable()
                Reply.ok(JsonObject(emptyMap()))
            } ?: Reply(404, StandIn.error("NOT_FOUND"))
        },
        "POST /v0.3/row/{}/updateArrayTypeCellByRemovingItem" to { call ->
            cells(call)?.let { cells ->
                (cells[call.params.string("columnId")!!] as MutableList<*>?)?.remove(call.params["item"]?.toMutable())
                Reply.ok(JsonObject(emptyMap()))
            } ?: Reply(404, StandIn.error("NOT_FOUND"))
        },
        "POST /v0.3/column/{}/createChoiceAndUpdateCellInRow" to { call ->
            val table = call.store().records("tables").values.first { t -> (t["columns"] as List<*>).any { (it as Map<*, *>)["id"] == call.args[0] } }
            val column = (table["columns"] as List<Record>).first { it["id"] == call.args[0] }
            val choice = call.params.getValue("choiceObj").toMutable() as Record
            val options = column.getOrPut("typeOptions") { linkedMapOf<String, Any?>() } as Record
            (options.getOrPut("choices") { linkedMapOf<String, Any?>() } as Record)[choice["id"] as String] = choice
            (options.getOrPut("choiceOrder") { mutableListOf<Any?>() } as MutableList<Any?>) += choice["id"]
            val cells = row(call.store(), call.params.string("rowId")!!)!!.getValue("cellValuesByColumnId") as Record
            if (column["type"] == "multiSelect") (cells.getOrPut(call.args[0]) { mutableListOf<Any?>() } as MutableList<Any?>) += choice["id"]
            else cells[call.args[0]] = choice["id"]
            Reply.ok(JsonObject(emptyMap()))
        },
        "POST /v0.3/table/{}/getRowsMatchingName" to { call ->
            // The table's rows whose name (primary field) holds the search text, less those to ignore, a page at a time.
            val table = call.store().records("tables").getValue(call.args[0])
            val columns = table["columns"] as List<Record>
            val ignored = (call.params["rowIdsToIgnore"] as? JsonArray).orEmpty().map { it.jsonPrimitive.content }
            val search = call.params.string("rowName").orEmpty()
            val matches = (table["rows"] as List<Record>).filter { row ->
                row["id"] !in ignored && (row.cells()[columns.first()["id"]] as? String).orEmpty().contains(search, ignoreCase = true)
            }
            val offset = call.params.string("offset")?.toInt() ?: 0
            val limit = call.params.string("limit")?.toInt() ?: matches.size
            Reply.ok(
                linkedMapOf(
                    "columnsById" to columns.associateBy { it["id"] as String },
                    "columnOrder" to columns.map { mapOf("columnId" to it["id"], "visibility" to true) },
                    "rowResults" to matches.drop(offset).take(limit).map { linkedMapOf("createdTime" to "2026-01-05T09:00:00.000Z") + it },
                    "hasMoreResults" to (offset + limit < matches.size),
                ).toJson(),
            )
        },
        "GET /v0.3/row/{}/readRowComments" to { call ->
            val comments = comments(call.store(), call.args[0])
            val users = call.store().records("users")
            Reply.ok(
                linkedMapOf(
                    "orderedCommentIds" to comments.map { it["id"] },
                    "commentsById" to comments.associateBy { it["id"] as String },
                    "nextCursor" to null,
                    "isRevisionHistoryDisabled" to false,
                    "rowActivityOrCommentUserObjById" to comments.map { it["userId"] }.distinct().mapNotNull { users[it] }
                        .associate { it["id"] as String to it.filterKeys { key -> key in setOf("id", "name", "email", "profilePicUrl") } },
                ).toJson(),
            )
        },
        "POST /v0.3/row/{}/createRowComment" to { call ->
            val id = call.params.string("rowCommentId") ?: call.store().newId("com")
            val comment = linkedMapOf(
                "id" to id, "rowId" to call.args[0], "userId" to call.userId, "text" to call.params.string("text"),
                "createdTime" to java.time.Instant.now().toString(), "rootRowCommentId" to call.params.string("rootRowCommentId"),
                "cellLevel" to call.params["cellLevel"]?.toMutable(),
            )
            comments(call.store(), call.args[0]) += comment
            // The base's open pages hear of it, the sender's own too (isFromSelf), as the service pushes a new comment.
            val table = call.store().records("tables").values.first { t -> rows(call.store(), t["id"] as String).any { it["id"] == call.args[0] } }
            Page.push(call.store(), AppArea.baseUsers(call.store(), table["applicationId"])) {
                it.proxy.triggerActiveApplicationTableRowCommentCreated(table["id"] as String, call.args[0], pushed(comment).toJson().toString(), it.session == call.cookies[StandIn.SESSION_COOKIE])
            }
            countComments(call.store(), table, call.args[0])
            Reply.ok(linkedMapOf("rowCommentId" to id).toJson())
        },
        "POST /v0.3/row/{}/updateRowComment" to { call ->
            ownComment(call) { it["text"] = call.params.string("text"); it["lastUpdatedTime"] = java.time.Instant.now().toString() }
        },
        "POST /v0.3/row/{}/destroyRowComment" to { call ->
            ownComment(call) { comments(call.store(), call.args[0]).remove(it) }
        },
        "POST /v0.3/row/{}/addRowCommentReaction" to { call ->
            comment(call)?.let { comment ->
                val reactions = comment.getOrPut("reactions") { mutableListOf<Any?>() } as MutableList<Any?>
                reactions += linkedMapOf("userId" to call.userId, "emoji" to call.params["emoji"]?.toMutable())
                Reply.ok(JsonObject(emptyMap()))
            } ?: Reply(404, StandIn.error("NOT_FOUND"))
        },
        "POST /v0.3/row/{}/deleteRowCommentReaction" to { call ->
            comment(call)?.let { comment ->
                (comment["reactions"] as MutableList<*>?)?.removeAll { (it as Map<*, *>)["userId"] == call.userId && it["emoji"] == call.params["emoji"]?.toMutable() }
                Reply.ok(JsonObject(emptyMap()))
            } ?: Reply(404, StandIn.error("NOT_FOUND"))
        },
    )

    override val ops = moves() + mapOf<String, (Page, JsonObject) -> String?>(
        // The page's model takes the cell and reports it to the app (a field whose sheet shows the value reads it from there).
        "setPrimitiveCellValue" to { page, args ->
            row(page.store, args.string("rowId")!!)?.let { row ->
                (row.getOrPut("cellValuesByColumnId") { linkedMapOf<String, Any?>() } as Record)[args.string("columnId")!!] =
                    args["cellValue"]?.toMutable()
                page.proxy.triggerReplaceCellValue(args.string("tableId")!!, row["id"] as String, args.string("columnId")!!, args["cellValue"]?.toString())
            }
            null
        },
        // The page shown on a route of its own: its rich text editor takes the cell named in the route (app, table, view, row, field).
        "navigateToUrl" to { page, args ->
            val route = args.string("relativeUrl")!!.substringBefore("?").split("/")
            if (route.getOrNull(2) != "richTextCellEditor") editors.remove(page)
            else editors[page] = RichTextEditor(route[4], route[6], route[7], ((row(page.store, route[6])!!.cells()[route[7]] as Map<*, *>?)?.get("documentValue") as List<Map<String, Any?>>?).orEmpty())
            null
        },
        "editMultiSelectChoice" to { page, args -> arrayItem(page, args, args.string("selectId"), args["isSelected"]?.jsonPrimitive?.content == "true") },
        "addMultiCollaboratorUser" to { page, args -> arrayItem(page, args, args.string("userId"), add = true) },
        "removeMultiCollaboratorUser" to { page, args -> arrayItem(page, args, args.string("userId"), add = false) },
        "addForeignRecord" to { page, args ->
            link(page, args.string("rowId")!!, args.string("columnId")!!, args.string("foreignRowId")!!)
            null
        },
        "removeForeignRecord" to { page, args ->
            link(page, args.string("rowId")!!, args.string("columnId")!!, args.string("foreignRowId")!!, add = false)
            null
        },
        "renameAttachment" to attachmentOp { attachments, args -> attachments.first { it["id"] == args.string("attachmentId") }["filename"] = args.string("newName") },
        "removeAttachment" to attachmentOp { attachments, args -> attachments.removeAll { it["id"] == args.string("attachmentId") } },
        "moveAttachment" to attachmentOp { attachments, args ->
            val attachment = attachments.first { it["id"] == args.string("attachmentId") }
            attachments.remove(attachment)
            attachments.add(args.getValue("targetIndex").jsonPrimitive.content.toInt().coerceIn(0, attachments.size), attachment)
        },
        "loadDataForDetailView" to { page, args ->
            // The schemas of the tables that a record's links and lookups read (their views and rows come with the linked cards' rows),
            // and its own table whole only when asked for (a record of a loaded view has it).
            val tables = page.store.records("tables")
            val own = tables.values.first { t -> rows(page.store, t["id"] as String).any { it["id"] == args.string("rowId") } }
            val linked = (own["columns"] as List<Record>).mapNotNull { (it["typeOptions"] as Map<*, *>?)?.get("foreignTableId") }.distinct()
                .associateWith { tables.getValue(it as String) - setOf("views", "rows", "lastViewIdUsed") }
            val data = if (args["includeParentTableData"]?.jsonPrimitive?.content == "true") linked + (own["id"] to own) else linked
            page.proxy.onDataLoadedForDetailView(data.toJson().toString(), args.string("applicationId"), args.string("rowId"), args.string("requestId")!!)
            null
        },
        "loadDataForRowCards" to { page, args ->
            // The linked cards' rows of the link field's table, with its views only when asked for.
            val table = page.store.records("tables").getValue(args.string("foreignTableId")!!)
            val rowIds = (args["rowIds"] as? JsonArray).orEmpty().map { it.jsonPrimitive.content }
            val views = if (args.string("includeViewAndColumnData") == "true") table["views"] else emptyList<Any?>()
            val cards = table + mapOf("rows" to rows(page.store, table["id"] as String).filter { it["id"] in rowIds }, "views" to views)
            page.proxy.onRowCardDataLoaded(table["id"] as String, cards.toJson().toString())
            null
        },
        "updateCellByCreatingNewForeignRecord" to { page, args ->
            // A new row of the link field's table, named as given, then linked.
            val column = column(page.store, args.string("columnId")!!)
            val foreignTable = page.store.records("tables").getValue((column["typeOptions"] as Map<*, *>)["foreignTableId"] as String)
            val row = linkedMapOf<String, Any?>("id" to page.store.newId("rec"), "cellValuesByColumnId" to
                linkedMapOf((foreignTable["columns"] as List<Record>).first()["id"] as String to args.string("foreignRowDisplayName")))
            rows(page.store, foreignTable["id"] as String) += row
            views(page.store, foreignTable["id"] as String).forEach { (it.getOrPut("webVisibleRowIds") { mutableListOf<Any?>() } as MutableList<Any?>) += row["id"] }
            page.proxy.triggerActiveTableAddNewRow(foreignTable["id"] as String, row.toJson().toString(), "false")
            link(page, args.string("rowId")!!, column["id"] as String, row["id"] as String)
            null
        },
        "duplicateRowWithResult" to { page, args ->
            val tableId = args.string("tableId")!!
            val rowId = args.string("rowId")!!
            val rows = rows(page.store, tableId)
            val copy = rows.first { it["id"] == rowId }.toJson().toMutable() as Record
            copy["id"] = page.store.newId("rec")
            rows += copy
            page.proxy.triggerActiveTableAddNewRow(tableId, copy.toJson().toString(), "true")
            views(page.store, tableId).forEach { view ->
                val rowIds = view.getOrPut("webVisibleRowIds") { mutableListOf<Any?>() } as MutableList<Any?>
                rowIds.add(rowIds.indexOf(rowId) + 1, copy["id"])
                page.proxy.triggerActiveViewParentTableAddNewRow(view["id"] as String, copy["id"] as String, rowIds.indexOf(copy["id"]).toString(), null)
            }
            page.proxy.triggerDuplicateRowFromUserSuccess(args.string("requestId")!!, copy["id"] as String)
            null
        },
    )

    /** A base's collaborators (its workspace's and its own, by user id) as the app blanket that names them. */
    fun appBlanket(store: Store, applicationId: Any?): Map<String, Any?> {
        val application = store.records("applications")[applicationId] ?: return emptyMap()
        val collaborators = (store.records("workspaces")[application["workspaceId"]]?.get("collaborators") as List<Record>?).orEmpty() +
            (application["collaborators"] as List<Record>?).orEmpty()
        val users = store.records("users")
        return mapOf(
            "collaboratorInfoById" to collaborators.mapNotNull { users[it["userId"]]?.let { user -> user to it["permissionLevel"] } }.associate { (user, level) ->
                val names = (user["name"] as String).split(" ", limit = 2)
                user["id"] as String to mapOf(
                    "id" to user["id"], "firstName" to names[0], "lastName" to names.getOrNull(1), "email" to user["email"],
                    "profilePicUrl" to user["profilePicUrl"], "permissionLevel" to level,
                )
            },
        )
    }

    private class RichTextEditor(val tableId: String, val rowId: String, val columnId: String, val document: List<Map<String, Any?>>, var typed: String = "")

    /** The pages showing their rich text editor (ops and keys reach them holding the store). */
    private val editors = java.util.WeakHashMap<Page, RichTextEditor>()

    /**
     * Text typed into the page's rich text editor goes at the end of the cell's text (before the document's closing line
     * break, in that line's format); the page saves the cell and reports it to the app as its model changes.
     */
    fun type(page: Page, text: String) {
        val editor = editors[page] ?: return
        editor.typed += text
        val last = editor.document.lastOrNull() ?: mapOf("insert" to "\n")
        val end = last["insert"] as String
        val document = editor.document.dropLast(1) +
            if (end == "\n") listOf(mapOf("insert" to editor.typed), last) else listOf(last + ("insert" to end.dropLast(1) + editor.typed + "\n"))
        row(page.store, editor.rowId)!!.cells()[editor.columnId] = mapOf("documentValue" to document).toJson().toMutable()
        page.proxy.triggerReplaceCellValue(editor.tableId, editor.rowId, editor.columnId, mapOf("documentValue" to document).toJson().toString())
    }

    /** Adds an item to (or takes it from) a row's array cell (a multiple select's choices, a field's collaborators). */
    private fun arrayItem(page: Page, args: JsonObject, item: String?, add: Boolean): String? {
        val cells = row(page.store, args.string("rowId")!!)!!.cells()
        val items = (cells[args.string("columnId")!!] as MutableList<Any?>?) ?: mutableListOf<Any?>().also { cells[args.string("columnId")!!] = it }
        if (add && item !in items) items += item else if (!add) items.remove(item)
        page.proxy.triggerReplaceCellValue(args.string("tableId")!!, args.string("rowId")!!, args.string("columnId")!!, items.toJson().toString())
        return null
    }

    fun rows(store: Store, tableId: String): MutableList<Record> = store.records("tables").getValue(tableId)["rows"] as MutableList<Record>

    private fun views(store: Store, tableId: String): List<Record> = store.records("tables").getValue(tableId)["views"] as List<Record>

    fun row(store: Store, rowId: String): Record? =
        store.records("tables").keys.firstNotNullOfOrNull { tableId -> rows(store, tableId).firstOrNull { it["id"] == rowId } }

    private fun Record.cells(): Record = getOrPut("cellValuesByColumnId") { linkedMapOf<String, Any?>() } as Record

    private fun column(store: Store, columnId: String): Record =
        store.records("tables").values.flatMap { it["columns"] as List<Record> }.first { it["id"] == columnId }

    /** Links (or unlinks) two rows through a link field and its symmetric field, and tells the page's app of both cells. */
    private fun link(page: Page, rowId: String, columnId: String, foreignRowId: String, add: Boolean = true) {
        val options = column(page.store, columnId)["typeOptions"] as Map<*, *>
        listOf(Triple(rowId, columnId, foreignRowId), Triple(foreignRowId, options["symmetricColumnId"] as String?, rowId)).forEach { (id, column, other) ->
            val row = row(page.store, id) ?: return@forEach
            if (column == null) return@forEach
            val links = row.cells().getOrPut(column) { mutableListOf<Any?>() } as MutableList<Record>
            links.removeAll { it["foreignRowId"] == other }
            if (add) links += linkedMapOf("foreignRowId" to other, "foreignRowDisplayName" to row(page.store, other)!!.cells().values.first())
            val tableId = page.store.records("tables").values.first { t -> rows(page.store, t["id"] as String).any { it["id"] == id } }["id"] as String
            page.proxy.triggerReplaceCellValue(tableId, id, column, links.toJson().toString())
        }
    }

    /** An op on one attachment cell: [change] alters the cell's attachments in the store, then the page reports the cell. */
    fun attachmentOp(change: (MutableList<Record>, JsonObject) -> Unit): (Page, JsonObject) -> String? = { page, args ->
        row(page.store, args.string("rowId")!!)?.let { row ->
            val attachments = row.cells().getOrPut(args.string("columnId")!!) { mutableListOf<Record>() } as MutableList<Record>
            change(attachments, args)
            page.proxy.triggerReplaceCellValue(args.string("tableId")!!, row["id"] as String, args.string("columnId")!!, attachments.toJson().toString())
        }
        null
    }

    private fun cells(call: Call): Record? =
        row(call.store(), call.args[0])?.getOrPut("cellValuesByColumnId") { linkedMapOf<String, Any?>() } as Record?

    private fun comments(store: Store, rowId: String): MutableList<Record> =
        store.map("comments").getOrPut(rowId) { mutableListOf<Record>() } as MutableList<Record>

    private fun comment(call: Call): Record? = comments(call.store(), call.args[0]).firstOrNull { it["id"] == call.params.string("rowCommentId") }

    /** Only a comment's author edits or deletes it. */
    private fun ownComment(call: Call, change: (Record) -> Unit): Reply {
        val comment = comment(call) ?: return Reply(404, StandIn.error("NOT_FOUND"))
        if (comment["userId"] != call.userId) return Reply(403, StandIn.error("FORBIDDEN"))
        change(comment)
        return Reply.ok(JsonObject(emptyMap()))
    }

    private fun JsonObject.string(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

    /** A link field's linked row moved to the index given in the cell's list (as attachmentOp does for a list cell); the page reports the cell. */
    private fun moves() = mapOf<String, (Page, JsonObject) -> String?>(
        "moveForeignRecord" to attachmentOp { links, args ->
            val link = links.first { it["foreignRowId"] == args.string("foreignRowId") }
            links.remove(link)
            links.add(args.getValue("targetIndex").jsonPrimitive.content.toInt().coerceIn(0, links.size), link)
        },
    )

    /** A comment as the page hands it to the app: its annotation named by the app's class for its kind (RowComment's AttachmentAnnotation), the rest as stored. */
    private fun pushed(comment: Map<String, Any?>): Map<String, Any?> {
        val level = comment["cellLevel"] as Map<String, Any?>? ?: return comment
        val location = level["cellLocation"] as Map<String, Any?>? ?: return comment
        val annotation = location["annotation"] as Map<String, Any?>? ?: return comment
        val type = if (annotation["contentCategory"] == "video") "VideoAttachmentAnnotation" else "ImageAttachmentAnnotation"
        return comment + ("cellLevel" to level + ("cellLocation" to location + ("annotation" to mapOf("type" to type) + annotation)))
    }

    /** The row's comment counts (in all, on the row, per cell and per attachment), counted from the store's comments, kept in its
     * table and pushed to the base's open pages, as the page reports a changed count (the full screen of an attachment shows its own). */
    private fun countComments(store: Store, table: Record, rowId: String) {
        val comments = comments(store, rowId)
        val cells = comments.mapNotNull { it["cellLevel"] as Map<*, *>? }.groupBy { it["columnId"] as String }
        val counts = linkedMapOf(
            "total" to comments.size,
            "rowLevelCommentCount" to comments.count { it["cellLevel"] == null },
            "commentCountsByColumnId" to cells.mapValues { (_, levels) ->
                linkedMapOf(
                    "total" to levels.size,
                    "commentCountsByAttachmentId" to levels.groupingBy { (it["cellLocation"] as Map<*, *>)["attachmentId"] as String }.eachCount()
                        .mapValues { mapOf("total" to it.value) },
                )
            },
        )
        (table.getOrPut("rowCommentCountsByRowId") { linkedMapOf<String, Any?>() } as Record)[rowId] = counts
        Page.push(store, AppArea.baseUsers(store, table["applicationId"])) { it.proxy.triggerRowCommentCountChanged(table["id"] as String, rowId, counts.toJson().toString()) }
    }

    /** The comments on one attachment of a cell (those made with the attachment's cell level). */
    private fun attachmentComments() = mapOf<String, (Call) -> Reply>(
        "GET /v0.3/row/{}/readCellComments" to { call ->
            val comments = comments(call.store(), call.args[0]).filter { comment ->
                val level = comment["cellLevel"] as Map<*, *>?
                level?.get("columnId") == call.params.string("columnId") && (level?.get("cellLocation") as Map<*, *>?)?.get("attachmentId") == call.params.string("attachmentId")
            }
            Reply.ok(linkedMapOf("comments" to comments).toJson())
        },
    )
}
