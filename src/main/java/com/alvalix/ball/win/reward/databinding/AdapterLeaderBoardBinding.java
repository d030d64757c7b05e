/*
 * Gives typed access to the eight id'd views of adapter_leader_board: three ImageViews and five
 * TextViews. Each inflate or bind method passes the layout id to ViewDataBinding, which builds the
 * concrete binding and hands the found views to the constructor. The overloads without a component
 * fetch DataBindingUtil's default component and forward to the deprecated ones. The fields are
 * assigned once and never reassigned, so callers fill in each row's images and text themselves.
 */
package com.alvalix.ball.win.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvalix.ball.win.reward.R;

/**
 * Holds one reference per id'd view of adapter_leader_board. The layout declares no variables, so
 * this class only looks up views.
 */
public abstract class AdapterLeaderBoardBinding extends ViewDataBinding {

    /**
     * Fields are alphabetical, matching the parameter order. Slots follow the layout instead, so
     * imgRank arrives from slot 4 while userIcon, first in the layout, arrives from slot 1.
     */
    @NonNull
    public final ImageView imgRank;
    @NonNull
    public final ImageView imgTeam;
    @NonNull
    public final TextView referralIncome;
    @NonNull
    public final TextView teamReferral;
    @NonNull
    public final ImageView userIcon;
    @NonNull
    public final TextView userId;
    @NonNull
    public final TextView userName;
    @NonNull
    public final TextView userRank;

    /**
     * The argument order must match the casts in the implementation's constructor.
     */
    public AdapterLeaderBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageView imgRank, ImageView imgTeam,
                                        TextView referralIncome, TextView teamReferral,
                                        ImageView userIcon, TextView userId, TextView userName,
                                        TextView userRank) {
        // The base constructor runs first and records the root view and the count of observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgRank = imgRank;
        this.imgTeam = imgTeam;
        this.referralIncome = referralIncome;
        this.teamReferral = teamReferral;
        this.userIcon = userIcon;
        this.userId = userId;
        this.userName = userName;
        this.userRank = userRank;
    }

    /**
     * The returned binding's root is the inflated LinearLayout, which the implementation reads
     * from slot 0.
     */
    @NonNull
    public static AdapterLeaderBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so this behaves like the deprecated overload given that
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterLeaderBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, the view is not added to root, but root still supplies the
        // layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_leader_board, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and the default component, which may be null.
     */
    @NonNull
    public static AdapterLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterLeaderBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout params on the layout's root element are not applied, so the
        // caller must add the view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_leader_board, null, false, component);
    }

    /**
     * Wraps an already inflated row view instead of inflating one, looking up the eight id'd views
     * beneath it.
     */
    public static AdapterLeaderBoardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The base bind returns a ViewDataBinding, so the cast narrows it to this type.
     */
    @Deprecated
    public static AdapterLeaderBoardBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an inflated adapter_leader_board.
        return (AdapterLeaderBoardBinding) bind(component, view, R.layout.adapter_leader_board);
    }
}
