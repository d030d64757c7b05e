/*
 * The abstract type that callers receive for activity_play_game. The constructor stores the
 * fourteen id'd views that the implementation passes in. The static inflate and bind overloads all
 * route through ViewDataBinding, and the overloads that are not deprecated fill in the default
 * component. After inflating or binding, callers reach the views through the public final fields.
 */
package com.alvalix.ball.win.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvalix.ball.win.reward.R;

/**
 * Holds one reference per id'd view of activity_play_game. The layout declares no variables, so
 * this class only looks up views.
 */
public abstract class ActivityPlayGameBinding extends ViewDataBinding {

    /**
     * Each field is assigned once, in the constructor, from the implementation's bindings array.
     * Names follow the layout ids, so btn_hint becomes btnHint.
     */
    @NonNull
    public final LinearLayout adView;
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView btnHint;
    @NonNull
    public final TextView btnMenu;
    @NonNull
    public final TextView btnNext;
    @NonNull
    public final TextView btnPrevious;
    @NonNull
    public final TextView btnRestart;
    @NonNull
    public final FrameLayout gameRootView;
    @NonNull
    public final LinearLayout llCoins;
    @NonNull
    public final TextView tvBestMoves;
    @NonNull
    public final TextView tvLevel;
    @NonNull
    public final TextView tvMoves;
    @NonNull
    public final TextView tvPack;
    @NonNull
    public final TextView txtBalance;

    /**
     * The argument order must match the casts in the implementation's constructor.
     */
    public ActivityPlayGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      LinearLayout adView, ImageView back, TextView btnHint,
                                      TextView btnMenu, TextView btnNext, TextView btnPrevious,
                                      TextView btnRestart, FrameLayout gameRootView,
                                      LinearLayout llCoins, TextView tvBestMoves, TextView tvLevel,
                                      TextView tvMoves, TextView tvPack, TextView txtBalance) {
        // The local field count tells the base class how many observable fields to watch. The
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.back = back;
        this.btnHint = btnHint;
        this.btnMenu = btnMenu;
        this.btnNext = btnNext;
        this.btnPrevious = btnPrevious;
        this.btnRestart = btnRestart;
        this.gameRootView = gameRootView;
        this.llCoins = llCoins;
        this.tvBestMoves = tvBestMoves;
        this.tvLevel = tvLevel;
        this.tvMoves = tvMoves;
        this.tvPack = tvPack;
        this.txtBalance = txtBalance;
    }

    @NonNull
    public static ActivityPlayGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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
    public static ActivityPlayGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, the view is not added to root, but root still supplies the
        // layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_play_game, root, attachToRoot, component);
    }

    /**
     * Goes through the two-argument overload below, so the result is never attached to a parent.
     */
    @NonNull
    public static ActivityPlayGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPlayGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout params on the layout's root element are not applied, so the
        // caller must add the view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_play_game, null, false, component);
    }

    /**
     * Binds a view that is already inflated, using the default component. That component stays
     * null unless it was set through DataBindingUtil.setDefaultComponent.
     */
    public static ActivityPlayGameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The mapper picks the concrete class from the layout id, and the cast narrows the result to
     * this type.
     */
    @Deprecated
    public static ActivityPlayGameBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an inflated activity_play_game.
        return (ActivityPlayGameBinding) bind(component, view, R.layout.activity_play_game);
    }
}
