/*
 * The stand-in service's sign-in and session (see StandIn.kt): the login route checks the store's users, the
 * live-app route opens the page for a signed-in session, and the page's ops report its state, build the mobile
 * session from the store, register the device for push and log out. Test class path only.
 */
package standin

import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

object SessionArea : Area {
    override val routes = mapOf<String, (Call) -> Reply>(
        "POST /login" to { call ->
            val form = Call.form(call.body)
            val user = call.store().records("users").values.firstOrNull { it["email"] == form["email"] }
            if (user == null || user["password"] != form["password"]) {
                Reply(200, buildJsonObject { put("success", false); put("reason", "INVALID_CREDENTIALS") }.toString())
            } else {
                val session = call.store().newId("ses")
                call.store().map("sessions")[session] = user["id"]
                val isFirstLogin = user["isFirstLogin"] == true
                user["isFirstLogin"] = false
                Reply(
                    200,
                    buildJsonObject { put("success", true); put("userId", user["id"] as String); put("isFirstLogin", isFirstLogin) }.toString(),
                    headers = listOf(
                        "Set-Cookie" to "${StandIn.SESSION_COOKIE}.sig=sig${session.drop(3)}; Path=/",
                        "Set-Cookie" to "${StandIn.SESSION_COOKIE}=$session; Path=/",
                        "Set-Cookie" to "brw=brw${session.drop(3)}; Path=/",
                    ),
                )
            }
        },
        "GET /androidSyncedApp" to { call ->
            val userId = call.userId
            if (userId == null) Reply(401, StandIn.error("AUTHENTICATION_REQUIRED")) else Reply(
                200,
                buildJsonObject {
                    put("codeVersion", call.store().root["codeVersion"] as String)
                    put("userId", userId)
                    put("session", call.cookies.getValue(StandIn.SESSION_COOKIE))
                }.toString(),
            )
        },
    )

    override val ops = mapOf<String, (Page, kotlinx.serialization.json.JsonObject) -> String?>(
        "getAppState" to { _, _ -> JsonPrimitive("READY").toString() },
        "getSessionData" to { page, _ ->
            page.proxy.onSessionDataLoaded(mobileSession(page.store, page.userId, page.session).toJson().toString())
            null
        },
        "registerForPushNotifications" to { page, args ->
            page.store.records("users").getValue(page.userId)["pushDeviceToken"] = args["deviceToken"]?.jsonPrimitive?.content
            page.proxy.onRegisterForPushNotificationsSuccess()
            null
        },
        "logout" to { page, _ ->
            page.store.map("sessions").remove(page.session)
            page.store.records("users").getValue(page.userId).remove("pushDeviceToken")
            null
        },
    )

    /** The signed-in user's session (ModelBridgeMobileSession): the user, the workspaces and bases they share, everyone they see. */
    fun mobileSession(store: Store, userId: String, session: String): Record {
        val user = store.records("users").getValue(userId)
        val isMember = { record: Record -> (record["collaborators"] as List<*>?).orEmpty().any { (it as Map<*, *>)["userId"] == userId } }
        val workspaces = store.records("workspaces").filterValues(isMember)
        val applications = store.records("applications").filterValues { it["workspaceId"] in workspaces || isMember(it) }
        return linkedMapOf(
            "originatingUserRecord" to user.filterKeys { it in SESSION_USER_FIELDS },
            "unseenNotificationCount" to store.records("notifications").values.count { it["userId"] == userId && it["isSeen"] != true },
            "secretSocketId" to "soc" + session.drop(3),
            "socketServerBaseUrl" to store.root["socketServerBaseUrl"],
            "workspaceRecordsById" to workspaces,
            "applicationRecordsById" to applications,
            "usersById" to store.records("users").mapValues { (_, it) -> it.filterKeys { key -> key in BASIC_USER_FIELDS } },
            "enabledFeatureNames" to store.root["enabledFeatureNames"],
        )
    }

    private val BASIC_USER_FIELDS = setOf("id", "name", "email", "profilePicUrl")
    private val SESSION_USER_FIELDS = BASIC_USER_FIELDS + setOf("visibleWorkspaceOrder", "isEmailVerified", "userPrefs")
}

fun Call.store(): Store = StandIn.store
