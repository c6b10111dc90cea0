/*
 * Holds a title string and a Levels page element, which may be null.
 */
package com.telsavik.airtable.interfaces.layout.elements.injected.childrenlinkedrecords

import com.telsavik.airtable.model.lib.interfaces.PageElement

data class InjectedChildrenLinkedRecordsPageElementState(
	val title: String,
	val levelsPageElement: PageElement.Levels?
)
