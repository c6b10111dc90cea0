/*
 * Forwards each call directly to the matching android TextUtils static method.
 */
package com.telsavik.airtable.android.core.lib.utils;

import android.text.TextUtils;

/**
 * @see TextUtilsWrapper
 */
public class TextUtilsWrapperImpl implements TextUtilsWrapper {

  public TextUtilsWrapperImpl() {}

  @Override
  public boolean isEmpty(CharSequence str) {
    // True for null as well as for a zero-length sequence.
    return TextUtils.isEmpty(str);
  }

  @Override
  public boolean equals(CharSequence a, CharSequence b) {
    return TextUtils.equals(a, b);
  }

  @Override
  public String[] split(String str, String delimiter) {
    // The delimiter is treated as a regular expression, and an empty str gives an empty array.
    return TextUtils.split(str, delimiter);
  }
}
