/*
 * An EditText that clears its background drawable in all three constructors, which removes the
 * default underline along with any background padding it brings.
 */
package com.telsavik.airtable.common.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class NoUnderlineEditText extends AppCompatEditText {
  public NoUnderlineEditText(Context context) {
    super(context);
    setBackgroundNull();
  }

  public NoUnderlineEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    setBackgroundNull();
  }

  public NoUnderlineEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setBackgroundNull();
  }

  /**
   * Runs after the superclass constructor so it replaces whatever background that constructor or
   * the XML style set.
   */
  private void setBackgroundNull() {
    setBackground(null);
  }
}
