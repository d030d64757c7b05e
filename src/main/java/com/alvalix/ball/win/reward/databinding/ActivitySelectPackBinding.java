/*
 * Gives typed access to the views of the activity_select_pack layout. Each static inflate or bind
 * method passes the layout id to ViewDataBinding, which builds the concrete binding. That binding
 * finds every id'd view and passes it into this class's constructor, which stores it in a final
 * field. The overloads without a component look up DataBindingUtil's default component and forward
 * to the deprecated overloads, so every path ends in inflateInternal or the base bind. Callers
 * only read the fields afterwards; nothing here changes a view.
 */
package com.alvalix.ball.win.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvalix.ball.win.reward.R;

/**
 * Holds one reference per id'd view of activity_select_pack. The layout declares no variables, so
 * this class only looks up views.
 */
public abstract class ActivitySelectPackBinding extends ViewDataBinding {

    /**
     * Fields are declared in alphabetical order, which is also the constructor's parameter order.
     * Slot numbers in the implementation follow the layout instead, so adView arrives from slot 10
     * and back from slot 1.
     */
    @NonNull
    public final LinearLayout adView;
    @NonNull
    public final ImageView back;
    @NonNull
    public final LinearLayout llCoins;
    @NonNull
    public final TextView packEight;
    @NonNull
    public final TextView packFive;
    @NonNull
    public final TextView packNine;
    @NonNull
    public final TextView packSeven;
    @NonNull
    public final TextView packSix;
    @NonNull
    public final TextView packTen;
    @NonNull
    public final TextView txtCoin;

    /**
     * The argument order must match the casts in the implementation's constructor.
     */
    public ActivitySelectPackBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        LinearLayout adView, ImageView back, LinearLayout llCoins,
                                        TextView packEight, TextView packFive, TextView packNine,
                                        TextView packSeven, TextView packSix, TextView packTen,
                                        TextView txtCoin) {
        // The base constructor must run before any field is assigned; it records the root view and
        // the count of observed fields, which the implementation passes as 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.back = back;
        this.llCoins = llCoins;
        this.packEight = packEight;
        this.packFive = packFive;
        this.packNine = packNine;
        this.packSeven = packSeven;
        this.packSix = packSix;
        this.packTen = packTen;
        this.txtCoin = txtCoin;
    }

    /**
     * With attachToRoot true the inflated tree is also added to root; the binding for that tree is
     * returned either way.
     */
    @NonNull
    public static ActivitySelectPackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so this behaves like the deprecated overload given that
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySelectPackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, the view is not added to root, but root still supplies the
        // layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_pack, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and the default component, which the annotations allow to be null.
     */
    @NonNull
    public static ActivitySelectPackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySelectPackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout params on the layout's root element are not applied, so the
        // caller must add the view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_pack, null, false, component);
    }

    /**
     * Wraps a view that is already inflated instead of inflating a new one; the ten id'd views are
     * looked up beneath it.
     */
    public static ActivitySelectPackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The base bind returns a ViewDataBinding, so the cast narrows it to this type using the
     * layout id given here.
     */
    @Deprecated
    public static ActivitySelectPackBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an inflated activity_select_pack.
        return (ActivitySelectPackBinding) bind(component, view, R.layout.activity_select_pack);
    }
}
