/*
 * Lists the places a page navigation can start from. Each constant carries a string value that is
 * its name in lowerCamelCase, for example HOMESCREEN_SHARED maps to homescreenShared.
 */
package com.telsavik.airtable.navigation.core

enum class PageNavigationOrigin(val value: String) {
	HOMESCREEN_SHARED("homescreenShared"),
	HOMESCREEN_EXPLORE("homescreenExplore"),
	HOMESCREEN_SEARCH("homescreenSearch"),
	HOMESCREEN_CREATE("homescreenCreate"),
	HOMESCREEN_RECENTS("homescreenRecents"),
	HOMESCREEN_FAVORITES("homescreenFavorites"),
	HOMESCREEN_ALL_WORKSPACES("homescreenAllWorkspaces"),
	HOMESCREEN_WORKSPACE("homescreenWorkspace"),
	NOTIFICATION_IN_APP("notificationInApp"),
	NOTIFICATION_EMAIL("notificationEmail"),
	WORKSPACE_BILLABLE_COLLABORATORS_LIST("workspaceBillableCollaboratorsList"),
	INVITE_FLOW("inviteFlow"),
	IN_BASE("inBase"),
	BASE_SWITCHER("baseSwitcher"),
	ADMIN_PANEL_INTERFACES("adminPanelInterfaces"),
	WORKFLOW_TEMPLATE("workflowTemplate"),
	COMPONENT_LIBRARY_DIALOG("componentLibraryDialog"),
	OTHER("other"),
}
