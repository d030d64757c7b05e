/*
 * Gives typed access to the five TextViews of the adapter_redeem_history layout and creates
 * bindings for it, either by inflating the layout or by binding a view that is already inflated.
 * Every inflate path ends in ViewDataBinding.inflateInternal and every bind path ends in
 * ViewDataBinding.bind, both with this layout's id, so the concrete binding is chosen there from
 * that id. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, which do the work.
 */
package com.alvalix.ball.win.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvalix.ball.win.reward.R;

/**
 * Holds one reference per id'd view of adapter_redeem_history. The layout declares no variables, so
 * this class only looks up views.
 */
public abstract class AdapterRedeemHistoryBinding extends ViewDataBinding {

    /**
     * The five views are final and assigned only in the constructor, so a binding keeps the same
     * views for its whole life.
     */
    @NonNull
    public final TextView detail;
    @NonNull
    public final TextView redeemAmount;
    @NonNull
    public final TextView redeemDate;
    @NonNull
    public final TextView redeemNote;
    @NonNull
    public final TextView redeemStatus;

    /**
     * The argument order must match the casts in the implementation's constructor.
     */
    public AdapterRedeemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          TextView detail, TextView redeemAmount,
                                          TextView redeemDate, TextView redeemNote,
                                          TextView redeemStatus) {
        // The local field count is the number of observable fields the base class watches; the
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.detail = detail;
        this.redeemAmount = redeemAmount;
        this.redeemDate = redeemDate;
        this.redeemNote = redeemNote;
        this.redeemStatus = redeemStatus;
    }

    @NonNull
    public static AdapterRedeemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so this behaves like the deprecated overload given that
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterRedeemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, the view is not added to root, but root still supplies the
        // layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_redeem_history, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterRedeemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterRedeemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout params on the layout's root element are not applied, so the
        // caller must add the view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_redeem_history, null, false, component);
    }

    /**
     * Resolves the default component and passes it to the deprecated overload, which casts what
     * ViewDataBinding.bind returns.
     */
    public static AdapterRedeemHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterRedeemHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an inflated adapter_redeem_history.
        return (AdapterRedeemHistoryBinding) bind(component, view, R.layout.adapter_redeem_history);
    }
}
