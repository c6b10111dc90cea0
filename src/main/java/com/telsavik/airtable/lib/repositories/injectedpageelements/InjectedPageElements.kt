/*
 * Value stored per key: the injected elements plus the artificial-page flag that readers must
 * match.
 */
package com.telsavik.airtable.lib.repositories.injectedpageelements

import com.telsavik.airtable.model.lib.interfaces.PageElement

data class InjectedPageElements(
    val isArtificialPage: Boolean,
    val injectedPageElements: List<PageElement>,
)
