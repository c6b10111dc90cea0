/*
 * Shows one application with its icon and name, and turns touches on the row either into opening
 * the application or into starting a drag to reorder. A GestureDetector built on each bind
 * receives every touch: a single tap makes the application the active one and opens
 * ApplicationActivity. A long press hands this holder to the drag listener when the user may
 * create in that workspace. onItemSelected and onItemClear raise the row while it is dragged and
 * restore it afterward.
 */
package com.telsavik.airtable.viewHolder;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.telsavik.airtable.R;
import com.telsavik.airtable.activity.ApplicationActivity;
import com.telsavik.airtable.component.adapter.ColumnConfigListAdapter;
import com.telsavik.airtable.component.view.ApplicationIconView;
import com.telsavik.airtable.lib.ItemTouchHelperViewHolder;
import com.telsavik.airtable.model.api.Application;
import com.telsavik.airtable.model.api.PermissionLevel;
import com.telsavik.airtable.model.session.MobileSessionManager;
import com.telsavik.airtable.model.utils.PermissionUtils;

public class ApplicationItemViewHolder extends BaseRecyclerViewHolder<Application> implements ItemTouchHelperViewHolder {
    private ApplicationIconView iconView;
    private TextView labelTextView;

    private ColumnConfigListAdapter.OnStartDragListener onStartDragListener;

    public ApplicationItemViewHolder(View itemView, ColumnConfigListAdapter.OnStartDragListener onStartDragListener) {
        super(itemView);
        iconView = (ApplicationIconView) itemView.findViewById(R.id.icon);
        labelTextView = (TextView) itemView.findViewById(R.id.label);

        this.onStartDragListener = onStartDragListener;
    }

    public void bindData(final Application application) {
        // Visibility and background are reset because holders are reused and may still carry state
        // set for an earlier item, such as the drag background.
        itemView.setVisibility(View.VISIBLE);
        itemView.setBackgroundDrawable(null);
        iconView.update(application.name, application.icon, application.color);
        labelTextView.setText(application.name);

        final GestureDetector gestureDetector
                = new GestureDetector(context, new GestureDetector.OnGestureListener() {
            public boolean onDown(MotionEvent e) {
                return false;
            }
            public boolean onSingleTapUp(MotionEvent e) {
                // performClick runs first so click listeners and the accessibility click event
                // still fire, since the touch listener below takes the raw events.
                itemView.performClick();

                // Active models are cleared before the new application is set, so nothing from the
                // previously open application stays active.
                MobileSessionManager.getInstance().clearAllActiveModels();
                MobileSessionManager.getInstance().setActiveApplication(application.id);
                ApplicationActivity.start(context);

                return false;
            }
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distX,
                                    float distY) {
                return false;
            }
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                                   float velocityY) {
                return false;
            }
            public void onLongPress(MotionEvent e) {
                PermissionLevel permissionLevel = PermissionUtils.getWorkspacePermissionLevelForCurrentUser(application.workspaceId);
                // A drag starts only outside the fixed workspace id "wspSHARED00000000", only with
                // CREATE permission, and only when the long-press event is a down action.
                if (!application.workspaceId.equals("wspSHARED00000000")
                        && permissionLevel.can(PermissionLevel.CREATE)
                        && e.getAction() == MotionEvent.ACTION_DOWN) {
                    onStartDragListener.onStartDrag(ApplicationItemViewHolder.this);
                }
            }
            public void onShowPress(MotionEvent e) {
            }
        });

        itemView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                // Returning true claims every touch for the gesture detector, so the row's normal
                // click handling runs only through performClick above.
                return true;
            }
        });
    }

    @Override
    public void onItemSelected() {
        itemView.setBackground(context.getResources().getDrawable(R.drawable.raised_shadow));
    }

    @Override
    public void onItemClear() {
        itemView.setBackground(null);
    }
}
