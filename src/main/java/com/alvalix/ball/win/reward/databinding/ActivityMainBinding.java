/*
 * Holds typed references to the views of the main layout and provides static factories that
 * inflate R.layout.activity_main or wrap an existing tree inflated from it. The overloads without
 * a component forward DataBindingUtil.getDefaultComponent() to the deprecated component-taking
 * overloads. Those overloads pass the layout id to the ViewDataBinding helpers, which create the
 * concrete subclass, and its constructor sets all eleven final fields at once.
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

public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout adView;
    @NonNull
    public final LinearLayout llCashOut;
    @NonNull
    public final LinearLayout llCoins;
    @NonNull
    public final LinearLayout llInvite;
    @NonNull
    public final LinearLayout llPack;
    @NonNull
    public final LinearLayout llUserName;
    @NonNull
    public final ImageView playGame;
    @NonNull
    public final TextView txtCoin;
    @NonNull
    public final TextView txtPack;
    @NonNull
    public final TextView txtUserName;
    @NonNull
    public final TextView userId;

    /**
     * The order matters because six parameters are LinearLayout and four are TextView. Swapping
     * any two of the same type, such as txtUserName and userId, compiles but binds the wrong view.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  LinearLayout adView, LinearLayout llCashOut, LinearLayout llCoins,
                                  LinearLayout llInvite, LinearLayout llPack, LinearLayout llUserName,
                                  ImageView playGame, TextView txtCoin, TextView txtPack,
                                  TextView txtUserName, TextView userId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.llCashOut = llCashOut;
        this.llCoins = llCoins;
        this.llInvite = llInvite;
        this.llPack = llPack;
        this.llUserName = llUserName;
        this.playGame = playGame;
        this.txtCoin = txtCoin;
        this.txtPack = txtPack;
        this.txtUserName = txtUserName;
        this.userId = userId;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the root has no parent-derived layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    /**
     * The view must be the root of a tree inflated from activity_main. The binding is found by
     * that layout id and cast to this type.
     */
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMainBinding) bind(component, view, R.layout.activity_main);
    }
}
