package com.telsavik.airtable.metrics.core

/**
 * All events should use these consistent names for common tags.
 */
const val TAG_APPLICATION_ID = "application_id"
/**
 * Tag keys use snake_case, unlike the dotted camelCase event names below, so keep new tags in that
 * style.
 */
const val TAG_COLUMN_ID = "column_id"
const val TAG_ROW_ID = "row_id"
const val TAG_TABLE_ID = "table_id"
const val TAG_VIEW_ID = "view_id"
const val TAG_VIEW_SECTION_ID = "view_section_id"
const val TAG_WORKSPACE_ID = "workspace_id"

/**
 * All events should use these consistent names for common events.
 */
private const val EVENT_AI_FIELD_GENERATE_ATTEMPT = "aiField.generate.attempt"
/**
 * These names are private to this file, so only code in EventData.kt can refer to them.
 */
private const val EVENT_APPLICATION_LOAD = "application.load"
private const val EVENT_APPLICATION_OPEN = "application.open"
/**
 * This one mixes snake_case with a dotted suffix, so match it exactly rather than normalising it.
 */
private const val EVENT_APPLICATION_TRANSACTION_DELTA_LOADED = "application_transaction_delta.loaded"
private const val EVENT_ATTACHMENT_DOWNLOAD = "attachment.download"
private const val EVENT_ATTACHMENT_UPLOAD_END = "attachment.upload.end"
private const val EVENT_ATTACHMENT_UPLOAD_SELECT = "attachment.upload.select"
private const val EVENT_BULK_SHARING_DIALOG_OPEN = "bulkSharingDialog.open"
private const val EVENT_CALENDAR_NAVIGATE_PREVIOUS = "calendar.navigate.previous"
private const val EVENT_CALENDAR_NAVIGATE_NEXT = "calendar.navigate.next"
private const val EVENT_CALENDAR_NAVIGATE_TODAY = "calendar.navigate.today"
/**
 * The identifier is spelled CALENADR; renaming it means updating every use in this file.
 */
private const val EVENT_CALENADR_DISPLAY_MODE_UPDATE = "calendar.displayMode.update"
private const val EVENT_CELL_BUTTON_FIELD_CLICK = "cell.buttonField.click"
private const val EVENT_CELL_UPDATE = "cell.update"
private const val EVENT_COLUMN_CREATE_UI_CANCEL_CLICK = "column.create.ui.cancel.click"
private const val EVENT_COLUMN_CONFIG_UI_SAVE_CLICK_SUCCESS = "column.config.ui.save.click.success"
/**
 * The configMenus names all follow the view.configMenus.<menu>.<open|close> pattern.
 */
private const val EVENT_CONFIG_MENU_FILTERS_OPEN = "view.configMenus.filters.open"
private const val EVENT_CONFIG_MENU_FILTERS_CLOSE = "view.configMenus.filters.close"
private const val EVENT_CONFIG_MENU_GROUPS_OPEN = "view.configMenus.groups.open"
private const val EVENT_CONFIG_MENU_GROUPS_CLOSE = "view.configMenus.groups.close"
private const val EVENT_CONFIG_MENU_SORTS_OPEN = "view.configMenus.sorts.open"
private const val EVENT_CONFIG_MENU_SORTS_CLOSE = "view.configMenus.sorts.close"
private const val EVENT_CONFIG_MENU_HIDE_FIELDS_OPEN = "view.configMenus.hideFields.open"
private const val EVENT_CONFIG_MENU_HIDE_FIELDS_CLOSE = "view.configMenus.hideFields.close"
private const val EVENT_DATE_COLUMN_CHOOSER_OPEN = "calendar.dateColumnChooserDialog.open"
private const val EVENT_DETAILVIEW_OPEN = "record.detailView.open"
private const val EVENT_DETAILVIEW_CLOSE = "record.detailView.close"
private const val EVENT_FIND_BAR_OPEN = "findBar.open"
private const val EVENT_FIND_BAR_TYPE = "findBar.type"
private const val EVENT_HOMESCREEN_OPEN = "homescreen.open"
/**
 * The .start names pair with the plain names above them, marking the start of the same operation.
 */
private const val EVENT_HOMESCREEN_OPEN_START = "homescreen.open.start"
private const val EVENT_HOMESCREEN_RELOAD = "homescreen.reload"
private const val EVENT_HOMESCREEN_RELOAD_START = "homescreen.reload.start"
private const val EVENT_HOMESCREEN_WORKSPACE_SEARCH = "homescreen.workspace.search"
private const val EVENT_HOMEPAGE_BOOKMARK_LINK_CLICK = "page.homePage.bookmark.link.click"
private const val EVENT_HOMEPAGE_BOOKMARK_PAGE_CLICK = "page.homePage.bookmark.page.click"
private const val EVENT_INLINE_EDITOR_OPEN = "inlineEditor.open"
private const val EVENT_INLINE_EDITOR_CLOSE = "inlineEditor.close"
/**
 * The identifier says LOADED but the string ends in "load"; the string is what gets sent.
 */
private const val EVENT_INTERFACE_NAVIGATION_LOADED = "interface.navigation.load"
private const val EVENT_INTERFACE_OPEN = "interface.open"
/**
 * The identifier says PAGE_ELEMENT but the string is "interface.element.seen".
 */
private const val EVENT_INTERFACE_PAGE_ELEMENT_SEEN = "interface.element.seen"
private const val EVENT_INTERFACE_UNAVAILABLE_PAGE = "interface.navigation.openUnavailablePage"
private const val EVENT_LOGIN = "login"
private const val EVENT_LOGOUT = "logout"
/**
 * Low-memory and memory-trim names use snake_case like the delta event above.
 */
private const val EVENT_LOW_MEMORY = "low_memory"
private const val EVENT_MEMORY_TRIM = "memory_trim"
private const val EVENT_ONBOARDING_START = "onboarding.start"
private const val EVENT_SIGN_UP = "signUp"
private const val EVENT_TABLE_LOAD = "table.load"
private const val EVENT_TABLE_OPEN = "table.open"
private const val EVENT_TABLE_DESERIALIZATION_COMPLETE = "table.deserialization.complete"
private const val EVENT_TABLE_DESERIALIZATION_START = "table.deserialization.start"
/**
 * The TEMPLATE_ONBOARDING identifiers map to "onboarding.interfaces.*" strings, and the error and
 * webdialog ones to "onboarding.*".
 */
private const val EVENT_TEMPLATE_ONBOARDING_BYPASS = "onboarding.interfaces.bypass"
private const val EVENT_TEMPLATE_ONBOARDING_COMPLETE = "onboarding.interfaces.complete"
private const val EVENT_TEMPLATE_ONBOARDING_START = "onboarding.interfaces.start"
private const val EVENT_TEMPLATE_ONBOARDING_SKIP = "onboarding.interfaces.skip"
private const val EVENT_TEMPLATE_ONBOARDING_STEP = "onboarding.interfaces.step"
private const val EVENT_TEMPLATE_ONBOARDING_ERROR_DIALOG_SEEN = "onboarding.error.dialog.seen"
private const val EVENT_TEMPLATE_ONBOARDING_ERROR_DIALOG_RETRY = "onboarding.error.dialog.retry"
private const val EVENT_TEMPLATE_ONBOARDING_WEBDIALOG_SEEN = "onboarding.webdialog.seen"
private const val EVENT_TEMPLATE_ONBOARDING_WEBDIALOG_CLICK = "onboarding.webdialog.click"
private const val EVENT_VIEW_OPEN = "view.open"
private const val EVENT_VIEW_OPEN_UNSUPPORTED = "unsupportedView.open"
private const val EVENT_THEME_COLOR_MODE_CHANGE_PREFERENCE = "theme.colorMode.changePreference"

/**
 * Name for test events, kept apart from the product events.
 */
private const val EVENT_TEST = "test"
