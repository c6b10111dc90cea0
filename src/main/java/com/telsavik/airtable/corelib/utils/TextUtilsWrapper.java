/*
 * Interface over text equality, emptiness and splitting helpers.
 */
package com.telsavik.airtable.corelib.utils;

public interface TextUtilsWrapper {

  boolean equals(CharSequence charSequence1, CharSequence charSequence2);
  boolean isEmpty(CharSequence str);
  String[] split(String text, String seperator);
}
