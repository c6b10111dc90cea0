/*
 * Holds an attachment's file metadata and URLs; isImage is false for a null or empty type.
 */
package com.telsavik.airtable.model;

import android.text.TextUtils;

public class Attachment {
    public String id,
            filename,
            type,
            url,
            largeThumbUrl;
    public int width,
            height;
    public long size;

    public boolean isImage() {
        return !TextUtils.isEmpty(type) && type.contains("image");
    }
}
