/*
 * Holds a reply with its Table under data and a msg string.
 */
package com.telsavik.airtable.model.lib.api;

import com.telsavik.airtable.android.core.lib.annotations.AutoDeserialized;

public class TableResponse {
    @AutoDeserialized
    public Table data;
    @AutoDeserialized
    public String msg;
}
