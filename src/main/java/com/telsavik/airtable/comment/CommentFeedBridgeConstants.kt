/*
 * Groups the string names shared with the page-side script: a bridge name plus one nested object
 * per function, holding the function name and the argument keys its payload uses. Keeping them
 * here keeps Kotlin callers and the script agreeing on spelling.
 */
package com.telsavik.airtable.comment

/**
 * Bridge, function and argument names used by the comment feed web bridge.
 */
object CommentFeedBridgeConstants {
	const val BRIDGE_NAME = "AIRTABLE_COMMENT_FEED"

	object PrependActivitiesAndComments {
		const val FN = "prependActivitiesAndComments"
		const val ARG_ACTIVITIES_AND_COMMENTS = "activitiesAndComments"
		const val ARG_CAN_FETCH_NEXT_PAGE = "canFetchNextPage"
		const val ARG_APPLICATION_ID = "applicationId"
		const val ARG_CURRENT_SESSION_USER_ID = "currentSessionUserId"
	}

	object SetIsFetchingNextPage {
		const val FN = "setIsFetchingNextPage"
		const val ARG_IS_FETCHING_NEXT_PAGE = "isFetchingNextPage"
	}

	object UpdateRowUnit {
		const val FN = "updateRowUnit"
		const val ARG_ROW_UNIT = "rowUnit"
	}

	/**
	 * AddComment, ScrollToBottom and Empty declare no argument keys.
	 */
	object AddComment {
		const val FN = "addComment"
	}

	object UpdateComment {
		const val FN = "updateComment"
		const val ARG_ID = "id"
		const val ARG_TEXT = "text"
	}

	object UpdateCommentId {
		const val FN = "updateCommentId"
		const val ARG_OLD_ID = "oldId"
		const val ARG_NEW_ID = "newId"
	}

	object RemoveComment {
		const val FN = "removeComment"
		/**
		 * The removal key is "theId", unlike the "id" key used by UpdateComment.
		 */
		const val ARG_THE_ID = "theId"
	}

	object ScrollToComment {
		const val FN = "scrollToComment"
		const val ARG_COMMENT_ID = "commentId"
	}

	object ScrollToBottom {
		const val FN = "scrollToBottom"
	}

	object Empty {
		const val FN = "empty"
	}
}
