/*
 * Holds app-wide string constants: a log tag, a store host, web routes and premium flag names,
 * plus one builder for the synced-app route.
 */
package com.telsavik.airtable.util

object Constants {
    const val LOADING_TIMESTAMPS_TAG = "LoadingTimestamps"

    const val GOOGLE_PLAY_STORE = "play.google.com"

    /**
     * Image URL used as a placeholder while an attachment preview loads.
     */
    const val ATTACHMENT_LOADING_PLACEHOLDER_URL = "https://dl.airtable.com/imagePreview_large.png"

    const val ROUTE_GOOGLE_SIGNIN = "/googleLogin"

    const val ROUTE_SIGNIN = "/login?androidAppVersion=6.31.1&useMobileNativeSso=1"

    const val ROUTE_SIGNUP = "/signup"

    /**
     * This is private, so it is reached only through liveappLoadRoute, together with the query
     * suffix below.
     */
    private const val ROUTE_LOAD_LIVEAPP = "/androidSyncedApp"

    const val ROUTE_PASSWORD_RESET = "/auth/passwordReset"

    const val ROUTE_AFTER_LOGIN = "/mobileAfterLogin"

    const val ROUTE_AFTER_OAUTH = "/mobileAfterGoogleOauth"

    const val NEW_SELECT_COLORS_PREMIUM_FLAG = "newSelectColors"

    const val ROUTE_USE_SECURE_BROWSER = "/auth/sso"

    const val ROUTE_SSO_LOGIN_PAGE = "/sso/login"

    private const val LIVEAPP_USE_HOMESCREEN_V2 = "?shouldUseHomescreenV2=true"

    const val CHECKBOX_AND_RATING_STYLES_PREMIUM_FLAG = "checkboxAndRatingColorAndIconStyles"

    const val DUSTY_BASE_COLORS_PREMIUM_FLAG = "dustyBaseColors"

    const val LIGHT_BASE_COLORS_PREMIUM_FLAG = "lightBaseColors"

    const val VIEW_SECTIONS_PREMIUM_FLAG = "viewSections"

    const val CALENDAR_DATE_RANGE_PREMIUM_FLAG = "calendarDateRange"

    const val ROUTE_ROW_ACTIVITY_FEED = "/mobileRowActivityFeed"

    /**
     * Joins the base route, relativePath and the fixed query. liveappLoadRoute("/abc") gives
     * "/androidSyncedApp/abc?shouldUseHomescreenV2=true", and the default empty path gives
     * "/androidSyncedApp?shouldUseHomescreenV2=true".
     */
    fun liveappLoadRoute(relativePath: String = ""): String {
        return "$ROUTE_LOAD_LIVEAPP$relativePath" + LIVEAPP_USE_HOMESCREEN_V2
    }
}
