/*
 * Routes taps and long-presses on home screen list items to `interactionHandler` according to the
 * item's kind. Implementers supply only `interactionHandler` and `onPullToRefresh`; the other
 * methods forward by default. Before forwarding, each method converts the item's generic id with
 * `assertModelIdType` into the typed id the handler takes.
 */
package com.telsavik.airtable.activity.homescreen.home

import com.telsavik.airtable.activity.homescreen.recentapplications.models.HomescreenListItem
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.navigation.core.PageNavigationOrigin

interface HomescreenListItemInteractionCallback {
	fun onListItemClicked(
		listItem: HomescreenListItem,
		origin: PageNavigationOrigin
	){
		when (listItem) {
			is HomescreenListItem.Application -> {
				// The application handler gets the id's raw `stringValue` rather than a typed
				// `ApplicationId`, unlike the other branches.
				interactionHandler.onApplicationClicked(
					listItem
						.id
						.assertModelIdType<ApplicationId>()
						.stringValue
				)
			}

			is HomescreenListItem.PageBundle -> {
				// A page bundle also passes its parent application id and the navigation origin,
				// so the handler knows both the bundle's owner and where the navigation started.
				interactionHandler.onPageBundleClicked(
					listItem
						.id
						.assertModelIdType<PageBundleId>(),
					listItem
						.parentApplicationId
						.assertModelIdType<ApplicationId>(),
					origin
				)
			}

			is HomescreenListItem.Workspace -> {
				interactionHandler.onWorkspaceClicked(
					listItem
						.id
						.assertModelIdType<WorkspaceId>()
				)
			}
		}
	}

	/**
	 * The caller must invoke this from a coroutine, because it is a suspend function.
	 */
	suspend fun onPullToRefresh()

	fun onBrowseAllClicked(){
		interactionHandler.onBrowseAllClicked()
	}

	/**
	 * Long presses carry no navigation origin, so a page bundle passes only its own id here.
	 */
	fun onListItemLongClicked(listItem: HomescreenListItem) {
		when (listItem) {
			is HomescreenListItem.Application -> {
				interactionHandler.onApplicationLongClicked(
					listItem
						.id
						.assertModelIdType<ApplicationId>()
						.stringValue
				)
			}

			is HomescreenListItem.PageBundle -> {
				interactionHandler.onPageBundleLongClicked(
					listItem
						.id
						.assertModelIdType<PageBundleId>()
				)
			}

			is HomescreenListItem.Workspace -> {
				interactionHandler.onWorkspaceLongClicked(
					listItem
						.id
						.assertModelIdType<WorkspaceId>()
				)
			}
		}
	}

	/**
	 * Every default method forwards to this handler, so implementers must provide it.
	 */
	val interactionHandler: HomescreenInteractionHandler
}
