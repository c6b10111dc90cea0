/*
 * Instance-based interface that mirrors three TextUtils static helpers, so another implementation
 * can replace them.
 */
package com.telsavik.airtable.android.core.lib.utils;

/**
 * Wraps the
 * {@link android.text.TextUtils}
 * static-utilities-class.
 */
public interface TextUtilsWrapper {
  boolean isEmpty(CharSequence str);
  boolean equals(CharSequence a, CharSequence b);
  String[] split(String str, String delimiter);
}
