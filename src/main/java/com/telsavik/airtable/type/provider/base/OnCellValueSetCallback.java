/*
 * Receives a set cell value; Metadata pairs the new JSON value with select, user, attachment and
 * foreign-row identifiers.
 */
package com.telsavik.airtable.type.provider.base;

import com.google.gson.JsonElement;

public interface OnCellValueSetCallback {

    class Metadata {
        public JsonElement value;
        public String selectId;
        public boolean isSelectIdSelected;
        public boolean isUserIdSelected;
        public String userId;
        public String attachmentId;
        public String foreignRowId;
        /**
         * isFromReorder marks a reorder, with targetIndex as the new position.
         */
        public boolean isFromReorder;
        public int targetIndex;
    }

    /**
     * Called when the cell value has been set
     *
     * @param value
     */
    void onCellValueSet(Metadata value);
}
