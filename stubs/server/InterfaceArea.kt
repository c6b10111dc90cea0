/*
 * The stand-in service's notifications, collaborators and interfaces (see StandIn.kt): the signed-in user's
 * notifications (fetched a page at a time, marked seen and read, and the push message that one of them sends),
 * the collaborators of a base or a workspace (read for the share dialog, invited by e-mail, their permission
 * changed, unshared; a base's invite links created), and the base's interfaces (page bundles, their pages and each
 * page's published layout of elements; who they are shared with), computed from and changed in the
 * store. Test class path only.
 */
package standin

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object InterfaceArea : Area {
    /** How many notifications one fetch answers. */
    private const val NOTIFICATIONS_PAGE_SIZE = 10

    override val routes = mapOf<String, (Call) -> Reply>(
        "POST /v0.3/notifications/markAllAsRead" to { call ->
            notificationsOf(call.store(), call.userId!!).forEach { it["isRead"] = true }
            Reply.ok(JsonObject(emptyMap()))
        },
        "GET /v0.3/application/{}/readCollaboratorsForUnifiedShareDialog" to { call ->
            shared(call, "applications") { Reply.ok(shareDialog(call.store(), it).toJson()) }
        },
        "GET /v0.3/workspace/{}/readCollaboratorsForUnifiedShareDialog" to { call ->
            shared(call, "workspaces") { Reply.ok(shareDialog(call.store(), it).toJson()) }
        },
        "POST /v0.3/application/{}/multiShareAndInvite" to { call -> shared(call, "applications") { invite(call, "applications", it) } },
        "POST /v0.3/workspace/{}/multiShareAndInvite" to { call -> shared(call, "workspaces") { invite(call, "workspaces", it) } },
        "GET /v0.3/application/{}/readForPages" to { call -> shared(call, "applications") { Reply.ok(readForPages(call.store(), it, call.params, call.userId!!).toJson()) } },
        // The base's scaffolding check before its interface opens: no error for one who sees the base (unwrapped).
        "GET /v0.3/{}/getApplicationScaffoldingData" to { call -> shared(call, "applications") { Reply(200, "{}") } },
        "POST /v0.3/user/{}/addMostRecentlyViewedPageBundle" to { call ->
            HomeArea.ownUser(call) {
                @Suppress("UNCHECKED_CAST")
                val recents = call.store().map("recents", call.userId!!).getOrPut("pageBundles") { mutableListOf<Any?>() } as MutableList<Any?>
                val key = linkedMapOf("id" to call.params.string("pageBundleId"), "applicationId" to call.params.string("applicationId"))
                recents.removeAll { (it as Map<*, *>)["applicationScopedPageBundleId"] == key }
                recents.add(0, linkedMapOf("applicationScopedPageBundleId" to key, "timestamp" to java.time.Instant.now().toString()))
                Reply.ok(JsonObject(emptyMap()))
            }
        },
        "POST /v0.3/application/{}/readQueries" to { call -> shared(call, "applications") { Reply.ok(readQueries(call.store(), it, call.params).toJson()) } },
        "POST /v0.3/table/{}/updateCells" to { call -> updateCells(call) },
        "POST /v0.3/application/{}/bulkManagePageBundlePermissions" to { call -> shared(call, "applications") { shareInterfaces(call, it) } },
        "GET /v0.3/application/{}/readSharingInfo" to { call -> shared(call, "applications") { Reply.ok(sharingInfo(call.store(), it).toJson()) } },
        "POST /v0.3/application/{}/unshare" to { call -> shared(call, "applications") { unshare(call, "applications", it) } },
        "POST /v0.3/workspace/{}/unshare" to { call -> shared(call, "workspaces") { unshare(call, "workspaces", it) } },
    )

    override val ops = mapOf<String, (Page, JsonObject) -> String?>(
        "fetchRecentNotificationsThenMarkAllAsSeen" to { page, _ ->
            val notifications = notificationsOf(page.store, page.userId)
            page.proxy.receiveNotificationsData(notificationsPage(notifications, 0))
            notifications.forEach { it["isSeen"] = true }
            page.proxy.onUnseenNotificationCountChanged(0)
            null
        },
        "fetchMoreNotifications" to { page, args ->
            val offset = args.string("urlSuffix").substringAfter("offset=").toInt()
            page.proxy.receiveNotificationsData(notificationsPage(notificationsOf(page.store, page.userId), offset))
            null
        },
        "markNotificationAsRead" to { page, args ->
            notificationsOf(page.store, page.userId).filter { it["id"] == args.string("notificationId") }.forEach { it["isRead"] = true }
            null
        },
        "updateApplicationPermissionsForUserId" to { page, args ->
            changePermission(page, "applications", args.string("applicationId"), args)
            null
        },
        "createApplicationMultiUserInvite" to { page, args ->
            val application = page.store.records("applications").getValue(args.string("applicationId"))
            @Suppress("UNCHECKED_CAST")
            val invites = application.getOrPut("multiUseInvites") { mutableListOf<Any?>() } as MutableList<Any?>
            val inviteId = page.store.newId("inv")
            invites += linkedMapOf(
                "inviteId" to inviteId, "permissionLevel" to args.string("permissionLevel"), "emailDomain" to (args["emailDomain"] as? JsonPrimitive)?.contentOrNull,
                "referredByUserId" to page.userId, "createdTime" to java.time.Instant.now().toString(), "inviteUrl" to "http://localhost:${StandIn.PORT}/invite/l/$inviteId",
            )
            val json = invites.toJson().toString()
            Page.push(page.store, viewers(page.store, application)) { it.proxy.triggerApplicationMultiUseInvitesChange(application["id"] as String, json) }
            null
        },
        "updateWorkspacePermissionsForUserId" to { page, args ->
            changePermission(page, "workspaces", args.string("workspaceId"), args)
            null
        },
    )

    /** The layout maps that a page's published layout (ApiPageLayout) always carries, empty unless the seed's page has them. */
    private val LAYOUT_MAPS = listOf(
        "elementById", "canvasAreaById", "rowCanvasById", "fullCanvasElementById", "elementRowById", "columnsRowById", "columnById",
        "horizontalBarById", "horizontalBarRowById", "horizontalBarElementById", "slotElementsById",
    )

    /**
     * The base's interfaces (ApiReadForPagesResponse): every page bundle with its pages' metadata, and the published
     * layout of the page asked for (includeDataForPageId; a row page's with its home page), or of each page of the
     * bundle asked for, with the schemas of the tables they query.
     */
    private fun readForPages(store: Store, application: Record, params: JsonObject, userId: String): Record {
        val pages = store.records("pages").values.filter { it["applicationId"] == application["id"] }.sortedBy { it["index"] as String }
        val bundles = store.records("pageBundles").values.filter { it["applicationId"] == application["id"] }
        val pageId = (params["includeDataForPageId"] as? JsonPrimitive)?.content
        val bundleId = (params["pageBundleId"] as? JsonPrimitive)?.content
        // A row page opened full screen comes with its home page.
        val homePageId = (params["homePageIdForFullScreenRowPageIfExists"] as? JsonPrimitive)?.content
        val read = pages.filter { if (pageId != null) it["id"] == pageId || it["id"] == homePageId else it["pageBundleId"] == bundleId }
        return linkedMapOf(
            "name" to application["name"], "color" to application["color"], "applicationTransactionNumber" to 1,
            "hasBlockInstallations" to false, "isRevisionHistoryEnabled" to false, "pageLayoutSchemaVersion" to 24,
            "pageBundles" to bundles.mapIndexed { i, bundle ->
                linkedMapOf(
                    "id" to bundle["id"], "color" to bundle["color"], "icon" to bundle["icon"], "name" to bundle["name"], "index" to "a$i",
                    "firstPagePublishedTime" to bundle["firstPagePublishedTime"],
                    "pages" to pages.filter { it["pageBundleId"] == bundle["id"] }.map { page ->
                        linkedMapOf(
                            "id" to page["id"], "isPublished" to true,
                            // A page with a table is the bundle's row (record detail) page.
                            "metadata" to if (page["tableId"] != null) linkedMapOf("type" to "row", "tableId" to page["tableId"])
                            else linkedMapOf("type" to "entry", "index" to page["index"], "name" to page["name"]),
                        )
                    },
                )
            },
            "pages" to read.map { page ->
                val layout = page["publishedLayout"] as Record
                linkedMapOf("id" to page["id"], "publishedLayout" to LAYOUT_MAPS.associateWith { layout[it] ?: emptyMap<String, Any>() }
                    + mapOf("schemaVersion" to 24, "rootCanvasAreaId" to layout["rootCanvasAreaId"], "rootRowContainer" to layout["rootRowContainer"]).filterValues { it != null })
            },
            "appBlanket" to mapOf("userInfoById" to RecordArea.appBlanket(store, application["id"])["collaboratorInfoById"]),
            // The schemas of the tables that the pages' layouts query.
            "tableSchemas" to BaseArea.tables(store, application).filter { table ->
                read.any { table["id"] as String in it["publishedLayout"].toJson().toString() }
            }.map { BaseArea.schema(it, userId) },
            "tableDatas" to emptyList<Any>(), "workflowTriggerConnectionsById" to emptyMap<String, Any>(),
        )
    }

    /**
     * The rows of each query (ApiQueryModel): the source table's rows that its filters let through (row ids, and
     * conditions as a view's), in the table's order or by the sorts asked for, with the columns asked for; one slice per query, in the order asked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun readQueries(store: Store, application: Record, params: JsonObject): Record {
        val slices = (params.getValue("queries").toMutable() as List<Record>).map { query ->
            val spec = query["spec"] as Record
            val table = store.records("tables").getValue((spec["source"] as Record)["tableId"] as String)
            val filters = spec["filters"] as Record?
            fun passes(row: Record, filter: Record) =
                if (filter["type"] == "rowIds") row["id"] in filter["rowIds"] as List<*> else BaseArea.matches(row["cellValuesByColumnId"] as Record, filter)
            val passed = (table["rows"] as List<Record>).filter { row ->
                val set = filters?.get("filterSet") as List<Record>? ?: return@filter true
                if (filters["conjunction"] == "or") set.isEmpty() || set.any { passes(row, it) } else set.all { passes(row, it) }
            }
            // In the order of the sorts asked for (an end user's sort), as a view's sorts order its rows.
            val order = BaseArea.visibleRowIds(table, linkedMapOf<String, Any?>("sorts" to mapOf("sortSet" to spec["sorts"])))
            val rows = passed.sortedBy { order.indexOf(it["id"]) }
            Triple(table["id"] as String, rows, spec["columnIds"] as List<*>? ?: emptyList<Any>())
        }
        return linkedMapOf(
            "applicationTransactionNumber" to (application["transactionNumber"] ?: 1L),
            "tableDataById" to slices.groupBy { it.first }.mapValues { (_, tableSlices) ->
                val columnIds = tableSlices.flatMap { it.third }.toSet()
                mapOf("partialRowById" to tableSlices.flatMap { it.second }.associate { row ->
                    row["id"] as String to linkedMapOf(
                        "id" to row["id"], "createdTime" to (row["createdTime"] ?: "2026-01-05T09:00:00.000Z"),
                        "cellValuesByColumnId" to (row["cellValuesByColumnId"] as Record).filterKeys { it in columnIds },
                    )
                })
            },
            "querySlices" to slices.map { (tableId, rows, columnIds) -> linkedMapOf("tableId" to tableId, "rowIds" to rows.map { it["id"] }, "columnIds" to columnIds) },
        )
    }

    /** Writes each row's cells that a button (or a cell editor) of an interface sets, in the table's rows. */
    @Suppress("UNCHECKED_CAST")
    private fun updateCells(call: Call): Reply {
        val rows = call.store().records("tables")[call.args[0]]?.get("rows") as List<Record>? ?: return Reply(404, StandIn.error("NOT_FOUND"))
        for ((rowId, cells) in call.params.getValue("cellValuesByRowIdThenColumnId").jsonObject) {
            val row = rows.firstOrNull { it["id"] == rowId } ?: return Reply(404, StandIn.error("NOT_FOUND"))
            (row.getOrPut("cellValuesByColumnId") { linkedMapOf<String, Any?>() } as Record).putAll(cells.toMutable() as Record? ?: emptyMap())
        }
        return Reply.ok(JsonObject(emptyMap()))
    }

    /** The user's notifications, newest first. */
    private fun notificationsOf(store: Store, userId: String): List<Record> =
        store.records("notifications").values.filter { it["userId"] == userId }.sortedByDescending { it["createdTime"] as String }

    /** One page of notifications (NotificationsPayload) from [offset], with the suffix that asks for the next one. */
    private fun notificationsPage(notifications: List<Record>, offset: Int): String {
        val page = notifications.drop(offset).take(NOTIFICATIONS_PAGE_SIZE)
        val next = offset + page.size
        return linkedMapOf(
            "notifications" to page.map {
                linkedMapOf(
                    "notificationId" to it["id"], "notificationType" to it["notificationType"], "isRead" to (it["isRead"] == true),
                    "createdTime" to it["createdTime"], "iconUserId" to it["iconUserId"], "message" to it["message"], "url" to it["url"],
                )
            },
            "loadMoreUrl" to if (next < notifications.size) "/notifications/recent?offset=$next" else null,
        ).toJson().toString()
    }

    /** The data of the push message that the service sends for one notification (what FirebaseMessageListenerService reads). */
    fun pushMessageData(store: Store, notificationId: String): Map<String, String> {
        val notification = store.records("notifications").getValue(notificationId)
        return mapOf("message_body" to notification["message"] as String, "url" to notification["url"] as String, "notification_id" to notificationId)
    }

    /** Answers a route on a base or workspace ({} its id) for one of its collaborators only. */
    private fun shared(call: Call, kind: String, answer: (Record) -> Reply): Reply {
        val model = call.store().records(kind)[call.args.first()] ?: return Reply(404, StandIn.error("NOT_FOUND"))
        return if (collaboratorsOf(model).any { it["userId"] == call.userId } || permissionThroughWorkspace(call.store(), model, call.userId!!) != null) {
            answer(model)
        } else {
            Reply(403, StandIn.error("FORBIDDEN"))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun collaboratorsOf(model: Record): MutableList<Record> = model.getOrPut("collaborators") { mutableListOf<Any?>() } as MutableList<Record>

    private fun permissionThroughWorkspace(store: Store, model: Record, userId: String): Any? =
        store.records("workspaces")[model["workspaceId"]]?.let { collaboratorsOf(it) }?.firstOrNull { it["userId"] == userId }?.get("permissionLevel")

    /** The share dialog's collaborators (users, groups, restriction info) of a base or workspace. */
    private fun shareDialog(store: Store, model: Record): Record = linkedMapOf(
        "collaborators" to collaboratorsOf(model).filter { it["type"] == "individual" }.mapNotNull { collaborator ->
            val user = store.records("users")[collaborator["userId"]] ?: return@mapNotNull null
            val name = (user["name"] as String).split(" ", limit = 2)
            linkedMapOf(
                "id" to user["id"], "firstName" to name.first(), "lastName" to name.getOrElse(1) { "" },
                "profilePicUrl" to user["profilePicUrl"], "email" to user["email"], "permissionLevel" to collaborator["permissionLevel"],
            )
        },
        "groupCollaborators" to emptyList<Any>(),
        "collaboratorEnterpriseLicenseRestrictionInfo" to emptyMap<String, Any>(),
    )

    /**
     * Shares a base or workspace with each e-mail: a user of the service becomes a collaborator at once, an unknown
     * address gets an invite that waits for acceptance; the answer is each address's ApiShareResponse.
     */
    @Suppress("UNCHECKED_CAST")
    private fun invite(call: Call, kind: String, model: Record): Reply {
        val store = call.store()
        val level = call.params.string("permissionLevel")
        val invites = model.getOrPut("invites") { mutableListOf<Any?>() } as MutableList<Record>
        val answers = call.params.getValue("emails").jsonArray.associate { element ->
            val email = element.jsonPrimitive.content
            val user = store.records("users").values.firstOrNull { it["email"] == email }
            val invite = invites.firstOrNull { it["email"] == email }
            email to when {
                user != null && collaboratorsOf(model).any { it["userId"] == user["id"] } -> linkedMapOf("status" to "GUEST_ALREADY_ACTIVE")
                invite != null -> linkedMapOf("status" to "GUEST_ALREADY_INVITED_BUT_NEVER_ACCEPTED", "inviteId" to invite["id"])
                else -> {
                    val inviteId = store.newId("inv")
                    if (user != null) {
                        collaboratorsOf(model) += linkedMapOf("type" to "individual", "userId" to user["id"], "permissionLevel" to level)
                        val userJson = user.filterKeys { it in listOf("id", "name", "email", "profilePicUrl") }.toJson().toString()
                        Page.push(store, viewers(store, model)) { page ->
                            if (kind == "applications") {
                                page.proxy.triggerApplicationSharedWithUser(model["id"] as String, user["id"] as String, level, userJson)
                            } else {
                                page.proxy.triggerWorkspaceSharedWithUser(model["id"] as String, user["id"] as String, level, userJson)
                            }
                        }
                    } else {
                        invites += linkedMapOf("id" to inviteId, "email" to email, "permissionLevel" to level, "invitedByUserId" to call.userId)
                    }
                    linkedMapOf("status" to "GUEST_NOT_ALREADY_INVITED_BY_YOU_SO_JUST_SENT_INVITE_EMAIL", "inviteId" to inviteId, "wasInviteAutoAccepted" to (user != null))
                }
            }
        }
        return Reply.ok(answers.toJson())
    }

    /** Removes a collaborator and tells the open pages of those who saw the base or workspace, as the service does. */
    private fun unshare(call: Call, kind: String, model: Record): Reply {
        val store = call.store()
        val userId = call.params.string("collaboratorUserId")
        val viewers = viewers(store, model)
        collaboratorsOf(model).removeAll { it["userId"] == userId }
        Page.push(store, viewers) { page ->
            if (kind == "applications") {
                page.proxy.triggerApplicationUnsharedWithUser(model["id"] as String, userId)
            } else {
                page.proxy.triggerWorkspaceUnsharedWithUser(model["id"] as String, userId)
            }
        }
        return Reply.ok(JsonObject(emptyMap()))
    }

    /**
     * Who may be given a base's interfaces (ApiApplicationReadSharingInfoResponse): each collaborator of the base or its
     * workspace, with the level they hold there, and each person an interface is shared with, with their level per page bundle.
     */
    private fun sharingInfo(store: Store, application: Record): Record {
        val bundles = store.records("pageBundles").values.filter { it["applicationId"] == application["id"] }
        val baseLevels = (store.records("workspaces")[application["workspaceId"]]?.let { collaboratorsOf(it) }.orEmpty() + collaboratorsOf(application))
            .associate { it["userId"] to it["permissionLevel"] }
        val shares = bundles.flatMap { bundle -> collaboratorsOf(bundle).map { bundle["id"] to it } }
        return linkedMapOf(
            "collaboratorSharingData" to (baseLevels.keys + shares.map { (_, share) -> share["userId"] ?: share["email"] }).distinct().map { key ->
                val user = store.records("users")[key]
                val name = (user?.get("name") as String?).orEmpty().split(" ", limit = 2)
                linkedMapOf(
                    "collaborator" to (user?.let {
                        linkedMapOf(
                            "id" to it["id"], "firstName" to name.first(), "lastName" to name.getOrElse(1) { "" }, "email" to it["email"],
                            "profilePicUrl" to it["profilePicUrl"], "isDeactivated" to false,
                        )
                    } ?: linkedMapOf("email" to key)),
                    "minRequiredPermissionLevel" to (baseLevels[key] ?: "none"),
                    "pageBundlePermissionsInfoByPageBundleId" to shares.filter { (_, share) -> (share["userId"] ?: share["email"]) == key }
                        .associate { (bundleId, share) -> bundleId to linkedMapOf("permissionLevel" to share["permissionLevel"], "grantedByUserId" to share["grantedByUserId"]) }
                        .ifEmpty { null }, // none: they see the interfaces through the base only
                )
            },
            "collaboratorEnterpriseLicenseRestrictionInfo" to emptyMap<String, Any>(),
        )
    }

    /** The permission levels, lowest first. */
    private val LEVELS = listOf("none", "read", "comment", "edit", "create", "owner")

    /**
     * Shares the base's page bundles asked for with each user and e-mail at the level asked for (none unshares them);
     * one who holds a bundle already keeps a higher level when the rule is upgradeIfLower, else gets this one (replace).
     */
    private fun shareInterfaces(call: Call, application: Record): Reply {
        val level = call.params.string("permissionLevel")
        val upgradeOnly = (call.params["existingIndividualCollaboratorPermissionChangeRule"] as? JsonPrimitive)?.contentOrNull == "upgradeIfLower"
        fun strings(key: String) = (call.params[key] as? JsonArray)?.map { it.jsonPrimitive.content }.orEmpty()
        val bundles = strings("pageBundleIds").map { id ->
            call.store().records("pageBundles")[id]?.takeIf { it["applicationId"] == application["id"] } ?: return Reply(404, StandIn.error("NOT_FOUND"))
        }
        for (bundle in bundles) {
            for ((key, value) in strings("userIds").map { "userId" to it } + strings("emails").map { "email" to it }) {
                // No access at all takes the interface from them (manage access' Remove access).
                if (level == "none") { collaboratorsOf(bundle).removeAll { it[key] == value }; continue }
                val share = collaboratorsOf(bundle).firstOrNull { it[key] == value } ?: linkedMapOf<String, Any?>(key to value).also { collaboratorsOf(bundle) += it }
                if (!upgradeOnly || LEVELS.indexOf(level) > LEVELS.indexOf(share["permissionLevel"])) {
                    share["permissionLevel"] = level
                    share["grantedByUserId"] = call.userId
                }
            }
        }
        return Reply.ok(JsonObject(emptyMap()))
    }

    /** The users who see a base or workspace: its collaborators and, for a base, its workspace's. */
    private fun viewers(store: Store, model: Record): List<Any?> =
        (collaboratorsOf(model) + store.records("workspaces")[model["workspaceId"]]?.let { collaboratorsOf(it) }.orEmpty()).map { it["userId"] }

    /** Changes one collaborator's permission level and tells the page's client, as the live app does. */
    private fun changePermission(page: Page, kind: String, modelId: String, args: JsonObject) {
        val userId = args.string("userId")
        val level = args.string("permissionLevel")
        val collaborator = collaboratorsOf(page.store.records(kind).getValue(modelId)).firstOrNull { it["userId"] == userId } ?: return
        collaborator["permissionLevel"] = level
        if (kind == "applications") {
            page.proxy.triggerApplicationCollaboratorPermissionsChange(modelId, userId, level)
        } else {
            page.proxy.triggerWorkspaceCollaboratorPermissionsChange(modelId, userId, level)
        }
    }

    private fun JsonObject.string(key: String): String = (getValue(key) as JsonPrimitive).content
}
