/*
 * Implements UriWrapper by passing the string straight to Android's static Uri.parse.
 */
package com.telsavik.airtable.util;

import android.net.Uri;

public class UriWrapperImpl implements UriWrapper {

    public UriWrapperImpl() {
    }

    public Uri parse(String urlString) {
        return Uri.parse(urlString);
    }
}
