/*
 * Carries the inputs for one inbox page element: the shared page config, the inbox element itself,
 * and its query container sources indexed two ways, by output id and by level.
 */
package com.telsavik.airtable.interfaces.layout.elements.inbox

import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.interfaces.context.BasicPageConfig
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources
import com.telsavik.airtable.model.lib.interfaces.levels.Level

data class InboxPageElementConfig(
    val basicPageConfig: BasicPageConfig,
    val element: PageElement.Inbox,
    val queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
    val queryContainerSourcesByLevel: Map<Level, QueryContainerSources>
)
