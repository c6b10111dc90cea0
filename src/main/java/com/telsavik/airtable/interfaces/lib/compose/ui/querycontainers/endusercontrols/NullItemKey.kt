/*
 * A function that ignores its argument and always returns null.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols

private object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
