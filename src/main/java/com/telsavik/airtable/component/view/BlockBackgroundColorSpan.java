/*
 * Line background span that fills each line's full rectangle, from left to right and from top to
 * bottom, with one color.
 */
package com.telsavik.airtable.component.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.style.LineBackgroundSpan;

public class BlockBackgroundColorSpan implements LineBackgroundSpan {

  private final int backgroundColor;
  private final Rect backgroundRect;

  public BlockBackgroundColorSpan(int backgroundColor) {
    this.backgroundColor = backgroundColor;
    this.backgroundRect = new Rect();
  }

  @Override
  public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom,
      CharSequence text, int start, int end, int lnum) {
    // The paint is shared with text drawing, so its color is restored after the fill; the Rect is
    // reused across draws instead of being allocated each time.
    int originalColor = paint.getColor();
    backgroundRect.set(left, top, right, bottom);
    paint.setColor(backgroundColor);
    canvas.drawRect(backgroundRect, paint);
    paint.setColor(originalColor);
  }
}
