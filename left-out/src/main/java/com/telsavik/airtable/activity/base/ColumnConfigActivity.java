package com.telsavik.airtable.activity.base;

import android.os.Bundle;

import com.telsavik.airtable.R;

/**
 * Base activity for column configuration screens; applies the blue column config theme.
 */
public abstract class ColumnConfigActivity extends RequiresLoginActivity {

    /**
     * super.onCreate first sets the base theme and runs injection. The blue theme is applied
     * afterwards so that it wins.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTheme();
    }

    private void setActivityTheme() {
        setTheme(R.style.AirtableTheme_ColumnConfigBlue);
    }
}
