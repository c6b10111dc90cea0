/*
 * Supplies four fixed top-bar configurations for Compose previews, so a preview annotated with
 * this provider renders once per entry, pairing an InterfaceSharingTopBarAction with a navigation
 * action and a title.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.sharing

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class SharingScreenTopBarPreviewParamsProvider: PreviewParameterProvider<PreviewParams> {
	/**
	 * The last two entries share the same title and back navigation, so only the action (NEXT
	 * versus SHARE) differs between those previews.
	 */
	override val values: Sequence<PreviewParams> = sequenceOf(
		PreviewParams(
			action = InterfaceSharingTopBarAction.NONE,
			navigationAction = InterfaceSharingNavigationAction.CLOSE,
			title = "Share",
		),
		PreviewParams(
			action = InterfaceSharingTopBarAction.NEXT,
			navigationAction = InterfaceSharingNavigationAction.CLOSE,
			title = "Share with 2 collaborators",
		),
		PreviewParams(
			action = InterfaceSharingTopBarAction.NEXT,
			navigationAction = InterfaceSharingNavigationAction.BACK,
			title = "Share with 5 collaborators",
		),
		PreviewParams(
			action = InterfaceSharingTopBarAction.SHARE,
			navigationAction = InterfaceSharingNavigationAction.BACK,
			title = "Share with 5 collaborators",
		),
	)
}
