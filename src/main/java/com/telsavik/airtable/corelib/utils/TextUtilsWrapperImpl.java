/*
 * Passes each method straight to android.text.TextUtils.
 */
package com.telsavik.airtable.corelib.utils;

import android.text.TextUtils;

public class TextUtilsWrapperImpl implements TextUtilsWrapper {

  @Override public boolean isEmpty(CharSequence str) {
    return TextUtils.isEmpty(str);
  }

  @Override
  public boolean equals(CharSequence charSequence1, CharSequence charSequence2) {
    return TextUtils.equals(charSequence1, charSequence2);
  }

  /**
   * TextUtils.split reads the separator as a regular expression and returns an empty array for
   * empty text.
   */
  @Override public String[] split(String text, String seperator) {
    return TextUtils.split(text, seperator);
  }
}
