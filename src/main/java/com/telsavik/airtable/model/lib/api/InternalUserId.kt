package com.telsavik.airtable.model.lib.api

/**
 * Well-known internal user ids.
 */
enum class InternalUserId(val id: String) {
	/**
	 * The owner of the workspace for shared apps for Explore.
	 */
	OWNER_USER_ID_OF_WORKSPACE_ID_FOR_SHARED_APPS_FOR_EXPLORE("usrEXPLORESHARES0"),

	/**
	 * The owner of all official templates.
	 */
	OFFICIAL_TEMPLATES_OWNER_USER_ID("usrOFFICIALTMPLTS"),

	/**
	 * Each id is the exact string matched elsewhere, so changing a value breaks recognition of
	 * that user.
	 */
	TEMPLATE_CLONER_USER_ID("usrTEMPLATECLONER"),

	BACKEND_BLOCK_USER_ID("usrBACKENDBLOCK00"),

	INTERNAL_ACTION_USER_ID("usrINTERNALACTION"),

	/**
	 * The common user id for anything executing pure public readonly share / print.
	 */
	PUBLIC_READ_ONLY_SHARE_OR_PRINT_USER_ID("usrROSHARE0000000"),

	/**
	 * Being executed by the workflow execution service.
	 */
	WORKFLOW_EXECUTION_SERVICE_USER_ID("usrWORKFLOWEXESVC"),

	/**
	 * Operating as the external table sync background service.
	 */
	EXTERNAL_TABLE_SYNC_SERVICE_USER_ID("usrEXTERNALTBLSVC"),

	/**
	 * Fetching work for the task queue.
	 */
	TASK_QUEUE_USER_ID("usrTASKQUEUE00000"),

	/**
	 * Updating the release status of custom block definitions.
	 */
	BLOCK_UPDATE_RELEASE_STATUS_CRON_USER_ID("usrBLOCKRELEASESV"),

	/**
	 * Unlike most entries, this id follows the ordinary random id pattern, so its prefix alone
	 * does not mark it as internal.
	 */
	AIRTABLE_TEAM_SUPPORT_USER_ID("usr8dfHC72yAx8ZrZ"),

	/**
	 * The user for when we execute the slack action push
	 */
	SLACK_ORIGINATING_USER_ID("usrSlackActPush37"),

	NO_SESSION_USER_ID("usr00000NOSESSION"),

	/**
	 * Set when executing a Cron's action.
	 */
	CRON_USER_ID("usrENTERPRISECRON"),

	/**
	 * Most ids here are 17 characters: "usr" plus a fixed 14-character suffix.
	 */
	REDACTED_EXTERNAL_USER_ID("usrEXTERNREDACTED"),

	USERID_FOR_LOGGED_OUT_USERS("usrLOGGEDOUT00000"),

	/**
	 * For whatever reason, we were unable to properly identify the user.
	 */
	UNKNOWN_USER_ID("usrUNKNOWN0000000"),

	/**
	 * A validation ID used when you have no session information on you.
	 */
	ALWAYS_AUTHENTICATED_ADMIN_USER_ID_IF_EXISTS(""),

	/**
	 * The user Airtable AI functionality acts as.
	 */
	AI_USER_ID("usrAISERVICE00000"),
}

/**
 * Exact, case-sensitive match against AI_USER_ID only; other internal ids return false.
 */
fun isAiUser(userId: String): Boolean {
	return InternalUserId.AI_USER_ID.id == userId
}
