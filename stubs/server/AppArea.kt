/*
 * The stand-in service's app-wide parts (see StandIn.kt): the live-app page's version check (each op carries the
 * app's API version; one older than the store's minimumAndroidAppVersion makes the page report forceUpgrade, a
 * served one clears it) and the web pages that the in-app web view opens from a link (a base's API page, computed
 * from the store). Test class path only.
 */
package standin

import kotlinx.serialization.json.JsonObject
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
    )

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
