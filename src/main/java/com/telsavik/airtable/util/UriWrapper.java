/*
 * Interface for turning a URL string into an Android Uri.
 */
package com.telsavik.airtable.util;

import android.net.Uri;

public interface UriWrapper {

    Uri parse(String urlString);
}
