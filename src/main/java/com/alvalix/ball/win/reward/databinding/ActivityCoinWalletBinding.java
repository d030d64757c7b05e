/*
 * Holds typed references to the views of the coin wallet layout and provides static factories that
 * create them, either by inflating R.layout.activity_coin_wallet or by wrapping a view tree
 * already inflated from it. Each factory without a component argument forwards to its overload
 * that takes DataBindingUtil.getDefaultComponent(). Those overloads hand the layout id to the
 * ViewDataBinding helpers, which build the concrete subclass instance that fills the fields. The
 * fields are final and set once in the constructor, so a caller can read them as soon as inflate
 * or bind returns.
 */
package com.alvalix.ball.win.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvalix.ball.win.reward.R;

public abstract class ActivityCoinWalletBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout adView;
    @NonNull
    public final ImageView back;
    @NonNull
    public final ImageView btnCashOut;
    @NonNull
    public final ImageView btnRedeemHistory;
    @NonNull
    public final ProgressBar coinProgress;
    @NonNull
    public final ImageView imgWallet;
    @NonNull
    public final LinearLayout llCoin;
    @NonNull
    public final TextView redeemMsg;
    @NonNull
    public final RelativeLayout relHeader;
    @NonNull
    public final TextView txtCoin;

    /**
     * Subclasses pass the views in this parameter order. Swapping two arguments of the same type,
     * such as the four ImageViews or the two TextViews, still compiles but wires the wrong view to
     * a field.
     */
    public ActivityCoinWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        LinearLayout adView, ImageView back, ImageView btnCashOut,
                                        ImageView btnRedeemHistory, ProgressBar coinProgress,
                                        ImageView imgWallet, LinearLayout llCoin, TextView redeemMsg,
                                        RelativeLayout relHeader, TextView txtCoin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.back = back;
        this.btnCashOut = btnCashOut;
        this.btnRedeemHistory = btnRedeemHistory;
        this.coinProgress = coinProgress;
        this.imgWallet = imgWallet;
        this.llCoin = llCoin;
        this.redeemMsg = redeemMsg;
        this.relHeader = relHeader;
        this.txtCoin = txtCoin;
    }

    @NonNull
    public static ActivityCoinWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCoinWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_coin_wallet, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCoinWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCoinWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and false, so the returned root gets no layout parameters from a
        // parent and is not attached to any view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_coin_wallet, null, false, component);
    }

    /**
     * The view must be the root of a tree inflated from activity_coin_wallet, because the lookup
     * is keyed on that layout id before the result is cast to this type.
     */
    public static ActivityCoinWalletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCoinWalletBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding found for the layout id is this class. A view from a
        // different layout would not produce an ActivityCoinWalletBinding here.
        return (ActivityCoinWalletBinding) bind(component, view, R.layout.activity_coin_wallet);
    }
}
