/*
 * The stand-in service's live-app page (see StandIn.kt), as ShadowStandInWebView plays it in the hidden WebView:
 * it answers `window.initData.codeVersion` and each `window.androidInterface.performOp(<json>)` by the op that an
 * area registers, calling back through the app's JavaScript interface (NativeModelEventsProxy) on the JavaBridge
 * thread. Test class path only.
 */
package standin

import com.telsavik.airtable.lib.kotlinxjson.jsonInstance
import com.telsavik.airtable.sync.NativeModelEventsProxy
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class Page(val store: Store, initData: String, val proxy: NativeModelEventsProxy) {
    private val init = jsonInstance.parseToJsonElement(initData).jsonObject
    /** The signed-in user whose session cookie loaded the page, and that session. */
    val userId: String = init.getValue("userId").jsonPrimitive.content
    val session: String = init.getValue("session").jsonPrimitive.content

    init {
        synchronized(open) { open.add(this) }
    }

    fun evaluate(script: String): String? = when {
        script == "window.initData.codeVersion" -> init["codeVersion"].toString()
        script.contains("window.androidInterface.performOp(") -> {
            val argument = script.substringAfter("performOp(").substringBeforeLast(");")
            if (argument.isBlank()) null else perform(jsonInstance.parseToJsonElement(argument).jsonObject)
        }
        else -> null
    }

    private fun perform(args: JsonObject): String? {
        val name = (args["op"] as? JsonPrimitive)?.content
        AppArea.checkAppVersion(this, args)
        val op = StandIn.areas.firstNotNullOfOrNull { it.ops[name] }
        println("stand-in: op $name" + if (op == null) " (not served)" else "")
        return op?.let { synchronized(store) { it(this, args) } }
    }

    companion object {
        /**
         * The pages open now: the service pushes a change to each open page of its store, as it does to every signed-in
         * client. A page that its WebView leaves (a new load) or that goes with its destroyed WebView is unloaded ([close]).
         */
        val open = mutableListOf<Page>()

        fun close(page: Page?) = synchronized(open) { open.remove(page) }

        fun push(store: Store, userIds: Collection<Any?>, event: (Page) -> Unit) =
            synchronized(open) { open.filter { it.store === store && it.userId in userIds } }.forEach(event)
    }
}
