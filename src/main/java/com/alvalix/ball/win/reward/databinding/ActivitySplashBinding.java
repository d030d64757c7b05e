/*
 * Gives typed access to the single id'd view of activity_splash, a ContentLoadingProgressBar. Each
 * inflate or bind method passes the layout id to ViewDataBinding, which builds the concrete
 * binding and hands the found view to the constructor. The overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated ones. The progress field is
 * set once and only read afterwards.
 */
package com.alvalix.ball.win.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvalix.ball.win.reward.R;

/**
 * Holds one reference per id'd view of activity_splash. The layout declares no variables, so this
 * class only looks up views.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {

    /**
     * This is the only view of the layout reachable through the binding; any other view has to be
     * found from the root.
     */
    @NonNull
    public final ContentLoadingProgressBar progress;

    /**
     * The argument order must match the casts in the implementation's constructor.
     */
    public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ContentLoadingProgressBar progress) {
        // The base constructor runs first and records the root view and the count of observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so this behaves like the deprecated overload given that
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, the view is not added to root, but root still supplies the
        // layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and the default component, which may be null.
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout params on the layout's root element are not applied, so the
        // caller must add the view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, null, false, component);
    }

    /**
     * Wraps an already inflated view instead of inflating one; the progress bar is looked up
     * beneath it.
     */
    public static ActivitySplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The base bind returns a ViewDataBinding, so the cast narrows it to this type.
     */
    @Deprecated
    public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an inflated activity_splash.
        return (ActivitySplashBinding) bind(component, view, R.layout.activity_splash);
    }
}
