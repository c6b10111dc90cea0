/*
 * Maps each row unit string constant to its string resource id. RowUnitStringsMapper's
 * getRowUnitString switches on the constant to choose the placeholder format and quantity, then
 * formats the id with the placeholder as its first argument. Each constant must also appear in
 * that exhaustive when, or the build breaks. The resource text must put the row unit placeholder
 * in the slot the mapper fills.
 */
package com.telsavik.airtable.rowunits.android

import androidx.annotation.StringRes

/** String resources that take a row unit placeholder as their first argument. */
enum class RowUnitStringsResource(@get:StringRes val id: Int) {

    /**
     * Mapped to SPECIFIC_CAPITALIZE at quantity 1, like RECORD_DELETED and RECORD_ALREADY_OPEN.
     */
    DETAIL_VIEW_RECORD_FILTERED_WARNING(R.string.detail_view_record_filtered_warning),
    DELETE_THIS_RECORD_CONFIRMATION(R.string.delete_this_record_confirmation),
    EDIT_FILTERED_OUT_RECORD_WARNING(R.string.edit_filtered_out_record_warning),
    REVERTABLE_ACTION_ROW_DELETED(R.string.revertable_action_row_deleted),
    UNNAMED_RECORD(R.string.unnamed_record),
    DELETE_THIS_RECORD_MENU_MESSAGE(R.string.delete_this_record_menu_message),
    DUPLICATE_RECORD_LABEL(R.string.duplicate_record_label),
    SEND_RECORD(R.string.send_record),
    COPY_RECORD_URL_MESSAGE(R.string.copy_record_url_message),
    COPIED_RECORD_URL_LABEL(R.string.copied_record_url_label),
    COPIED_RECORD_URL_TOAST_TEXT(R.string.copied_record_url_toast_text),
    SEND_RECORD_SUBJECT_TEXT(R.string.send_record_subject_text),
    SEND_RECORD_MESSAGE_TEXT(R.string.send_record_message_text),
    EXPAND_RECORD(R.string.expand_record),
    /**
     * The only constant using SINGULAR_CAPITALIZE.
     */
    RECORD_NOT_FOUND(R.string.record_not_found),
    RECORD_DELETED(R.string.record_deleted),
    RECORD_ALREADY_OPEN(R.string.record_already_open),
    /**
     * Mapped at quantity 10 rather than 1, so its placeholder is the plural form.
     */
    FILTER_FRAGMENT_TITLE(R.string.filter_fragment_title),
    FILTER_CONFIG_HEADER(R.string.filter_config_header),
    FILTER_RECORD_DELETED(R.string.filter_record_deleted),
    LINK_NEW_FOREIGN_KEY_IN_GRID(R.string.link_new_foreign_key_in_grid),
    LINK_NEW_FOREIGN_KEY_IN_FILTER(R.string.link_new_foreign_key_in_filter),
    LINK_NEW_FOREIGN_KEY_TEXT(R.string.link_new_foreign_key_text),
    LINK_NEW_FOREIGN_KEY_IN_DETAIL_VIEW(R.string.link_new_foreign_key_in_detail_view),
    CREATE_NEW_EMPTY_FOREIGN_KEY_TEXT(R.string.create_new_empty_foreign_key_text),
    CREATE_NEW_FOREIGN_KEY_TEXT(R.string.create_new_foreign_key_text),
    CREATE_NEW_FOREIGN_KEY_TEXT_VIA_FORM(R.string.create_new_foreign_key_text_via_form),
    LINKED_RECORDS_ONLY_LINK_ONE(R.string.linked_records_only_link_one),
    /**
     * The only constant routed through getRowUnitStringMultipleRowUnitPlaceholders; its text must
     * have two row unit placeholders, in positions 1 and 2, before any args.
     */
    LINKED_RECORDS_ONLY_LINK_ONE_WITH_DANGLING_RECORDS(R.string.linked_records_only_link_one_with_dangling_records),
    /**
     * Mapped to the QUANTITY placeholder at quantity 0, as is KANBAN_NO_RECORDS_IN_STACK.
     */
    LINKED_RECORD_EMPTY_STATE(R.string.linked_record_empty_state),
    ADD_NEW_EMPTY_FOREIGN_KEY(R.string.add_new_empty_foreign_key),
    ADD_NEW_FOREIGN_KEY(R.string.add_new_foreign_key),
    RECORD_ACTIVITY_NO_RECORD_ACTIVITY_INFO_1(R.string.record_activity_no_record_activity_info_1),
    RECORD_ACTIVITY_NO_RECORD_ACTIVITY_INFO_2(R.string.record_activity_no_record_activity_info_2),
    CONTENT_DESCRIPTION_ADD_RECORD(R.string.content_description_add_record),
    KANBAN_NO_RECORDS_IN_STACK(R.string.kanban_no_records_in_stack),
    CALENDAR_ADD_RECORD(R.string.calendar_add_record),
    QUERY_SLICES_ALL_RECORDS(R.string.query_slices_all_records),
    INTERFACE_LEVELS_VIEW_UNASSIGNED_TITLE(R.string.interface_levels_view_unassigned_title),
    INTERFACE_LEVELS_VIEW_SHOW_ALL_RECORDS(R.string.interface_levels_view_show_all_records),
    INTERFACE_LEVELS_VIEW_ALL_RECORDS(R.string.interface_levels_view_all_records),
    INTERFACE_ALL_RECORDS_FILTERED(R.string.interface_all_records_filtered),
    INTERFACE_NO_SEARCH_MATCHES(R.string.interface_no_search_matches),
    /**
     * Mapped with IMPLICIT_DEFINITE_ARTICLE at quantity 10, unlike KANBAN_NO_RECORDS_IN_STACK,
     * which uses QUANTITY at 0.
     */
    INTERFACES_NO_RECORDS_PRESENT(R.string.interfaces_no_records_present),
    CREATE_NEW_HEADER_TEXT(R.string.create_new_header_text),
}
