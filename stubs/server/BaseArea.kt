/*
 * The stand-in service's open base (see StandIn.kt): the base's read route (its tables' schemas, and the rows and
 * views of the table asked for) and the live-app page's ops on tables, rows, views and fields, computed from and
 * made in the store's "tables" (kept in the app's ModelBridgeTable shape), answered through the app's
 * NativeModelEventsProxy as the page would. Test class path only.
 */
package standin

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * Keeps bases, tables, views and rows as plain maps in the store and applies each read route and
 * page op to them directly, without permission checks: any caller may read or change any base,
 * table, view or field whose id it names, unlike the real service, which checks the user's access
 * first.
 */
@Suppress("UNCHECKED_CAST")
object BaseArea : Area {
    override val routes = mapOf<String, (Call) -> Reply>(
        "GET /v0.3/application/{}/read" to { call ->
            val application = call.store().records("applications")[call.args[0]]
            if (application == null) Reply(404, StandIn.error("NOT_FOUND")) else {
                val tables = tables(call.store(), application)
                // The tables asked for, else the one last used: the app makes a lone table its active one.
                val asked = (call.params["includeDataForTableIds"] as? JsonArray).orEmpty().map { it.jsonPrimitive.content }
                    .ifEmpty { listOf(application["lastTableIdUsed"] ?: tables.firstOrNull()?.get("id")) }
                Reply.ok(
                    linkedMapOf(
                        "appBlanket" to RecordArea.appBlanket(call.store(), call.args[0]),
                        "color" to application["color"],
                        "name" to application["name"],
                        "icon" to application["icon"],
                        "description" to (application["description"] ?: ""),
                        "applicationTransactionNumber" to transactionNumber(application),
                        "tableSchemas" to tables.map { schema(it, call.userId!!) },
                        "tableDatas" to tables.filter { it["id"] in asked }.map { tableData(it, askedViews(call)) },
                        "applicationAdminFlags" to emptyMap<String, Any>(),
                    ).toJson(),
                )
            }
        },
        "POST /v0.3/view/{}/updateName" to { call -> changeView(call) { it["name"] = call.params.string("name") } },
        "POST /v0.3/view/{}/updateDescription" to { call -> changeView(call) { it["description"] = call.params.string("description") } },
        "POST /v0.3/viewSection/{}/create" to { call ->
            val table = call.store().records("tables").getValue(call.params.string("tableId")!!)
            sections(table) += linkedMapOf("id" to call.args[0], "name" to call.params.string("name"), "viewOrder" to mutableListOf<Any?>(), "createdByUserId" to call.userId)
            Reply.ok(JsonObject(emptyMap()))
        },
        "POST /v0.3/viewSection/{}/updateName" to { call -> changeSection(call) { _, section -> section["name"] = call.params.string("name") } },
        "POST /v0.3/viewSection/{}/destroy" to { call -> changeSection(call) { table, section -> sections(table).remove(section) } },
        "POST /v0.3/table/{}/create" to { call ->
            val application = call.store().records("applications").getValue(call.params.string("applicationId")!!)
            newTable(call.store(), application["id"] as String, call.params.string("name")!!, call.args[0])
            (application.getOrPut("visibleTableOrder") { mutableListOf<Any?>() } as MutableList<Any?>) += call.args[0]
            Reply.ok(JsonObject(emptyMap()))
        },
        // A section moves among the sections; a view moves into a section's order at the index, or without one in the table's view order.
        "POST /v0.3/table/{}/moveViewOrViewSection" to { call ->
            changeTable(call) { table ->
                val id = call.params.string("viewIdOrViewSectionId")!!
                val index = call.params["targetIndex"]!!.jsonPrimitive.intOrNull!!
                val section = sections(table).firstOrNull { it["id"] == id }
                if (section != null) moveTo(sections(table), section, index) else {
                    sections(table).forEach { (it["viewOrder"] as MutableList<Any?>).remove(id) }
                    val target = sections(table).firstOrNull { it["id"] == call.params.string("targetViewSectionId") }
                    if (target != null) (target["viewOrder"] as MutableList<Any?>).let { it.add(index.coerceIn(0, it.size), id) }
                    else moveTo(table["views"] as MutableList<Record>, views(table).first { it["id"] == id }, index)
                }
            }
        },
        "POST /v0.3/table/{}/updateName" to { call -> changeTable(call) { it["name"] = call.params.string("name") } },
        "POST /v0.3/table/{}/updateDescription" to { call -> changeTable(call) { it["description"] = call.params.string("description") } },
        "POST /v0.3/table/{}/destroy" to { call ->
            changeTable(call) { table ->
                call.store().records("tables").remove(table["id"])
                (call.store().records("applications")[table["applicationId"]]?.get("visibleTableOrder") as MutableList<Any?>?)?.remove(table["id"])
            }
            Reply.ok(linkedMapOf("actionId" to call.store().newId("act")).toJson())
        },
    )

    private fun changeTable(call: Call, change: (Record) -> Unit): Reply {
        val table = call.store().records("tables")[call.args[0]] ?: return Reply(404, StandIn.error("NOT_FOUND"))
        change(table)
        return Reply.ok(JsonObject(emptyMap()))
    }

    private fun <T> moveTo(list: MutableList<T>, item: T, index: Int) {
        list.remove(item)
        list.add(index.coerceIn(0, list.size), item)
    }

    private fun changeView(call: Call, change: (Record) -> Unit): Reply {
        val view = call.store().records("tables").values.flatMap(::views).firstOrNull { it["id"] == call.args[0] }
            ?: return Reply(404, StandIn.error("NOT_FOUND"))
        change(view)
        return Reply.ok(JsonObject(emptyMap()))
    }

    private fun changeSection(call: Call, change: (Record, Record) -> Unit): Reply {
        val table = call.store().records("tables").values.firstOrNull { table -> sections(table).any { it["id"] == call.args[0] } }
            ?: return Reply(404, StandIn.error("NOT_FOUND"))
        change(table, sections(table).first { it["id"] == call.args[0] })
        return Reply.ok(JsonObject(emptyMap()))
    }

    override val ops = mapOf<String, (Page, JsonObject) -> String?>(
        "loadTable" to { page, args ->
            val table = page.store.records("tables").getValue(args.string("tableId")!!)
            page.store.records("applications")[table["applicationId"]]?.set("lastTableIdUsed", table["id"])
            page.proxy.onTableLoaded(table.toJson().toString(), RecordArea.appBlanket(page.store, table["applicationId"]).toJson().toString(), "{}", "[]", null, transactionNumber(page, table).toString(), args.string("requestId"))
            null
        },
        "addNewRow" to { page, args ->
            val table = page.store.records("tables").getValue(args.string("tableId")!!)
            val cells = (args["cellValuesByColumnId"] as? JsonObject)?.toMutable() as Record? ?: linkedMapOf()
            // A row added in a kanban stack takes the stack's value of the field that the stacks group by.
            args.string("groupKey")?.let { key -> views(table).firstOrNull { it["type"] == "kanban" }?.let { cells[groupColumnId(table, it)] = key } }
            // No createdTime is set here, so the read route later reports one fixed creation time
            // for every row added this way, whereas the real service records when each row was
            // created.
            val row = linkedMapOf<String, Any?>("id" to args.string("rowId"), "cellValuesByColumnId" to cells)
            (table["rows"] as MutableList<Any?>) += row
            views(table).forEach { view -> (view.getOrPut("webVisibleRowIds") { mutableListOf<Any?>() } as MutableList<Any?>) += row["id"] }
            transactionNumber(page, table)
            page.proxy.triggerActiveTableAddNewRow(table["id"] as String, row.toJson().toString(), "true")
            views(table).forEach { view ->
                // A kanban places the row in its stack itself: it gets no index over the whole view.
                val index = (view["webVisibleRowIds"] as List<*>).size - 1
                page.proxy.triggerActiveViewParentTableAddNewRow(view["id"] as String, row["id"] as String, index.takeIf { view["type"] != "kanban" }?.toString(), null)
            }
            null
        },
        "destroyRow" to { page, args ->
            val table = page.store.records("tables").getValue(args.string("tableId")!!)
            val rowId = args.string("rowId")!!
            if ((table["rows"] as MutableList<Record>).removeIf { it["id"] == rowId }) {
                views(table).forEach { (it["webVisibleRowIds"] as MutableList<Any?>?)?.remove(rowId) }
                transactionNumber(page, table)
                page.proxy.triggerActiveTableDestroyRow(table["id"] as String, rowId)
                views(table).forEach { page.proxy.triggerActiveViewParentTableDestroyRow(it["id"] as String, rowId) }
            }
            null
        },
        "moveRow" to { page, args ->
            val table = page.store.records("tables").getValue(args.string("tableId")!!)
            val view = views(table).first { it["id"] == args.string("viewId") }
            val rowIds = view["webVisibleRowIds"] as MutableList<Any?>
            val rowId = args.string("rowId")!!
            // The row goes before (or after) the row at newIndex in the order before the move; past the end, last.
            val target = rowIds.getOrNull(args["newIndex"]!!.jsonPrimitive.intOrNull!!)
            if (target != rowId) {
                rowIds.remove(rowId)
                rowIds.add(target?.let { rowIds.indexOf(it) + if (args.string("beforeOrAfterIndex") == "after") 1 else 0 } ?: rowIds.size, rowId)
            }
            transactionNumber(page, table)
            page.proxy.triggerActiveViewRowOrderUpdated(viewResponse(table, view).toJson().toString())
            null
        },
        "moveRowToIndexInKanbanGroup" to { page, args ->
            val table = page.store.records("tables").getValue(args.string("tableId")!!)
            val view = views(table).first { it["id"] == args.string("viewId") }
            val rowId = args.string("rowId")!!
            val columnId = groupColumnId(table, view)
            val row = (table["rows"] as List<Record>).first { it["id"] == rowId }
            val cells = row["cellValuesByColumnId"] as Record
            val groupKey = args.string("targetGroupKey")
            cells[columnId] = groupKey?.takeIf { it.isNotEmpty() && it != "null" }
            val rowIds = view["webVisibleRowIds"] as MutableList<Any?>
            rowIds.remove(rowId)
            val inGroup = rowIds.filter { id -> (table["rows"] as List<Record>).first { it["id"] == id }.let { (it["cellValuesByColumnId"] as Record)[columnId] == cells[columnId] } }
            val index = args["targetIndexInGroup"]?.jsonPrimitive?.intOrNull ?: inGroup.size
            rowIds.add(inGroup.getOrNull(index)?.let { rowIds.indexOf(it) } ?: (inGroup.lastOrNull()?.let { rowIds.indexOf(it) + 1 } ?: rowIds.size), rowId)
            transactionNumber(page, table)
            page.proxy.triggerReplaceCellValue(table["id"] as String, rowId, columnId, cells[columnId].toJson().toString())
            page.proxy.triggerActiveViewRowOrderUpdated(viewResponse(table, view).toJson().toString())
            null
        },
        // The view on screen: the service keeps it as its table's last used and reports its rows.
        "setActiveView" to { page, args ->
            page.store.records("tables")[args.string("tableId")]?.let { table ->
                views(table).firstOrNull { it["id"] == args.string("viewId") }?.let { view ->
                    table["lastViewIdUsed"] = view["id"]
                    page.store.map("activeViewIdBySession")[page.session] = view["id"]
                    view["webVisibleRowIds"] = visibleRowIds(table, view)
                    page.proxy.triggerActiveViewRowOrderUpdated(viewResponse(table, view).toJson().toString())
                }
            }
            null
        },
        // The view that the page has on screen (its last setActiveView), as the store holds it now; none: an empty answer.
        "loadActiveViewData" to { page, args ->
            val viewId = page.store.map("activeViewIdBySession")[page.session]
            val found = page.store.records("tables").values.firstNotNullOfOrNull { table -> views(table).firstOrNull { it["id"] == viewId }?.let { table to it } }
            found?.let { (table, view) -> view["webVisibleRowIds"] = visibleRowIds(table, view) }
            page.proxy.onActiveViewDataLoaded(found?.let { (table, view) -> viewResponse(table, view).toJson().toString() } ?: "", args.string("requestId"))
            null
        },
        // View settings: each changes the view in the store; the page reports the new setting and the rows it leaves.
        "addNewEmptyFilter" to viewOp { view, args ->
            filterList(view, args.string("parentId")) += linkedMapOf("id" to args.string("filterId"), "type" to "columnComparison", "columnId" to args.string("columnId"), "operator" to "contains", "value" to null)
        },
        "addNewEmptyFilterGroup" to viewOp { view, args ->
            filterList(view, args.string("parentId")) += linkedMapOf("id" to args.string("filterId"), "type" to "nested", "conjunction" to args.string("conjunction"), "filterSet" to mutableListOf<Any?>())
        },
        "convertFilterToGroup" to viewOp { view, args ->
            val (list, filter) = findFilter(view, args.string("filterId")!!)
            list[list.indexOf(filter)] = linkedMapOf("id" to args.string("newGroupFilterId"), "type" to "nested", "conjunction" to args.string("conjunction"), "filterSet" to mutableListOf<Any?>(filter))
        },
        "changeFilterColumnId" to viewOp { view, args -> findFilter(view, args.string("filterId")!!).second["columnId"] = args.string("columnId") },
        "changeFilterOperator" to viewOp { view, args -> findFilter(view, args.string("filterId")!!).second["operator"] = args.string("operator") },
        "changeFilterComparisonValue" to viewOp { view, args -> findFilter(view, args.string("filterId")!!).second["value"] = args["comparisonValue"]?.toMutable() },
        "removeFilter" to viewOp { view, args -> findFilter(view, args.string("filterId")!!).let { (list, filter) -> list.remove(filter) } },
        "updateConjunction" to viewOp { view, args ->
            val parent = args.string("parentFilterId")?.let { findFilter(view, it).second } ?: filterConfig(view)
            parent["conjunction"] = args.string("conjunction")
        },
        "applySortsForView" to viewOp { view, args -> view["sorts"] = args["sortsCollection"]?.toMutable() },
        "applyGroupLevelsForView" to viewOp { view, args -> view["groupLevelsCollection"] = args["groupLevels"]?.toMutable() },
        "showOrHideColumn" to columnsOp { columns, args ->
            columns.first { it["columnId"] == args.string("columnId") }["visibility"] = args["show"]!!.jsonPrimitive.content == "true"
        },
        "moveColumn" to columnsOp { columns, args ->
            val column = columns.first { it["columnId"] == args.string("columnId") }
            // The field goes before the field shown at targetVisibleIndex in the order before the move; past the end, last.
            val target = columns.filter { it["visibility"] == true }.getOrNull(args["targetVisibleIndex"]!!.jsonPrimitive.intOrNull!!)
            if (target !== column) {
                columns.remove(column)
                columns.add(target?.let { columns.indexOf(it) } ?: columns.size, column)
            }
        },
        "setCoverColumnId" to { page, args ->
            viewOf(page, args)["coverColumnId"] = args.string("coverColumnId")
            page.proxy.triggerActiveViewCoverColumnIdChanged(args.string("viewId")!!, args.string("coverColumnId"))
            null
        },
        "setCoverFitType" to { page, args ->
            viewOf(page, args)["coverFitType"] = args.string("coverFitType")
            page.proxy.triggerActiveViewCoverFitTypeChanged(args.string("viewId")!!, args.string("coverFitType"))
            null
        },
        "addDateColumnRangeForView" to dateRangesOp { ranges, args -> ranges += args["dateColumnRange"]!!.toMutable() },
        "updateDateColumnRangeForView" to dateRangesOp { ranges, args ->
            ranges[args["dateColumnRangeIndex"]!!.jsonPrimitive.intOrNull!!] = args["dateColumnRange"]!!.toMutable()
        },
        "removeDateColumnRangeForView" to dateRangesOp { ranges, args -> ranges.removeAt(args["dateColumnRangeIndex"]!!.jsonPrimitive.intOrNull!!) },
        "updateColumnSummaryFunction" to { page, args ->
            val table = page.store.records("tables").getValue(args.string("tableId")!!)
            val view = viewOf(page, args)
            val function = args.string("summaryFunction") ?: "none"
            val cells = visibleRowIds(table, view).map { id -> ((table["rows"] as List<Record>).first { it["id"] == id }["cellValuesByColumnId"] as Record)[args.string("columnId")] }
            val value = summary(function, cells)
            val summary = linkedMapOf("summaryFunction" to function, "summaryValueJson" to value.toJson().toString(), "displaySummaryValue" to (value?.let { if (it is Double && it % 1 == 0.0) it.toLong() else it }?.toString() ?: ""))
            view.getOrPut("columnSummaryByColumnIds") { linkedMapOf<String, Any?>() }.let { it as Record }[args.string("columnId")!!] = summary
            summary.toJson().toString()
        },
        "togglePersonalViewUserPref" to { page, args ->
            val prefs = page.store.records("users").getValue(page.userId).getOrPut("userPrefs") { linkedMapOf<String, Any?>() } as Record
            prefs["showPersonalViewsByOtherUsers"] = args["showPersonalViews"]!!.jsonPrimitive.content == "true"
            prefs.toJson().toString()
        },
        // Views and sections.
        "createNewView" to { page, args ->
            val table = page.store.records("tables").getValue(args.string("tableId")!!)
            val view = linkedMapOf<String, Any?>(
                "id" to page.store.newId("viw"), "tableId" to table["id"], "name" to args.string("viewName"), "type" to args.string("viewType"),
                "isPartialView" to false, "frozenColumnCount" to 0, "sorts" to newViewSorts(),
                "columnOrder" to (table["columns"] as List<Record>).mapTo(mutableListOf()) { linkedMapOf("columnId" to it["id"], "visibility" to true) },
                "webVisibleRowIds" to (table["rows"] as List<Record>).mapTo(mutableListOf()) { it["id"] },
            )
            (table["views"] as MutableList<Any?>) += view
            transactionNumber(page, table)
            page.proxy.triggerAddNewViewToActiveTableFromUserSuccess(table["id"] as String, view.toJson().toString(), views(table).size - 1)
            null
        },
        "duplicateView" to { page, args ->
            val table = page.store.records("tables").getValue(args.string("tableId")!!)
            val original = viewOf(page, args)
            val copy = (original.toJson().toMutable() as Record).also {
                it["id"] = page.store.newId("viw")
                it["name"] = "${original["name"]} copy"
                it["personalForUserId"] = null
            }
            val index = views(table).indexOf(original) + 1
            (table["views"] as MutableList<Any?>).add(index, copy)
            transactionNumber(page, table)
            page.proxy.triggerDuplicateViewFromUserSuccess(table["id"] as String, copy.toJson().toString(), index)
            null
        },
        "destroyView" to { page, args ->
            val table = page.store.records("tables").getValue(args.string("tableId")!!)
            val viewId = args.string("viewId")!!
            (table["views"] as MutableList<Record>).removeIf { it["id"] == viewId }
            sections(table).forEach { (it["viewOrder"] as MutableList<Any?>).remove(viewId) }
            if (table["lastViewIdUsed"] == viewId) table["lastViewIdUsed"] = views(table).firstOrNull()?.get("id")
            transactionNumber(page, table)
            page.proxy.triggerDestroyViewInActiveTable(table["id"] as String, viewId)
            null
        },
        "pinView" to pinOp { pinned, viewId -> if (viewId !in pinned) pinned += viewId },
        "unpinView" to pinOp { pinned, viewId -> pinned.remove(viewId) },
        // Schema: tables and fields.
        "addNewEmptyTable" to { page, args ->
            val application = page.store.records("applications").getValue(args.string("applicationId")!!)
            val order = application.getOrPut("visibleTableOrder") { mutableListOf<Any?>() } as MutableList<Any?>
            val names = tables(page.store, application).map { (it["name"] as String).lowercase() }
            val name = generateSequence(order.size + 1) { it + 1 }.map { "Table $it" }.first { it.lowercase() !in names }
            val table = newTable(page.store, application["id"] as String, name)
            order += table["id"]
            page.proxy.onNewEmptyTableAddedSuccess(application["id"] as String, table["id"] as String, name)
            null
        },
        "addNewColumn" to { page, args ->
            val table = page.store.records("tables").getValue(args.string("tableId")!!)
            val columns = table["columns"] as MutableList<Record>
            val names = columns.map { it["name"] }
            val column = linkedMapOf<String, Any?>(
                "id" to page.store.newId("fld"), "name" to generateSequence(columns.size + 1) { it + 1 }.map { "Field $it" }.first { it !in names },
                "type" to "text", "displayType" to "text", "parentTableId" to table["id"],
            )
            val index = args["afterOverallColumnIndex"]?.jsonPrimitive?.intOrNull?.plus(1)?.coerceIn(0, columns.size) ?: columns.size
            columns.add(index, column)
            views(table).forEach { (it["columnOrder"] as MutableList<Any?>) += linkedMapOf("columnId" to column["id"], "visibility" to true) }
            transactionNumber(page, table)
            column.toJson().toString()
        },
        "duplicateColumn" to { page, args ->
            val table = page.store.records("tables").getValue(args.string("tableId")!!)
            val columns = table["columns"] as MutableList<Record>
            val original = columns.first { it["id"] == args.string("columnId") }
            val copy = (original.toJson().toMutable() as Record).also { it["id"] = page.store.newId("fld"); it["name"] = "${original["name"]} copy" }
            columns.add(columns.indexOf(original) + 1, copy)
            if (args["shouldDuplicateCells"]?.jsonPrimitive?.content == "true") {
                (table["rows"] as List<Record>).forEach { row -> (row["cellValuesByColumnId"] as Record).let { it[copy["id"] as String] = it[original["id"]] } }
            }
            transactionNumber(page, table)
            page.proxy.triggerActiveTableAddNewColumn(table["id"] as String, copy.toJson().toString())
            views(table).forEach { view ->
                val order = view["columnOrder"] as MutableList<Record>
                val index = order.indexOfFirst { it["columnId"] == original["id"] } + 1
                order.add(index, linkedMapOf("columnId" to copy["id"], "visibility" to true))
                // Only the view on the page's screen has its fields loaded in the app.
                if (view["id"] == page.store.map("activeViewIdBySession")[page.session]) {
                    page.proxy.triggerActiveViewParentTableAddNewColumn(view["id"] as String, copy["id"] as String, true, index.toString())
                }
            }
            (table["rows"] as List<Record>).forEach { row ->
                (row["cellValuesByColumnId"] as Record)[copy["id"] as String]?.let { page.proxy.triggerReplaceCellValue(table["id"] as String, row["id"] as String, copy["id"] as String, it.toJson().toString()) }
            }
            null
        },
        "setColumnName" to columnOp { page, table, column, args ->
            val name = args.string("columnNewName")!!
            column["name"] = name
            page.proxy.triggerColumnNameChange(table["id"] as String, column["id"] as String, name)
        },
        "setColumnDescription" to columnOp { page, table, column, args ->
            column["description"] = args.string("columnNewDescription")
            page.proxy.triggerColumnDescriptionChange(table["id"] as String, column["id"] as String, column["description"] as String?)
        },
        "setColumnConfig" to columnOp { page, table, column, args -> configure(page, table, column, args) },
        "setColumnNameAndConfig" to columnOp { page, table, column, args ->
            column["name"] = args.string("newColumnName")
            configure(page, table, column, args)
            page.proxy.onColumnNameAndConfigChangeSentAndValidationSuccess(null, column["name"] as String)
        },
        "destroyColumn" to columnOp { page, table, column, _ ->
            val columnId = column["id"] as String
            (table["columns"] as MutableList<Record>).remove(column)
            (table["rows"] as List<Record>).forEach { (it["cellValuesByColumnId"] as Record).remove(columnId) }
            page.proxy.triggerActiveTableDestroyColumn(table["id"] as String, columnId)
            views(table).forEach { view ->
                (view["columnOrder"] as MutableList<Record>).removeIf { it["columnId"] == columnId }
                page.proxy.triggerActiveViewParentTableDestroyColumn(view["id"] as String, columnId)
            }
        },
    )

    /** A kanban stacks its rows by the view's first group level's column (or the table's first select column). */
    private fun groupColumnId(table: Record, view: Record): String = (view["groupLevelsCollection"] as List<Record>?)?.firstOrNull()?.get("columnId") as String?
        ?: (table["columns"] as List<Record>).first { it["type"] == "select" }["id"] as String

    /** An op on one field of a table. */
    private fun columnOp(change: (Page, Record, Record, JsonObject) -> Unit): (Page, JsonObject) -> String? = { page, args ->
        val table = page.store.records("tables").getValue(args.string("tableId")!!)
        change(page, table, (table["columns"] as List<Record>).first { it["id"] == args.string("columnId") }, args)
        transactionNumber(page, table)
        null
    }

    /** A field takes a new type, type options and default; cells that the new type can't hold are emptied. */
    private fun configure(page: Page, table: Record, column: Record, args: JsonObject) {
        val config = args["newColumnConfig"]!!.toMutable() as Record
        val oldType = column["type"]
        column["type"] = config["type"]
        column["displayType"] = config["type"]
        column["typeOptions"] = config["typeOptions"]
        column["default"] = config["default"]
        if (oldType != column["type"]) (table["rows"] as List<Record>).forEach { row ->
            val cells = row["cellValuesByColumnId"] as Record
            val value = cells[column["id"]]
            cells[column["id"] as String] = when (column["type"]) {
                "text", "multilineText", "email", "url", "phone" -> value?.let { if (it is List<*>) it.joinToString() else it.toString() }
                "number", "currency", "percent", "rating" -> value?.toString()?.toDoubleOrNull()
                "checkbox" -> value == true || value == "true"
                else -> null
            }
        }
        page.proxy.triggerColumnConfigChange(table["id"] as String, column.toJson().toString())
        if (oldType != column["type"]) (table["rows"] as List<Record>).forEach { row ->
            page.proxy.triggerReplaceCellValue(table["id"] as String, row["id"] as String, column["id"] as String, (row["cellValuesByColumnId"] as Record)[column["id"]].toJson().toString())
        }
    }

    /** A new view's sort settings, as the seed's views have them: none yet, applied as soon as one is added. */
    private fun newViewSorts() = linkedMapOf<String, Any?>("sortSet" to mutableListOf<Any?>(), "shouldAutoSort" to true)

    /** A new table with one text field and one grid view. */
    fun newTable(store: Store, applicationId: String, name: String, tableId: String = store.newId("tbl")): Record {
        val column = linkedMapOf<String, Any?>("id" to store.newId("fld"), "name" to "Name", "type" to "text", "displayType" to "text", "parentTableId" to tableId)
        val view = linkedMapOf<String, Any?>(
            "id" to store.newId("viw"), "tableId" to tableId, "name" to "Grid view", "type" to "grid", "isPartialView" to false,
            "columnOrder" to mutableListOf(linkedMapOf("columnId" to column["id"], "visibility" to true)), "webVisibleRowIds" to mutableListOf<Any?>(),
            "sorts" to newViewSorts(),
        )
        return linkedMapOf<String, Any?>(
            "id" to tableId, "name" to name, "applicationId" to applicationId, "primaryColumnId" to column["id"], "lastViewIdUsed" to view["id"],
            "views" to mutableListOf(view), "columns" to mutableListOf(column), "rows" to mutableListOf<Any?>(), "viewSections" to mutableListOf<Any?>(),
        ).also { store.records("tables")[tableId] = it }
    }

    /** The table's view sections, made when absent. */
    private fun sections(table: Record): MutableList<Record> = table.getOrPut("viewSections") { mutableListOf<Record>() } as MutableList<Record>

    /** An op on the signed-in user's pinned views, the table's section pinned for them; the page reports that section. */
    private fun pinOp(change: (MutableList<Any?>, String) -> Unit): (Page, JsonObject) -> String? = { page, args ->
        val table = page.store.records("tables").getValue(args.string("tableId")!!)
        val section = sections(table).firstOrNull { it["pinnedForUserId"] == page.userId }
            ?: linkedMapOf<String, Any?>("id" to page.store.newId("vsc"), "name" to "Pinned", "viewOrder" to mutableListOf<Any?>(), "pinnedForUserId" to page.userId)
                .also { sections(table).add(0, it) }
        change(section["viewOrder"] as MutableList<Any?>, args.string("viewId")!!)
        transactionNumber(page, table)
        page.proxy.triggerPinnedViewSectionChanged(table["id"] as String, section.toJson().toString())
        null
    }

    private fun viewOf(page: Page, args: JsonObject): Record =
        views(page.store.records("tables").getValue(args.string("tableId")!!)).first { it["id"] == args.string("viewId") }

    /** An op on a view's field order and visibility; the page reports the new order. */
    private fun columnsOp(change: (MutableList<Record>, JsonObject) -> Unit): (Page, JsonObject) -> String? = { page, args ->
        val view = viewOf(page, args)
        change(view["columnOrder"] as MutableList<Record>, args)
        page.proxy.triggerReorderActiveViewColumns(view["id"] as String, view["columnOrder"].toJson().toString())
        null
    }

    /** An op on a calendar's date fields; the page reports them with the changed view, its rows grouped by them. */
    private fun dateRangesOp(change: (MutableList<Any?>, JsonObject) -> Unit): (Page, JsonObject) -> String? = { page, args ->
        val table = page.store.records("tables").getValue(args.string("tableId")!!)
        val view = views(table).first { it["id"] == args.string("viewId") }
        val ranges = (view["dateColumnRanges"] as MutableList<Any?>?) ?: mutableListOf<Any?>().also { view["dateColumnRanges"] = it }
        change(ranges, args)
        view["dateColumnRangeCount"] = ranges.size
        view["hasMultipleDateColumnRanges"] = ranges.size > 1
        page.proxy.triggerDateColumnRangesChanged(view["id"] as String, ranges.toJson().toString(), viewResponse(table, view).toJson().toString())
        null
    }

    /** A summary function over a field's cells in the view. */
    private fun summary(function: String, cells: List<Any?>): Any? {
        val numbers = cells.filterIsInstance<Number>().map { it.toDouble() }
        val filled = cells.filter { it != null && it != "" && it != false && it != emptyList<Any>() }
        val percent = { part: Int -> if (cells.isEmpty()) 0.0 else 100.0 * part / cells.size }
        return when (function) {
            "sum" -> numbers.sum()
            "average" -> numbers.average().takeUnless { it.isNaN() }
            "median" -> numbers.sorted().let { if (it.isEmpty()) null else (it[(it.size - 1) / 2] + it[it.size / 2]) / 2 }
            "min" -> numbers.minOrNull()
            "max" -> numbers.maxOrNull()
            "range" -> numbers.maxOrNull()?.minus(numbers.min())
            "count" -> filled.size.toDouble()
            "countBlank" -> (cells.size - filled.size).toDouble()
            "countUnique" -> filled.distinct().size.toDouble()
            "percentFilled" -> percent(filled.size)
            "percentEmpty" -> percent(cells.size - filled.size)
            "percentUnique" -> percent(filled.distinct().size)
            else -> null
        }
    }

    /** An op on one view's settings: [change] alters the stored view, then the page reports its filters and rows (a sort the app applied itself is not echoed back). */
    private fun viewOp(change: (Record, JsonObject) -> Unit): (Page, JsonObject) -> String? = { page, args ->
        val table = page.store.records("tables").getValue(args.string("tableId")!!)
        val view = views(table).first { it["id"] == args.string("viewId") }
        change(view, args)
        transactionNumber(page, table)
        val viewId = view["id"] as String
        page.proxy.triggerActiveViewFiltersUpdated(viewId, filterConfig(view).toJson().toString(), true)
        view["webVisibleRowIds"] = visibleRowIds(table, view)
        page.proxy.triggerActiveViewRowOrderUpdated(viewResponse(table, view).toJson().toString())
        null
    }

    private fun filterConfig(view: Record): Record = view["filterConfig"] as Record? ?: linkedMapOf<String, Any?>("conjunction" to "and", "filterSet" to mutableListOf<Any?>()).also { view["filterConfig"] = it }

    /** The filters at the top of the view, or in the group [parentId]. */
    private fun filterList(view: Record, parentId: String?): MutableList<Any?> =
        (parentId?.let { findFilter(view, it).second } ?: filterConfig(view))["filterSet"] as MutableList<Any?>

    /** A filter anywhere in the view's filters, with the list that holds it. */
    private fun findFilter(view: Record, filterId: String, list: MutableList<Any?> = filterList(view, null)): Pair<MutableList<Any?>, Record> =
        list.map { it as Record }.firstNotNullOfOrNull { filter ->
            if (filter["id"] == filterId) list to filter else (filter["filterSet"] as MutableList<Any?>?)?.let { runCatching { findFilter(view, filterId, it) }.getOrNull() }
        } ?: throw NoSuchElementException(filterId)

    /** The rows that the view's filters let through, in its order, sorted by its sorts when they sort automatically. */
    fun visibleRowIds(table: Record, view: Record): MutableList<Any?> {
        val rows = (table["rows"] as List<Record>).associateBy { it["id"] }
        val order = (view["webVisibleRowIds"].orEmptyList() + rows.keys).distinct().mapNotNull { rows[it] }
        val shown = order.filter { matches(it["cellValuesByColumnId"] as Record, filterConfig(view)) }
        // Rows are ordered by the view's group levels first, then by its sorts.
        val groups = view["groupLevelsCollection"].orEmptyList().map { mapOf("columnId" to (it as Record)["columnId"], "ascending" to (it["order"] != "descending")) }
        val sorts = groups + (view["sorts"] as Record?)?.takeIf { it["shouldAutoSort"] != false }?.get("sortSet").orEmptyList().map { it as Record }
        val sorted = sorts.reversed().fold(shown) { list, sort ->
            val key = { row: Record -> sortKey((row["cellValuesByColumnId"] as Record)[sort["columnId"]]) }
            // Empty cells stay last either way.
            list.sortedWith { a, b ->
                val (x, y) = key(a) to key(b)
                when {
                    x == null || y == null -> (x == null).compareTo(y == null)
                    x is Double && y is Double -> if (sort["ascending"] == false) y.compareTo(x) else x.compareTo(y)
                    else -> if (sort["ascending"] == false) y.toString().compareTo(x.toString()) else x.toString().compareTo(y.toString())
                }
            }
        }
        return sorted.mapTo(mutableListOf()) { it["id"] }
    }

    private fun sortKey(value: Any?): Any? = when (value) {
        null, "" -> null
        is Number -> value.toDouble()
        is List<*> -> value.joinToString()
        else -> value.toString().lowercase()
    }

    /** One filter, or a group of them, applied to a row's cells. */
    fun matches(cells: Record, filter: Record): Boolean {
        val set = filter["filterSet"] as List<Record>?
        if (set != null) {
            return if (filter["conjunction"] == "or") set.isEmpty() || set.any { matches(cells, it) } else set.all { matches(cells, it) }
        }
        val cell = cells[filter["columnId"]]
        val value = filter["value"]
        val text = (if (cell is List<*>) cell.joinToString() else cell?.toString()).orEmpty()
        val isEmpty = cell == null || text.isEmpty() || cell == false
        // A condition without a value lets every row through, as an unfinished condition does.
        if (value == null && filter["operator"] !in setOf("isEmpty", "isNotEmpty")) return true
        val number = (cell as? Number)?.toDouble()
        val target = value.toString().toDoubleOrNull()
        return when (filter["operator"]) {
            "isEmpty" -> isEmpty
            "isNotEmpty" -> !isEmpty
            "=" -> if (number != null && target != null) number == target else text.equals(value.toString(), ignoreCase = true)
            "!=" -> !(if (number != null && target != null) number == target else text.equals(value.toString(), ignoreCase = true))
            "<" -> number != null && target != null && number < target
            ">" -> number != null && target != null && number > target
            "<=" -> number != null && target != null && number <= target
            ">=" -> number != null && target != null && number >= target
            "contains" -> text.contains(value.toString(), ignoreCase = true)
            "doesNotContain" -> !text.contains(value.toString(), ignoreCase = true)
            "|", "isAnyOf" -> (value as? List<*> ?: listOf(value)).any { it in (cell as? List<*> ?: listOf(cell)) }
            "isNoneOf" -> (value as? List<*> ?: listOf(value)).none { it in (cell as? List<*> ?: listOf(cell)) }
            "&" -> (value as? List<*> ?: listOf(value)).all { it in (cell as? List<*> ?: listOf(cell)) }
            else -> true
        }
    }

    /** The base's tables in its visible order. */
    fun tables(store: Store, application: Record): List<Record> {
        val tables = store.records("tables").values.filter { it["applicationId"] == application["id"] }
        val order = (application["visibleTableOrder"] as List<*>?).orEmpty()
        return tables.sortedBy { order.indexOf(it["id"]).let { i -> if (i < 0) Int.MAX_VALUE else i } }
    }

    fun views(table: Record): List<Record> = table["views"] as List<Record>

    /** Each change moves the base's transaction number on. */
    private fun transactionNumber(application: Record): Long = (application["transactionNumber"] as Long?) ?: 1L

    fun transactionNumber(page: Page, table: Record): Long {
        // A template's tables (its preview loads them) belong to no base of the store.
        val application = page.store.records("applications")[table["applicationId"]] ?: return 1L
        return (transactionNumber(application) + 1).also { application["transactionNumber"] = it }
    }

    /** A table's schema as the read route gives it (ApiApplicationReadTableSchema). */
    fun schema(table: Record, userId: String): Record = linkedMapOf(
        "id" to table["id"],
        "name" to table["name"],
        "primaryColumnId" to table["primaryColumnId"],
        "columns" to (table["columns"] as List<Record>).map { column ->
            column.filterKeys { it in setOf("id", "name", "type", "description", "default", "typeOptions") }.filterValues { it != null }
        },
        "meaningfulColumnOrder" to (table["columns"] as List<Record>).map { linkedMapOf("columnId" to it["id"], "visibility" to true) },
        "views" to views(table).map { view ->
            view.filterKeys { it in setOf("id", "name", "type", "personalForUserId", "description") }.filterValues { it != null }
        },
        "viewSectionsById" to (table["viewSections"] as List<Record>?).orEmpty().associate { section ->
            section["id"] as String to mapOf("pinnedForUserId" to null) + section + mapOf("createdByUserId" to (section["createdByUserId"] ?: userId))
        },
        "description" to table["description"],
    ).filterValues { it != null }.toMutableMap()

    private fun askedViews(call: Call): List<String> =
        (call.params["includeDataForViewIds"] as? JsonArray).orEmpty().map { it.jsonPrimitive.content }

    /** A table's rows and views as the read route gives them (ApiTableReadData): the views asked for, else the one last used. */
    private fun tableData(table: Record, viewIds: List<String>): Record = linkedMapOf(
        "id" to table["id"],
        "rows" to (table["rows"] as List<Record>).map { row ->
            linkedMapOf("id" to row["id"], "createdTime" to (row["createdTime"] ?: "2026-01-05T09:00:00.000Z"), "cellValuesByColumnId" to row["cellValuesByColumnId"])
        },
        "viewDatas" to views(table).filter { it["id"] in viewIds.ifEmpty { listOf(table["lastViewIdUsed"] ?: views(table).first()["id"]) } }.map { view ->
            val cover = linkedMapOf("coverColumnId" to view["coverColumnId"], "coverFitType" to view["coverFitType"]).filterValues { it != null }
            linkedMapOf(
                "id" to view["id"],
                "frozenColumnCount" to (view["frozenColumnCount"] ?: 0),
                "columnOrder" to view["columnOrder"],
                "filters" to view["filterConfig"],
                "lastSortsApplied" to (view["sorts"] as Record?)?.let { it + mapOf("appliedTime" to "2026-01-05T09:00:00.000Z") },
                "groupLevels" to view["groupLevelsCollection"],
                "metadata" to linkedMapOf(
                    (view["type"] as String) to if (view["type"] == "calendar") mapOf("dateColumnRanges" to view["dateColumnRanges"].orEmptyList()) else cover,
                ).takeIf { view["type"] in setOf("gallery", "kanban", "calendar") },
                "description" to view["description"],
                "rowOrder" to view["webVisibleRowIds"].orEmptyList().map { linkedMapOf("rowId" to it, "visibility" to true) },
            ).filterValues { it != null }
        },
        "lastViewIdUsed" to table["lastViewIdUsed"],
    ).filterValues { it != null }.toMutableMap()

    /** A view with its visible rows in order and their group paths (AirtableViewResponse), as the page reports a changed row order. */
    fun viewResponse(table: Record, view: Record): Record {
        val rowIds = view["webVisibleRowIds"].orEmptyList()
        val rows = (table["rows"] as List<Record>).associateBy { it["id"] }
        // A calendar's rows are grouped by its date fields: the app reads each row's dates from its group path.
        val levels = if (view["type"] != "calendar") view["groupLevelsCollection"] else view["dateColumnRanges"].orEmptyList()
            .flatMap { listOf((it as Record)["startColumnId"], it["endColumnId"]) }.filterNotNull().distinct().map { linkedMapOf("id" to "glv$it", "columnId" to it, "order" to "ascending") }
        return linkedMapOf(
            "id" to view["id"], "tableId" to table["id"], "name" to view["name"], "type" to view["type"],
            "columnOrder" to view["columnOrder"], "sorts" to view["sorts"], "filters" to view["filterConfig"],
            "groupLevelsCollection" to levels, "frozenColumnCount" to (view["frozenColumnCount"] ?: 0), "dateColumnRanges" to view["dateColumnRanges"],
            "dateColumnRangeCount" to view["dateColumnRangeCount"], "visibleRowIds" to rowIds, "visibleIndicesById" to rowIds.withIndex().associate { (i, id) -> id as String to i },
            "visibleRows" to rowIds.mapNotNull { rows[it] }, "isPartialView" to false,
            "groupPathsByRowId" to levels.orEmptyList().takeIf { it.isNotEmpty() }?.let { levels ->
                rowIds.associate { id -> id as String to levels.map { (rows[id]?.get("cellValuesByColumnId") as Record?)?.get((it as Record)["columnId"]) } }
            },
        ).filterValues { it != null }.toMutableMap()
    }

    private fun Any?.orEmptyList(): List<Any?> = (this as List<Any?>?).orEmpty()

    fun JsonObject.string(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it.isString }?.content
}
