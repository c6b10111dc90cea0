/*
 * The stand-in service's home screen routes (see StandIn.kt): the bases, workspaces and interfaces that the
 * signed-in user sees, their recently viewed items and favorites, computed from the store. Test class path only.
 */
package standin

import kotlinx.serialization.json.JsonObject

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
    )

    override val ops = emptyMap<String, (Page, JsonObject) -> String?>()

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
