/*
 * Serializable enum naming where an invitation was started, with UNKNOWN as its fallback constant.
 */
package com.telsavik.http.models.interfaces.sharing

import com.telsavik.http.models.serializer.EnumUnknownFallbackSerializer
import kotlinx.serialization.Serializable

/**
 * Entry point for how/where an invitation was initiated.
 */
@Serializable(ApiInviteEntrypoint.Companion::class)
enum class ApiInviteEntrypoint {
	BULK_PAGE_BUNDLE_SHARE,
	BULK_PAGE_BUNDLE_MANAGE_ACCESS,
	ANDROID_INVITE_TO_APPLICATION,
	ANDROID_INVITE_TO_WORKSPACE,
	UNKNOWN,
	;

	companion object : EnumUnknownFallbackSerializer<ApiInviteEntrypoint>(
		values = entries,
		defaultValue = UNKNOWN,
	)
}
