/*
 * Turns a normalized deeplink URL into the stack of IntentKeys the app should open. Each
 * destination is a singleton with a match test and a stack builder. The companion lists the
 * general destinations, with WebView last as a fallback that matches only when none of the others
 * do. Destinations that need a login go through AuthedDeeplinkDestination: a logged-out user gets
 * a Login key that carries the URL, and a logged-in user gets the stack from
 * produceLoggedInIntentKeyStack. The overload with isFromWebView takes whatever stack was built
 * and strips its WebView keys.
 */
package com.telsavik.airtable.navigation.deeplink.destinations

import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.isNotNullOrEmpty
import com.telsavik.airtable.core.lib.basevalues.isNullOrEmpty
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.navigation.core.PageNavigationOrigin
import com.telsavik.airtable.navigation.deeplink.DeeplinkPrefixes
import com.telsavik.airtable.navigation.deeplink.PathUrlString
import java.net.MalformedURLException
import java.net.URL

/**
 * Possible destinations for a given deeplink
 */
public interface DeeplinkDestination {
    /**
     * Whether this destination handles the given URL.
     */
    public fun match(normalizedUrlString: PathUrlString): Boolean

    /**
     * Determine the IntentKey history stack resulting from this deeplink destination.
     */
    public fun produceIntentKeyStack(
        normalizedUrlString: PathUrlString,
        isUserLoggedIn: Boolean,
        featureFlagDataProvider: FeatureFlagDataProvider,
    ): List<IntentKey>

    /**
     * Same as the stack above, but when [isFromWebView] is true any [IntentKey.WebView] keys are filtered out.
     */
    public fun produceIntentKeyStack(
        normalizedUrlString: PathUrlString,
        isUserLoggedIn: Boolean,
        isFromWebView: Boolean,
        featureFlagDataProvider: FeatureFlagDataProvider,
    ): List<IntentKey> = produceIntentKeyStack(
        normalizedUrlString = normalizedUrlString,
        isUserLoggedIn = isUserLoggedIn,
        featureFlagDataProvider = featureFlagDataProvider
    ).run {
        // Only IntentKey.WebView entries are dropped, and the other keys keep their order. For
        // example, InBase's [Home, Application, WebView] becomes [Home, Application]. A stack made
        // of a single WebView, as Invite produces, becomes an empty list.
        if (isFromWebView) {
            filter { it !is IntentKey.WebView }
        } else {
            this
        }
    }

    /**
     * Decided by type alone, with no URL involved. Of the destinations defined here, it is true
     * for InBase, Interface and Workspace.
     */
    public val isAuthedDestination: Boolean get() = this is AuthedDeeplinkDestination

    /**
     * The general destinations are declared before the fallback so that WebView's match can scan
     * them. supportedDeeplinkDestinations is the same list with WebView appended.
     */
    public companion object {

        /**
         * Checked with endsWith on the path of an interfaces URL. A path ending in "/form" belongs
         * to InterfaceForm, and any other interfaces path belongs to Interface, so the two never
         * match the same URL.
         */
        private const val INTERFACES_FORM_SUFFIX = "/form"

        /**
         * Destinations checked before the fallback. [WebView] matches only when none of these do.
         */
        private val generalDeeplinkDestinations: List<DeeplinkDestination> = listOf(
            Malformed,
            EmptyUrl,
            UnAuthWebViewPrefix,
            Invite,
            BlockList,
            Share,
            ContainsUserGroupId,
            Workspace,
            InterfaceForm,
            Interface,
            InBase,
        )

        /**
         * Fallback destination, used when no generalDeeplinkDestinations match.
         */
        private val fallBackDestination = WebView

        /**
         * Supported deeplink destinations, with the fallback destination last.
         */
        public val supportedDeeplinkDestinations: List<DeeplinkDestination> =
            generalDeeplinkDestinations + fallBackDestination
    }

    /**
     * Matches any URL that has a non-empty applicationId and is not an interfaces URL. Its
     * logged-in stack always starts with Home and Application. Record detail, record activity and
     * WebView keys are then added on top, depending on which ids are present.
     */
    public data object InBase : AuthedDeeplinkDestination {
        override fun match(
            normalizedUrlString: PathUrlString
        ): Boolean {
            val urlElementData = normalizedUrlString.urlElementData

            return urlElementData.applicationId.isNotNullOrEmpty() && !urlElementData.isInterfacesUrl
        }

        override fun produceLoggedInIntentKeyStack(
            normalizedUrlString: PathUrlString,
            featureFlagDataProvider: FeatureFlagDataProvider,
        ): List<IntentKey> {

            val urlElementData = normalizedUrlString.urlElementData
            // match already required a non-empty applicationId, so this holds after a successful
            // match. Calling it without matching first throws IllegalArgumentException when the id
            // is null.
            val baseID = requireNotNull(urlElementData.applicationId)
            val workspaceId = urlElementData.workspaceId

            val intentKeysToReturn: MutableList<IntentKey> = mutableListOf()
            // Home comes first in the history stack. It is given the workspaceId to scroll to,
            // which is null when the URL has none.
            intentKeysToReturn.add(IntentKey.Home(shouldScrollToWorkspaceId = workspaceId))
            intentKeysToReturn.add(
                IntentKey.Application(
                    false,
                    applicationId = baseID,
                    tableId = urlElementData.tableId,
                    viewId = urlElementData.viewId,
                )
            )

            val tableId = urlElementData.tableId
            val rowId = urlElementData.rowId
            // A row id alone adds nothing; the table id must also be present. Both ids are
            // smart-cast to non-null inside the branch.
            if (tableId.isNotNullOrEmpty() && rowId.isNotNullOrEmpty()) {
                intentKeysToReturn.add(
                    getRecordDetailIntent(
                        baseID,
                        tableId,
                        urlElementData.viewId,
                        rowId,
                        urlElementData.columnId
                    )
                )
            }

            val commentId = urlElementData.commentId
            // A comment needs the table and row as well. A URL with table, row and comment ids
            // gives [Home, Application, RecordDetail, ShowRecordActivity].
            if (commentId.isNotNullOrEmpty() && tableId.isNotNullOrEmpty() && rowId.isNotNullOrEmpty()) {
                intentKeysToReturn.add(
                    IntentKey.ShowRecordActivity(
                        applicationId = baseID,
                        tableId = tableId,
                        rowId = rowId,
                        commentId = commentId,
                    )
                )
            }

            val attachmentId = urlElementData.attachmentId
            // An attachment only triggers the WebView when there is no comment id. Table, row and
            // attachment ids without a comment give [Home, Application, RecordDetail,
            // WebView(url)].
            val hasAttachmentWithNoComments = attachmentId.isNotNullOrEmpty() && commentId.isNullOrEmpty()
            // Any path segment that was left unparsed also pushes the whole URL onto the stack in
            // a WebView, above the native screens.
            val hasUnmappedSegments = urlElementData.unknownSegments.isNotEmpty()

            if (hasAttachmentWithNoComments || hasUnmappedSegments) {
                intentKeysToReturn.add(IntentKey.WebView(normalizedUrlString.urlString))
            }

            return intentKeysToReturn
        }

        @Suppress("LongParameterList")
        private fun getRecordDetailIntent(
            baseID: ApplicationId,
            tableId: TableId,
            viewId: ViewId?,
            pendingRowId: RowId,
            columnId: ColumnId?
        ): IntentKey {
            // The view and column ids pass through as nullable. The display type is always
            // Default, followed by two fixed boolean flags.
            return IntentKey.RecordDetail(baseID, tableId, viewId, pendingRowId, columnId, IntentKey.RecordDetail.DisplayType.Default, true, false)
        }
    }

    public data object Interface : AuthedDeeplinkDestination {
        override fun match(
            normalizedUrlString: PathUrlString
        ): Boolean {
            // Only interfaces URLs without the form suffix match here. Note that this test does
            // not check that applicationId is present.
            return normalizedUrlString.urlElementData.isInterfacesUrl &&
                    !normalizedUrlString.path.endsWith(INTERFACES_FORM_SUFFIX)
        }

        override fun produceLoggedInIntentKeyStack(
            normalizedUrlString: PathUrlString,
            featureFlagDataProvider: FeatureFlagDataProvider,
        ): List<IntentKey> {
            val urlElementData = normalizedUrlString.urlElementData

            // match does not require an applicationId, so an interfaces URL that lacks one still
            // matches and then throws IllegalArgumentException here.
            val applicationId = requireNotNull(urlElementData.applicationId)

            val pageBundleId = urlElementData.pageBundleId
            // A pageBundleId takes precedence over page triage. The optional pageId and the raw
            // encoded query are forwarded as they are.
            val pageIntentKey = if (pageBundleId != null) {
                IntentKey.Interface.PageBundle(
                    applicationId = applicationId,
                    pageBundleId = pageBundleId,
                    pageId = urlElementData.pageId,
                    origin = PageNavigationOrigin.OTHER,
                    forwardedUrlQuery = normalizedUrlString.uri.encodedQuery,
                )
            } else {
                // Throws IllegalStateException with this message when the URL has neither a bundle
                // id nor a page id.
                val pageId = checkNotNull(urlElementData.pageId) {
                    "Interface deeplink must contain either pageId or pageBundleId"
                }
                triagePage(
                    normalizedUrlString,
                    applicationId,
                    pageId
                )
            }
            // Always exactly two keys: Home below the interface page.
            return listOf(
                IntentKey.Home(),
                pageIntentKey,
            )
        }

        private fun triagePage(
            normalizedUrlString: PathUrlString,
            applicationId: ApplicationId,
            pageId: PageId
        ): IntentKey {
            // Record targeting comes from the query string, except for rowId, which comes from the
            // parsed path data.
            val uri = normalizedUrlString.uri
            val urlElementData = normalizedUrlString.urlElementData
            val rowId = urlElementData.rowId

            // Empty or non-matching ids in the query are treated as absent
            val homePageId = uri.getQueryParameter("home")
                ?.let { if (it.isEmpty()) null else AirtableModelId.getModelIdForString(it) as? PageId }
            // Unlike home and tableId, detail is not filtered for emptiness or type. Any non-null
            // value wins the second branch below.
            val detail = uri.getQueryParameter("detail")
            // A tableId value that parses to some other model id type becomes null through the as?
            // cast.
            val tableId = uri.getQueryParameter("tableId")
                ?.let { if (it.isEmpty()) null else AirtableModelId.getModelIdForString(it) as? TableId }

            // The branches are tried in order. With home and rowId set, any detail or tableId is
            // ignored. A detail with no home still wins over tableId plus rowId. A tableId without
            // a rowId falls through to the plain Page.
            return when {
                // The home page becomes the entry page, and the page from the path becomes the
                // detail page for the row.
                homePageId != null && rowId != null -> IntentKey.Interface.RecordPage.WithPageId(
                    applicationId = applicationId,
                    entryPageId = homePageId,
                    detailPageId = pageId,
                    rowId = rowId,
                )

                // The detail string is passed on still encoded; it is not decoded here.
                detail != null -> IntentKey.Interface.RecordPage.WithDetailBase64Encoded(
                    applicationId = applicationId,
                    entryPageId = pageId,
                    base64EncodedDetail = detail,
                )

                // The page from the path is the entry page, and the row is located through the
                // given table.
                tableId != null && rowId != null -> IntentKey.Interface.RecordPage.WithTableId(
                    applicationId = applicationId,
                    entryPageId = pageId,
                    rowId = rowId,
                    tableId = tableId,
                )

                // A row id with no home or table context opens the path page as the detail page,
                // with no entry page.
                rowId != null -> IntentKey.Interface.RecordPage.WithPageId(
                    applicationId = applicationId,
                    entryPageId = null,
                    detailPageId = pageId,
                    rowId = rowId,
                )

                else -> IntentKey.Interface.Page(
                    applicationId = applicationId,
                    pageId = pageId,
                    forwardedUrlQuery = uri.encodedQuery,
                )
            }
        }
    }

    /**
     * Interface forms don't require the user to be logged in and are opened in the external browser.
     */
    public data object InterfaceForm : DeeplinkDestination {
        override fun match(
            normalizedUrlString: PathUrlString,
        ): Boolean {
            // This destination is not authed, so the form opens in the external browser whether or
            // not the user is logged in.
            return normalizedUrlString.urlElementData.isInterfacesUrl &&
                    normalizedUrlString.path.endsWith(INTERFACES_FORM_SUFFIX)
        }

        override fun produceIntentKeyStack(
            normalizedUrlString: PathUrlString,
            isUserLoggedIn: Boolean,
            featureFlagDataProvider: FeatureFlagDataProvider
        ): List<IntentKey> {
            // Login state and feature flags are ignored; the full URL goes to the browser.
            return listOf(IntentKey.ExternalBrowser(normalizedUrlString.urlString))
        }
    }

    public data object EmptyUrl : DeeplinkDestination {
        override fun match(
            normalizedUrlString: PathUrlString
        ): Boolean {
            val path = normalizedUrlString.path

            return !Malformed.match(normalizedUrlString) && (path.isEmpty() || path == "/")
        }

        override fun produceIntentKeyStack(
            normalizedUrlString: PathUrlString,
            isUserLoggedIn: Boolean,
            featureFlagDataProvider: FeatureFlagDataProvider
        ): List<IntentKey> {
            // When logged out, Login is given no URL, since there is no target to return to.
            return listOf(
                if (isUserLoggedIn) {
                    IntentKey.Home()
                } else {
                    IntentKey.Login(urlString = null)
                }
            )
        }
    }

    public data object ContainsUserGroupId : DeeplinkDestination {
        override fun match(
            normalizedUrlString: PathUrlString
        ): Boolean {
            // Any non-empty userGroupId matches, whatever else the URL contains.
            return normalizedUrlString.urlElementData.userGroupId.isNotNullOrEmpty()
        }

        override fun produceIntentKeyStack(
            normalizedUrlString: PathUrlString,
            isUserLoggedIn: Boolean,
            featureFlagDataProvider: FeatureFlagDataProvider
        ): List<IntentKey> {
            // Login state is not consulted. The user lands on Home with a groups error dialog for
            // this URL.
            return listOf(
                IntentKey.Home(
                    urlError = IntentKey.Home.UrlError(
                        urlString = normalizedUrlString.urlString,
                        errorDialogType = IntentKey.Home.DisplayLaunchErrorDialogType.GROUPS,
                    )
                )
            )
        }
    }

    public data object Workspace : AuthedDeeplinkDestination {
        override fun match(
            normalizedUrlString: PathUrlString
        ): Boolean {
            // The && binds tighter than ||. A workspace id counts only without an applicationId,
            // while a "/workspaces" path prefix counts on its own.
            val urlElementData = normalizedUrlString.urlElementData

            /**
             * Deeplinks to [IntentKey.Home] may either have a `workspaceId` and no `applicationId`, or simply have
             * a path of `/workspaces`.
             */
            // The && binds tighter than ||, so any path starting with "/workspaces" matches even
            // when an applicationId is present.
            return urlElementData.applicationId.isNullOrEmpty() && urlElementData.workspaceId.isNotNullOrEmpty() ||
                    normalizedUrlString.path.startsWith("/workspaces")
        }

        override fun produceLoggedInIntentKeyStack(
            normalizedUrlString: PathUrlString,
            featureFlagDataProvider: FeatureFlagDataProvider,
        ): List<IntentKey> {
            val urlElementData = normalizedUrlString.urlElementData

            // workspaceId may be null, for example for a bare "/workspaces" path. Home then has no
            // workspace to scroll to.
            return listOf(
                IntentKey.Home(
                    shouldScrollToWorkspaceId = urlElementData.workspaceId
                )
            )
        }
    }

    public data object UnAuthWebViewPrefix : DeeplinkDestination {
        override fun match(
            normalizedUrlString: PathUrlString
        ): Boolean {
            // The trailing slash is required, so a path of exactly "/auth" does not match.
            return normalizedUrlString.path.startsWith("/auth/")
        }

        override fun produceIntentKeyStack(
            normalizedUrlString: PathUrlString,
            isUserLoggedIn: Boolean,
            featureFlagDataProvider: FeatureFlagDataProvider
        ): List<IntentKey> {
            // A logged-in user gets a plain Home and the URL is dropped. A logged-out user gets
            // Login carrying the URL.
            return listOf(
                if (isUserLoggedIn) {
                    IntentKey.Home()
                } else {
                    IntentKey.Login(urlString = normalizedUrlString.urlString)
                }
            )
        }
    }

    /**
     * Implementers supply only the logged-in stack. This default produceIntentKeyStack checks the
     * login state before calling it.
     */
    public sealed interface AuthedDeeplinkDestination : DeeplinkDestination {
        override fun produceIntentKeyStack(
            normalizedUrlString: PathUrlString,
            isUserLoggedIn: Boolean,
            featureFlagDataProvider: FeatureFlagDataProvider
        ): List<IntentKey> {
            // A logged-out user always gets a single Login key holding the URL.
            // produceLoggedInIntentKeyStack and the feature flags are not touched in that case.
            return if (!isUserLoggedIn) {
                listOf(
                    IntentKey.Login(urlString = normalizedUrlString.urlString)
                )
            } else {
                produceLoggedInIntentKeyStack(
                    normalizedUrlString = normalizedUrlString,
                    featureFlagDataProvider = featureFlagDataProvider
                )
            }
        }

        /**
         * Reached only through the default produceIntentKeyStack above, once the user is known to
         * be logged in.
         */
        public fun produceLoggedInIntentKeyStack(
            normalizedUrlString: PathUrlString,
            featureFlagDataProvider: FeatureFlagDataProvider,
        ): List<IntentKey>
    }

    public data object Malformed : DeeplinkDestination {
        override fun match(
            normalizedUrlString: PathUrlString
        ): Boolean {
            // The parsed URL is thrown away; only whether java.net.URL throws matters. For
            // example, a string with no protocol such as "foo/bar" throws MalformedURLException
            // and matches.
            return try {
                URL(normalizedUrlString.urlString)
                false
            } catch (_: MalformedURLException) {
                true
            }
        }

        override fun produceIntentKeyStack(
            normalizedUrlString: PathUrlString,
            isUserLoggedIn: Boolean,
            featureFlagDataProvider: FeatureFlagDataProvider
        ): List<IntentKey> {
            // Whatever the login state, the user is sent to Home with a malformed-URL error
            // dialog.
            return listOf(
                IntentKey.Home(
                    urlError = IntentKey.Home.UrlError(
                        urlString = normalizedUrlString.urlString,
                        errorDialogType = IntentKey.Home.DisplayLaunchErrorDialogType.MALFORMED_URL,
                    )
                )
            )
        }
    }

    /**
     * If the URL path begins with one of the [DeeplinkPrefixes.URL_WEBVIEW_BLOCKLIST] prefixes, users are sent to
     * the home screen with a block-list error.
     */
    public data object BlockList : DeeplinkDestination {
        override fun match(
            normalizedUrlString: PathUrlString,
        ): Boolean {
            // An empty blocklist matches nothing
            val prefixes = DeeplinkPrefixes.URL_WEBVIEW_BLOCKLIST.ifEmpty { return false }

            // Only the path is tested against each prefix, so query parameters and host make no
            // difference.
            return prefixes.any { normalizedUrlString.path.startsWith(it) }
        }

        override fun produceIntentKeyStack(
            normalizedUrlString: PathUrlString,
            isUserLoggedIn: Boolean,
            featureFlagDataProvider: FeatureFlagDataProvider
        ): List<IntentKey> {
            // Whatever the login state, the user is sent to Home with a block-list error dialog.
            return listOf(
                IntentKey.Home(
                    urlError = IntentKey.Home.UrlError(
                        urlString = normalizedUrlString.urlString,
                        errorDialogType = IntentKey.Home.DisplayLaunchErrorDialogType.BLOCK_LIST,
                    )
                )
            )
        }
    }

    public data object Share : DeeplinkDestination {
        override fun match(
            normalizedUrlString: PathUrlString
        ): Boolean {
            // This is a plain prefix test, so any path starting with "/shr" matches.
            return normalizedUrlString.path.startsWith("/shr")
        }

        override fun produceIntentKeyStack(
            normalizedUrlString: PathUrlString,
            isUserLoggedIn: Boolean,
            featureFlagDataProvider: FeatureFlagDataProvider
        ): List<IntentKey> {
            // Shared links always open in the external browser, whether or not the user is logged
            // in.
            return listOf(IntentKey.ExternalBrowser(normalizedUrlString.urlString))
        }
    }

    public data object Invite : DeeplinkDestination {
        override fun match(
            normalizedUrlString: PathUrlString
        ): Boolean {
            // Any path starting with "/invite" matches and yields a single WebView key. That stack
            // becomes empty in the isFromWebView overload.
            return normalizedUrlString.path.startsWith("/invite")
        }

        override fun produceIntentKeyStack(
            normalizedUrlString: PathUrlString,
            isUserLoggedIn: Boolean,
            featureFlagDataProvider: FeatureFlagDataProvider
        ): List<IntentKey> {
            return listOf(IntentKey.WebView(normalizedUrlString.urlString))
        }
    }

    /**
     * Not authed, so it builds its own stack for both login states.
     */
    public data object WebView : DeeplinkDestination {
        /**
         * Runs the match test of every general destination, including Malformed's URL parse, so a
         * full pass happens on each call.
         */
        override fun match(
            normalizedUrlString: PathUrlString
        ): Boolean {
            // Fallback: matches only when none of the general destinations do
            return generalDeeplinkDestinations.none { it.match(normalizedUrlString) }
        }

        override fun produceIntentKeyStack(
            normalizedUrlString: PathUrlString,
            isUserLoggedIn: Boolean,
            featureFlagDataProvider: FeatureFlagDataProvider
        ): List<IntentKey> {
            // A logged-in user sees the URL in an in-app WebView. A logged-out user gets it in the
            // external browser instead.
            return if (isUserLoggedIn) {
                listOf(IntentKey.WebView(normalizedUrlString.urlString))
            } else {
                listOf(IntentKey.ExternalBrowser(normalizedUrlString.urlString))
            }
        }
    }
}
