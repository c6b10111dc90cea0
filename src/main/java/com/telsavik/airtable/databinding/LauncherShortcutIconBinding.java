/*
 * Binds the launcher shortcut icon layout, whose FrameLayout root holds a single
 * ApplicationIconView. The layout is inflated detached and only optionally added to a parent. bind
 * fails with a NullPointerException naming the icon id if that child is absent.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.component.view.ApplicationIconView;

public final class LauncherShortcutIconBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ApplicationIconView icon;

    private LauncherShortcutIconBinding(FrameLayout rootView, ApplicationIconView icon) {
        this.rootView = rootView;
        this.icon = icon;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static LauncherShortcutIconBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing the parent with attach set to false lets it supply layout params without adding the
     * view. addView then attaches it explicitly, so attachToParent true needs a non-null parent.
     */
    public static LauncherShortcutIconBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.launcher_shortcut_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LauncherShortcutIconBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.icon;
            ApplicationIconView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The cast assumes the layout root is a FrameLayout; any other root fails here with
            // ClassCastException.
            return new LauncherShortcutIconBinding((FrameLayout) rootView, icon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
