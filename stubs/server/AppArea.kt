/*
 * The stand-in service's app-wide parts (see StandIn.kt): the live-app page's version check (each op carries the
 * app's API version; one older than the store's minimumAndroidAppVersion makes the page report forceUpgrade, a
 * served one clears it), the web pages that the in-app web view opens from a link (a base's API page, computed
 * from the store), what the service does beside the other areas' changes: a cell that one user writes is pushed to
 * the other collaborators' open pages (the page's realtime side, through its trigger callbacks), or to their
 * realtime sockets (RealtimeSocket.kt) when the session's feature androidRealtimeClient is on, else to the socket of
 * their open base (RealtimeSocket.pushToBase) where they have one, a deleted table is pushed to the base's other
 * clients' open pages, and a deleted field
 * is a substantial action that the page offers to undo (revertAction puts it back and pushes it to the open pages).
 * Test class path only.
 */
@file:Suppress("UNCHECKED_CAST")

package standin

import java.util.WeakHashMap
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

object AppArea : Area {
    override val routes = mapOf<String, (Call) -> Reply>(
        "GET /{}/api/docs" to { call ->
            val application = call.store().records("applications")[call.args[0]]
            val session = call.userId?.let { SessionArea.mobileSession(call.store(), it, "") }
            if (application == null || session == null || application["id"] !in session["applicationRecordsById"] as Map<*, *>) {
                Reply(404, "<html><body>Not found</body></html>", "text/html")
            } else {
                val tables = (application["visibleTableOrder"] as List<*>).map { call.store().records("tables")[it]?.get("name") ?: it }
                Reply(200, "<html><body><h1>${application["name"]} API</h1><ul>${tables.joinToString("") { "<li>$it</li>" }}</ul></body></html>", "text/html")
            }
        },
        "POST /v0.3/row/{}/updatePrimitiveCell" to { call ->
            RecordArea.routes.getValue("POST /v0.3/row/{}/updatePrimitiveCell")(call).also { reply ->
                val table = call.store().records("tables").values.firstOrNull { t -> (t["rows"] as List<Record>).any { it["id"] == call.args[0] } }
                if (reply.status == 200 && table != null) {
                    val value = call.params["cellValue"]
                    val others = baseUsers(call.store(), table["applicationId"]) - call.userId
                    // The app's native realtime client (feature androidRealtimeClient) takes the pushes that the page takes without it.
                    // Without it, an open base's own socket takes its base's changes, and the page takes the rest.
                    val changes = cellPush(call.store(), table, call.args[0], call.params.string("columnId")!!, value, call.userId!!)
                    if ("androidRealtimeClient" in call.store().root["enabledFeatureNames"] as List<*>) {
                        RealtimeSocket.push(others, changes)
                    } else Page.push(call.store(), others - RealtimeSocket.pushToBase(others, table["applicationId"] as String, changes)) {
                        it.proxy.triggerReplaceCellValue(table["id"] as String, call.args[0], call.params.string("columnId")!!, value?.toString())
                    }
                }
            }
        },
        "POST /v0.3/table/{}/destroy" to { call ->
            val table = call.store().records("tables")[call.args[0]]
            BaseArea.routes.getValue("POST /v0.3/table/{}/destroy")(call).also { reply ->
                // The base's other clients (other users', and the same user's other sessions) hear of it through their pages.
                if (reply.status == 200 && table != null) Page.push(call.store(), baseUsers(call.store(), table["applicationId"])) {
                    if (it.session != call.cookies[StandIn.SESSION_COOKIE]) it.proxy.triggerDestroyTable(table["applicationId"] as String, call.args[0])
                }
            }
        },
        "POST /v0.3/revertAction" to { call ->
            reverts.getOrPut(call.store()) { mutableMapOf() }.remove(call.params.string("actionId"))?.let { it(); Reply.ok(JsonObject(emptyMap())) }
                ?: Reply(404, StandIn.error("NOT_FOUND"))
        },
    )

    override val ops = mapOf<String, (Page, JsonObject) -> String?>(
        "destroyColumn" to { page, args ->
            val table = page.store.records("tables").getValue(args.string("tableId")!!)
            val columns = table["columns"] as MutableList<Record>
            val column = columns.first { it["id"] == args.string("columnId") }
            val index = columns.indexOf(column)
            val cells = (table["rows"] as List<Record>).associate { it["id"] as String to (it["cellValuesByColumnId"] as Record)[column["id"]] }
            val orders = BaseArea.views(table).associateWith { view -> (view["columnOrder"] as List<Record>).let { order -> order.indexOfFirst { it["columnId"] == column["id"] } to order.firstOrNull { it["columnId"] == column["id"] } } }
            BaseArea.ops.getValue("destroyColumn")(page, args)
            val actionId = page.store.newId("act")
            reverts.getOrPut(page.store) { mutableMapOf() }[actionId] = {
                val tableId = table["id"] as String
                columns.add(index.coerceAtMost(columns.size), column)
                (table["rows"] as List<Record>).forEach { row -> cells[row["id"]]?.let { (row["cellValuesByColumnId"] as Record)[column["id"] as String] = it } }
                orders.forEach { (view, order) -> order.second?.let { (view["columnOrder"] as MutableList<Record>).add(order.first, it) } }
                Page.push(page.store, baseUsers(page.store, table["applicationId"])) { open ->
                    open.proxy.triggerActiveTableAddNewColumn(tableId, column.toJson().toString())
                    // The page holds the columns of its active view only: it reports the field to that view.
                    val activeViewId = table["lastViewIdUsed"] ?: BaseArea.views(table).first()["id"]
                    orders.forEach { (view, order) -> order.second?.takeIf { view["id"] == activeViewId }?.let { open.proxy.triggerActiveViewParentTableAddNewColumn(view["id"] as String, column["id"] as String, it["visibility"] == true, order.first.toString()) } }
                    cells.forEach { (rowId, value) -> value?.let { open.proxy.triggerReplaceCellValue(tableId, rowId, column["id"] as String, it.toJson().toString()) } }
                }
            }
            page.proxy.onPerformedSubstantialRevertableActionFromOwnClient("Deleted field ${column["name"]}", actionId, table["applicationId"] as String)
            null
        },
    )

    /** The undo of each revertable action by its id, per store. */
    private val reverts = WeakHashMap<Store, MutableMap<String, () -> Unit>>()

    /** The users who see a base: its collaborators and its workspace's. */
    fun baseUsers(store: Store, applicationId: Any?): List<String> =
        store.records("users").keys.filter { applicationId in SessionArea.mobileSession(store, it, "")["applicationRecordsById"] as Map<*, *> }

    /** A cell that [userId] wrote, as the socket pushes it (ApiPushPayload: the row's change under its workspace, base and table). */
    private fun cellPush(store: Store, table: Record, rowId: String, columnId: String, value: JsonElement?, userId: String): JsonObject {
        val applicationId = table["applicationId"] as String
        val row = mapOf("updated" to mapOf("updatePrimitiveCell" to listOf(mapOf("columnId" to columnId, "cellValue" to value))))
        val application = mapOf("tables" to mapOf(table["id"] to mapOf("rows" to mapOf(rowId to row))))
        return mapOf(
            "originatingUserId" to userId,
            "trimmedOriginatingParsedCrudReq" to mapOf(
                "action" to "UPDATE_CONFIG", "actionId" to store.newId("act"), "applicationId" to applicationId, "createdTime" to java.time.Instant.now().toString(),
                "isUndoable" to true, "isUndoOrRedoOrRevert" to false, "modelClassName" to "ROW", "modelId" to rowId, "requestId" to store.newId("req"),
            ),
            "changes" to mapOf("workspaces" to mapOf(store.records("applications").getValue(applicationId)["workspaceId"] to mapOf("applications" to mapOf(applicationId to application)))),
            "applicationId" to applicationId,
        ).toJson() as JsonObject
    }

    private fun JsonObject.string(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

    /** The page reports on each op whether the app that sent it must be upgraded first. */
    fun checkAppVersion(page: Page, args: JsonObject) {
        val version = args["androidAppVersion"]?.jsonPrimitive?.content ?: return
        val minimum = page.store.root["minimumAndroidAppVersion"] as String? ?: return
        page.proxy.forceUpgrade(compareVersions(version, minimum) < 0)
    }

    private fun compareVersions(a: String, b: String): Int {
        val left = a.split('.').map { it.toIntOrNull() ?: 0 }
        val right = b.split('.').map { it.toIntOrNull() ?: 0 }
        return (0 until maxOf(left.size, right.size)).map { left.getOrElse(it) { 0 }.compareTo(right.getOrElse(it) { 0 }) }
            .firstOrNull { it != 0 } ?: 0
    }
}
