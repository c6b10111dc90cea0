/*
 * An AppCompatEditText whose constructors each call super first and then clear the background,
 * removing the default underline. Any background set through XML attributes or style is cleared as
 * well.
 */
package com.telsavik.airtable.lib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class NoUnderlineEditText extends AppCompatEditText {

    public NoUnderlineEditText(Context mContext) {
        super(mContext);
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

    private void setBackgroundNull(){
        setBackground(null);
    }
}
