/*
 * The stand-in service's home screen routes and ops (see StandIn.kt): the bases, workspaces and interfaces that the
 * signed-in user sees, their recently viewed items and favorites; creating, cloning, moving, renaming and destroying
 * bases and workspaces (a clone copies the tables); the template gallery and cloning a template with its tables. Each
 * change is made in the store and pushed to the open pages of the users who see it, as the service pushes it to every
 * client. Test class path only.
 */
package standin

import com.telsavik.airtable.lib.kotlinxjson.jsonInstance
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonPrimitive

object HomeArea : Area {
    override val routes = mapOf<String, (Call) -> Reply>(
        "GET /v0.3/user/{}/listApplicationsAndPageBundlesForDisplay" to { call ->
            ownUser(call) {
                val session = SessionArea.mobileSession(call.store(), call.userId!!, "")
                val applications = session["applicationRecordsById"] as Map<*, *>
                Reply.ok(
                    linkedMapOf(
                        "applicationRecordById" to applications.mapValues { (_, it) -> applicationForDisplay(it as Record, call.userId!!) },
                        "workspaceRecordById" to (session["workspaceRecordsById"] as Map<*, *>).mapValues { (_, it) ->
                            (it as Record).filterKeys { key -> key in setOf("id", "name", "visibleApplicationOrder") }
                        },
                        "pageBundles" to call.store().records("pageBundles").values.filter { it["applicationId"] in applications }
                            .map { it.filterKeys { key -> key in PAGE_BUNDLE_FIELDS } },
                    ).toJson(),
                )
            }
        },
        "GET /v0.3/user/{}/getMostRecentlyViewed" to { call ->
            ownUser(call) {
                val recents = call.store().map("recents", call.userId!!)
                Reply.ok(
                    linkedMapOf(
                        "recentlyViewedApplicationIdsAndTimestamps" to (recents["applications"] ?: emptyList<Any>()),
                        "recentlyViewedApplicationScopedPageBundleIdsAndTimestamps" to (recents["pageBundles"] ?: emptyList<Any>()),
                    ).toJson(),
                )
            }
        },
        "GET /v0.3/user/{}/getFavorites" to { call ->
            ownUser(call) { Reply.ok(favorites(call.store(), call.userId!!).toJson()) }
        },
        "POST /v0.3/user/{}/addFavorite" to { call ->
            ownUser(call) {
                val list = favorites(call.store(), call.userId!!)["favorites"] as MutableList<Any?>
                if (list.none { favoriteKey(it) == favoriteKey(call.params) }) {
                    list += linkedMapOf("type" to call.params.string("type"), "id" to call.params["id"].toJson().let { (it as? JsonPrimitive)?.content ?: it }, "createdTimestamp" to java.time.Instant.now().toString())
                }
                Reply.ok(favorites(call.store(), call.userId!!).toJson())
            }
        },
        "POST /v0.3/user/{}/removeFavorite" to { call ->
            ownUser(call) {
                (favorites(call.store(), call.userId!!)["favorites"] as MutableList<Any?>).removeAll { favoriteKey(it) == favoriteKey(call.params) }
                Reply.ok(favorites(call.store(), call.userId!!).toJson())
            }
        },
        "POST /v0.3/user/{}/addMostRecentlyViewedApplication" to { call ->
            ownUser(call) {
                val recents = call.store().map("recents", call.userId!!).getOrPut("applications") { mutableListOf<Any?>() } as MutableList<Any?>
                val applicationId = call.params.string("applicationId")
                recents.removeAll { (it as Map<*, *>)["applicationId"] == applicationId }
                recents.add(0, linkedMapOf("applicationId" to applicationId, "timestamp" to java.time.Instant.now().toString()))
                Reply.ok(JsonObject(emptyMap()))
            }
        },
        "GET /v0.3/mobileTemplatesMetadata" to { call ->
            val categories = call.store().root["templateCategories"] as List<*>
            fun group(name: String) = categories.map { it as Map<*, *> }.filter { it["group"] == name }.map { it - "group" }
            Reply(
                200,
                linkedMapOf(
                    "templateMetadataById" to call.store().records("templates"),
                    "categoryGroups" to linkedMapOf(
                        "featuredCategory" to group("featured").firstOrNull(),
                        "newUserCategory" to group("newUser").firstOrNull(),
                        "galleryCategories" to group("gallery"),
                    ),
                ).toJson().toString(),
            )
        },
        "POST /v0.3/workspace/{}/create" to { call ->
            val store = call.store()
            val userId = call.userId!!
            val workspace: Record = linkedMapOf(
                "id" to call.args[0], "name" to call.params.string("name"), "visibleApplicationOrder" to mutableListOf<Any?>(),
                "collaborators" to mutableListOf<Any?>(linkedMapOf("type" to "individual", "userId" to userId, "permissionLevel" to "owner")),
            )
            store.records("workspaces")[call.args[0]] = workspace
            (store.records("users").getValue(userId).getOrPut("visibleWorkspaceOrder") { mutableListOf<Any?>() } as MutableList<Any?>).add(0, call.args[0])
            Page.push(store, listOf(userId)) { it.proxy.triggerAddNewEmptyWorkspace(workspace.toJson().toString()) }
            Reply.ok(JsonObject(emptyMap()))
        },
        "POST /v0.3/workspace/{}/updateName" to { call ->
            withWorkspace(call, "create") { workspace ->
                val oldName = workspace["name"] as String
                workspace["name"] = call.params.string("name")
                Page.push(call.store(), members(call.store(), workspace)) { it.proxy.triggerWorkspaceNameChange(call.args[0], workspace["name"] as String, oldName) }
                Reply.ok(JsonObject(emptyMap()))
            }
        },
        "POST /v0.3/workspace/{}/moveApplication" to { call ->
            withWorkspace(call, "create") { from ->
                val target = call.store().records("workspaces")[call.params.string("targetWorkspaceId")]
                val application = call.store().records("applications")[call.params.string("applicationId")]
                if (target == null || application == null || application["workspaceId"] != from["id"] || !can(call.store(), target, call.userId!!, "create")) {
                    Reply(422, StandIn.error("INVALID_REQUEST"))
                } else {
                    move(application, from, target, call.params["targetIndex"]?.jsonPrimitive?.content?.toIntOrNull())
                    Reply.ok(JsonObject(emptyMap()))
                }
            }
        },
        "POST /v0.3/workspace/{}/addApplicationAsClone" to { call ->
            withWorkspace(call, "create") { workspace ->
                val source = call.store().records("applications")[call.params.string("applicationIdToClone")]
                if (source == null) Reply(404, StandIn.error("NOT_FOUND")) else {
                    val clone = addApplication(call.store(), workspace, source["name"].toString() + " copy", source["color"] as String?, source["icon"] as String?)
                    clone["description"] = source["description"]
                    clone["visibleTableOrder"] = copyTables(call.store(), source["visibleTableOrder"] as List<*>? ?: emptyList<Any>(), clone["id"], call.params["shouldDuplicateRows"]?.jsonPrimitive?.booleanOrNull == true)
                    Reply.ok(JsonPrimitive(clone["id"] as String))
                }
            }
        },
        "POST /v0.3/workspace/{}/addApplicationAsTemplateClone" to { call ->
            withWorkspace(call, "create") { workspace ->
                cloneTemplate(call.store(), workspace, call.params.string("templateId"))?.let { Reply.ok(JsonPrimitive(it["id"] as String)) }
                    ?: Reply(404, StandIn.error("NOT_FOUND"))
            }
        },
        "POST /v0.3/application/{}/create" to { call ->
            val workspace = call.store().records("workspaces")[call.params.string("workspaceId")]
            if (workspace == null || !can(call.store(), workspace, call.userId!!, "create")) Reply(403, StandIn.error("FORBIDDEN")) else {
                // A new base opens on its first table (ApplicationActivity shows a table), so it holds one empty table.
                val application = addApplication(call.store(), workspace, call.params.string("name"), call.params.string("color"), null, call.args[0])
                (application["visibleTableOrder"] as MutableList<Any?>) += BaseArea.newTable(call.store(), call.args[0], "Table 1")["id"]
                Reply.ok(JsonObject(emptyMap()))
            }
        },
        "POST /v0.3/application/{}/updateName" to { call -> updateApplication(call, "name") { page, id, value -> page.proxy.triggerApplicationNameChange(id, value!!) } },
        "POST /v0.3/application/{}/updateColor" to { call -> updateApplication(call, "color") { page, id, value -> page.proxy.triggerApplicationColorChange(id, value!!) } },
        "POST /v0.3/application/{}/updateIcon" to { call -> updateApplication(call, "icon") { page, id, value -> page.proxy.triggerApplicationIconChange(id, value) } },
        "POST /v0.3/application/{}/updateDescription" to { call ->
            updateApplication(call, "description") { page, id, value -> page.proxy.triggerApplicationDescriptionChange(id, value) }
        },
        "POST /v0.3/page/{}/destroy" to { call ->
            call.store().records("pages").remove(call.args[0])
            // Any caller can destroy any page here, because no rights are checked. The service
            // checks the caller's rights on the base before it deletes a page.
            Reply.ok(JsonObject(emptyMap()))
        },
        "POST /v0.3/pageBundle/{}/publish" to { call ->
            call.store().records("pageBundles")[call.args[0]]?.putIfAbsent("firstPagePublishedTime", java.time.Instant.now().toString())
            Reply.ok(JsonObject(emptyMap()))
        },
        "POST /v0.3/application/{}/destroy" to { call ->
            call.store().records("applications")[call.args[0]]?.let { destroyApplication(call.store(), it) }
            // Any caller can delete a base here, with no check of their level on the workspace. In
            // the service, only a user with creator or owner rights on the base can delete it.
            Reply.ok(JsonObject(emptyMap()))
        },
    )

    override val ops = mapOf<String, (Page, JsonObject) -> String?>(
        // A base dragged in the Browse list, within or between workspaces where the user may create: the page reports each
        // workspace's new order to the users who see it (the app then moves the base itself).
        "moveApplicationFromUser" to { page, args ->
            val workspaces = page.store.records("workspaces")
            val (from, target) = workspaces.getValue(args.string("fromWorkspaceId")) to workspaces.getValue(args.string("targetWorkspaceId"))
            val application = page.store.records("applications").getValue(args.string("applicationId"))
            if (application["workspaceId"] == from["id"] && listOf(from, target).all { can(page.store, it, page.userId, "create") }) {
                move(application, from, target, args["dropTargetIndex"]?.jsonPrimitive?.content?.toIntOrNull())
                setOf(from, target).forEach { workspace ->
                    Page.push(page.store, members(page.store, workspace)) {
                        it.proxy.triggerReorderApplicationsWithinWorkspace(workspace["id"] as String, workspace["visibleApplicationOrder"].toJson().toString())
                    }
                }
            }
            null
        },
        "addNewEmptyApplication" to { page, args ->
            val workspace = page.store.records("workspaces").getValue(args.string("workspaceId"))
            val application = addApplication(page.store, workspace, args.string("applicationName"), "blue", null)
            page.proxy.onNewEmptyApplicationAddedSuccess(workspace["id"] as String, application["id"] as String, application.toJson().toString(), args.requestId())
            null
        },
        "addNewApplicationAsTemplateClone" to { page, args ->
            val workspace = page.store.records("workspaces").getValue(args.string("workspaceId"))
            cloneTemplate(page.store, workspace, args.string("templateId"))?.let { application ->
                page.proxy.triggerAddNewApplication(workspace["id"] as String, application.toJson().toString(), "", "")
                page.proxy.onNewApplicationFromTemplateSuccess(workspace["id"] as String, application["id"] as String, args.requestId())
            }
            null
        },
        "destroyApplication" to { page, args ->
            page.store.records("applications")[args.string("applicationId")]?.let { destroyApplication(page.store, it) }
            null
        },
        "destroyWorkspace" to { page, args ->
            page.store.records("workspaces").remove(args.string("workspaceId"))?.let { workspace ->
                (workspace["visibleApplicationOrder"] as List<*>).forEach { page.store.records("applications").remove(it) }
                // Any page's user can destroy a workspace here. In the service, only a workspace
                // owner can delete a workspace.
                page.store.records("users").values.forEach { (it["visibleWorkspaceOrder"] as MutableList<Any?>?)?.remove(workspace["id"]) }
                Page.push(page.store, members(page.store, workspace) - page.userId) { it.proxy.triggerDestroyWorkspace(workspace["id"] as String) }
            }
            null
        },
    )

    private fun JsonObject.string(key: String): String = getValue(key).jsonPrimitive.content

    private fun JsonObject.requestId(): String? = (get("requestId") as? JsonPrimitive)?.content?.takeIf { it != "null" }

    private fun favoriteKey(favorite: Any?): String = favorite.toJson().let { (it as JsonObject)["type"].toString() + it["id"].toString() }

    /** The users who see a workspace: its collaborators. */
    private fun move(application: Record, from: Record, target: Record, index: Int?) {
        (from["visibleApplicationOrder"] as MutableList<Any?>).remove(application["id"])
        val order = target["visibleApplicationOrder"] as MutableList<Any?>
        order.add((index ?: order.size).coerceIn(0, order.size), application["id"])
        application["workspaceId"] = target["id"]
    }

    private fun members(store: Store, workspace: Record): List<Any?> =
        (workspace["collaborators"] as List<*>? ?: emptyList<Any>()).map { (it as Map<*, *>)["userId"] }

    private val LEVELS = listOf("read", "comment", "edit", "create", "owner")

    private fun can(store: Store, workspace: Record, userId: String, level: String): Boolean =
        (workspace["collaborators"] as List<*>? ?: emptyList<Any>()).map { it as Map<*, *> }.firstOrNull { it["userId"] == userId }
            ?.let { LEVELS.indexOf(it["permissionLevel"]) >= LEVELS.indexOf(level) } == true

    /** A route under workspace/{workspaceId}/ that needs [level] on it. */
    private fun withWorkspace(call: Call, level: String, answer: (Record) -> Reply): Reply {
        val workspace = call.store().records("workspaces")[call.args[0]] ?: return Reply(404, StandIn.error("NOT_FOUND"))
        return if (can(call.store(), workspace, call.userId!!, level)) answer(workspace) else Reply(403, StandIn.error("FORBIDDEN"))
    }

    /** Sets one field of a base that the user may edit and pushes it to the other users who see the base. */
    private fun updateApplication(call: Call, field: String, push: (Page, String, String?) -> Unit): Reply {
        val application = call.store().records("applications")[call.args[0]] ?: return Reply(404, StandIn.error("NOT_FOUND"))
        val workspace = call.store().records("workspaces").getValue(application["workspaceId"] as String)
        if (!can(call.store(), workspace, call.userId!!, "create")) return Reply(403, StandIn.error("FORBIDDEN"))
        application[field] = (call.params[field] as? JsonPrimitive)?.content
        Page.push(call.store(), members(call.store(), workspace) - call.userId) { push(it, call.args[0], application[field] as String?) }
        return Reply.ok(JsonObject(emptyMap()))
    }

    private fun addApplication(store: Store, workspace: Record, name: String, color: String?, icon: String?, id: String = store.newId("app")): Record {
        val application: Record = linkedMapOf(
            "id" to id, "name" to name, "workspaceId" to workspace["id"], "color" to (color ?: "blue"), "icon" to icon,
            "createdTime" to java.time.Instant.now().toString(), "visibleTableOrder" to mutableListOf<Any?>(), "collaborators" to mutableListOf<Any?>(),
        )
        store.records("applications")[id] = application
        (workspace["visibleApplicationOrder"] as MutableList<Any?>).add(id)
        return application
    }

    /**
     * Copies of the tables [tableIds] in the base [applicationId], as duplicating a base makes them: the tables, their
     * views, fields and rows get new ids wherever the copies name them (the store finds a row or field by its id alone);
     * rows only when [withRows]. The copies' ids, in order.
     */
    private fun copyTables(store: Store, tableIds: List<*>, applicationId: Any?, withRows: Boolean): MutableList<Any?> {
        val tables = tableIds.mapNotNull { store.records("tables")[it] }
        val ids = tables.flatMap { listOf(it) + BaseArea.views(it) + (it["columns"] as List<Record>) + (it["rows"] as List<Record>?).orEmpty() }
            .associate { it["id"] as String to store.newId((it["id"] as String).take(3)) }
        return tables.mapTo(mutableListOf()) { table ->
            val text = ids.entries.fold(table.toJson().toString()) { json, (id, newId) -> json.replace("\"$id\"", "\"$newId\"") }
            val copy = (jsonInstance.parseToJsonElement(text).toMutable() as Record).apply {
                if ("applicationId" in this) put("applicationId", applicationId)
                if (!withRows) keys.filter { it.startsWith("row") }.forEach { remove(it) }
            }
            store.records("tables")[copy["id"] as String] = copy
            copy["id"]
        }
    }

    /** A new base in [workspace] from the template's shared base: its name, colour, icon, description, tables with their rows, interfaces and their pages. */
    private fun cloneTemplate(store: Store, workspace: Record, templateId: String): Record? {
        val shared = store.records("templates")[templateId]?.get("sharedApplicationRecord") as Map<*, *>? ?: return null
        val clone = addApplication(store, workspace, shared["name"] as String, shared["color"] as String?, shared["icon"] as String?)
            .apply { put("description", shared["description"]) }
        clone["visibleTableOrder"] = copyTables(store, shared["visibleTableOrder"] as List<*>? ?: emptyList<Any>(), clone["id"], withRows = true)
        store.records("pageBundles").values.filter { it["applicationId"] == shared["id"] }.forEach { bundle ->
            val bundleId = store.newId("pbd")
            store.records("pageBundles")[bundleId] = (bundle.toJson().toMutable() as Record).apply { put("id", bundleId); put("applicationId", clone["id"]); remove("firstPagePublishedTime") }
            store.records("pages").values.filter { it["pageBundleId"] == bundle["id"] }.forEach { page ->
                val pageId = store.newId("pag")
                store.records("pages")[pageId] = (page.toJson().toMutable() as Record).apply { put("id", pageId); put("applicationId", clone["id"]); put("pageBundleId", bundleId) }
            }
        }
        return clone
    }

    /** Destroys a base and tells every open page of the users who see it, the deleting one's too (its model fires the change). */
    private fun destroyApplication(store: Store, application: Record) {
        store.records("applications").remove(application["id"])
        store.records("workspaces")[application["workspaceId"]]?.let { workspace ->
            (workspace["visibleApplicationOrder"] as MutableList<Any?>).remove(application["id"])
            Page.push(store, members(store, workspace)) { it.proxy.triggerDestroyApplication(application["id"] as String) }
        }
        store.map("favorites").values.forEach { (it as MutableList<Any?>).removeAll { favorite -> (favorite as Map<*, *>)["id"] == application["id"] } }
        store.map("recents").values.forEach { ((it as Map<*, *>)["applications"] as MutableList<Any?>?)?.removeAll { recent -> (recent as Map<*, *>)["applicationId"] == application["id"] } }
    }

    /** A route under user/{userId}/ answers only that user. */
    fun ownUser(call: Call, answer: () -> Reply): Reply =
        if (call.args.first() == call.userId) answer() else Reply(403, StandIn.error("FORBIDDEN"))

    fun favorites(store: Store, userId: String): Record =
        linkedMapOf("sortOrder" to "DEFAULT", "favorites" to store.map("favorites").getOrPut(userId) { mutableListOf<Any?>() })

    private fun applicationForDisplay(application: Record, userId: String): Record {
        val workspace = StandIn.store.records("workspaces")[application["workspaceId"]]
        val permission = (application["collaborators"] as List<*>? ?: emptyList<Any>()).plus(workspace?.get("collaborators") as List<*>? ?: emptyList<Any>())
            .map { it as Map<*, *> }.firstOrNull { it["userId"] == userId }?.get("permissionLevel")
        return linkedMapOf(
            "id" to application["id"],
            "createdTime" to application["createdTime"],
            "color" to application["color"],
            "name" to application["name"],
            "icon" to application["icon"],
            "workspaceId" to application["workspaceId"],
            "currentUserEffectivePermissionLevel" to permission,
        ).filterValues { it != null }.toMutableMap()
    }

    private val PAGE_BUNDLE_FIELDS = setOf("id", "createdTime", "applicationId", "color", "icon", "name", "firstPagePublishedTime")
}
