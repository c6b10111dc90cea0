/*
 * Key function that returns null for any item.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments

private object NoItemKey : (Any?) -> Any?{
    override fun invoke(p1: Any?): Any? = null
}
