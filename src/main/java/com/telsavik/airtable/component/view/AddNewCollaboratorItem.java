/*
 * Compound view that inflates a fixed layout into itself and fills its label and description text
 * views from two string attributes given in XML.
 */
package com.telsavik.airtable.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telsavik.airtable.R;

public class AddNewCollaboratorItem extends ConstraintLayout {

  public AddNewCollaboratorItem(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public AddNewCollaboratorItem(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    // Index 1 of the AddNewCollaboratorItem styleable is read as the label and index 0 as the
    // description; a missing attribute yields null.
    TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AddNewCollaboratorItem, 0, 0);
    String label;
    String description;
    try {
      label = attributes.getString(1);
      description = attributes.getString(0);
    } finally {
      attributes.recycle();
    }

    // Inflating into this must come before the findViewById calls, which only find the children
    // once they are attached.
    inflate(context, R.layout.add_new_collaborator_item, this);

    TextView labelTextView = (TextView) this.findViewById(R.id.label_text_view);
    TextView descriptionTextView = (TextView) this.findViewById(R.id.description_text_view);
    labelTextView.setText(label);
    descriptionTextView.setText(description);
  }
}
