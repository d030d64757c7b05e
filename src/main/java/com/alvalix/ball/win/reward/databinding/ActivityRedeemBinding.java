/*
 * The abstract type that callers receive for activity_redeem. The constructor stores the eight
 * id'd views that the implementation passes in. The static inflate and bind overloads route
 * through ViewDataBinding, and the overloads that are not deprecated fill in the default
 * component. Callers then reach the views through the public final fields.
 */
package com.alvalix.ball.win.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvalix.ball.win.reward.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds one reference per id'd view of activity_redeem. The layout declares no variables, so this
 * class only looks up views.
 */
public abstract class ActivityRedeemBinding extends ViewDataBinding {

    /**
     * Each field is assigned once, in the constructor, from the implementation's bindings array.
     * Names follow the layout ids, so btn_redeem becomes btnRedeem.
     */
    @NonNull
    public final LinearLayout adView;
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView btnRedeem;
    @NonNull
    public final TextView currentWalletBalance;
    @NonNull
    public final EditText edtAmount;
    @NonNull
    public final EditText edtDetail;
    @NonNull
    public final TabLayout redeemTab;
    @NonNull
    public final TextView txtMinRedeemAmount;

    /**
     * The argument order must match the casts in the implementation's constructor.
     */
    public ActivityRedeemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    LinearLayout adView, ImageView back, TextView btnRedeem,
                                    TextView currentWalletBalance, EditText edtAmount,
                                    EditText edtDetail, TabLayout redeemTab,
                                    TextView txtMinRedeemAmount) {
        // The local field count tells the base class how many observable fields to watch. The
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.back = back;
        this.btnRedeem = btnRedeem;
        this.currentWalletBalance = currentWalletBalance;
        this.edtAmount = edtAmount;
        this.edtDetail = edtDetail;
        this.redeemTab = redeemTab;
        this.txtMinRedeemAmount = txtMinRedeemAmount;
    }

    @NonNull
    public static ActivityRedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so this behaves like the deprecated overload given that
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The three-argument overload delegates here with the default component, so any change to
     * inflation belongs in this method.
     */
    @Deprecated
    @NonNull
    public static ActivityRedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, the view is not added to root, but root still supplies the
        // layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_redeem, root, attachToRoot, component);
    }

    /**
     * Goes through the two-argument overload below, so the result is never attached to a parent.
     */
    @NonNull
    public static ActivityRedeemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout params on the layout's root element are not applied, so the
        // caller must add the view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_redeem, null, false, component);
    }

    /**
     * Binds a view that is already inflated, using the default component. That component stays
     * null unless it was set through DataBindingUtil.setDefaultComponent.
     */
    public static ActivityRedeemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The mapper picks the concrete class from the layout id, and the cast narrows the result to
     * this type.
     */
    @Deprecated
    public static ActivityRedeemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an inflated activity_redeem.
        return (ActivityRedeemBinding) bind(component, view, R.layout.activity_redeem);
    }
}
