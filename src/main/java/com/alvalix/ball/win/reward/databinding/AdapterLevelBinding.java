/*
 * Gives typed access to the five id'd views of adapter_level: the TextView levelName, the
 * RelativeLayout levelRootView and the ImageViews start1 to start3. Each inflate or bind method
 * passes the layout id to ViewDataBinding, which builds the concrete binding and hands the found
 * views to the constructor. The overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated ones. The fields are set once and only read afterwards.
 */
package com.alvalix.ball.win.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvalix.ball.win.reward.R;

/**
 * Holds one reference per id'd view of adapter_level. The layout declares no variables, so this
 * class only looks up views.
 */
public abstract class AdapterLevelBinding extends ViewDataBinding {

    @NonNull
    public final TextView levelName;
    /**
     * This is an inner RelativeLayout with its own id, not the binding's root; the root is the
     * outer LinearLayout at slot 0.
     */
    @NonNull
    public final RelativeLayout levelRootView;
    /**
     * start1, start2 and start3 come from the ids start_1, start_2 and start_3, in slots 3, 4 and
     * 5.
     */
    @NonNull
    public final ImageView start1;
    @NonNull
    public final ImageView start2;
    @NonNull
    public final ImageView start3;

    /**
     * The argument order must match the casts in the implementation's constructor.
     */
    public AdapterLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView levelName, RelativeLayout levelRootView,
                                  ImageView start1, ImageView start2, ImageView start3) {
        // The base constructor runs first and records the root view and the count of observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.levelName = levelName;
        this.levelRootView = levelRootView;
        this.start1 = start1;
        this.start2 = start2;
        this.start3 = start3;
    }

    /**
     * The binding for the inflated tree is returned whether or not it was attached to root.
     */
    @NonNull
    public static AdapterLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so this behaves like the deprecated overload given that
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, the view is not added to root, but root still supplies the
        // layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_level, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and the default component, which may be null.
     */
    @NonNull
    public static AdapterLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout params on the layout's root element are not applied, so the
        // caller must add the view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_level, null, false, component);
    }

    /**
     * Wraps an already inflated view instead of inflating one, looking up the five id'd views
     * beneath it.
     */
    public static AdapterLevelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The base bind returns a ViewDataBinding, so the cast narrows it to this type.
     */
    @Deprecated
    public static AdapterLevelBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an inflated adapter_level.
        return (AdapterLevelBinding) bind(component, view, R.layout.adapter_level);
    }
}
