/*
 * Holds typed references to the views of the invite layout, including a TabLayout and a ViewPager,
 * and provides static factories that inflate R.layout.activity_invite or wrap an existing tree
 * inflated from it. The overloads without a component supply DataBindingUtil.getDefaultComponent()
 * and delegate to the component-taking overloads, which are marked deprecated. Those overloads
 * pass the layout id to the ViewDataBinding helpers, which create the concrete subclass and fill
 * the final fields in one constructor call.
 */
package com.alvalix.ball.win.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.alvalix.ball.win.reward.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityInviteBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout adView;
    @NonNull
    public final ImageView back;
    @NonNull
    public final ImageView btnInvite;
    @NonNull
    public final RelativeLayout relHeader;
    @NonNull
    public final RelativeLayout relInviteHeader;
    @NonNull
    public final TabLayout tabLeaderBoard;
    @NonNull
    public final TextView tvLevel;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The argument order is fixed. relHeader and relInviteHeader are both RelativeLayout, so
     * swapping them compiles silently and binds each field to the other header.
     */
    public ActivityInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    LinearLayout adView, ImageView back, ImageView btnInvite,
                                    RelativeLayout relHeader, RelativeLayout relInviteHeader,
                                    TabLayout tabLeaderBoard, TextView tvLevel, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.back = back;
        this.btnInvite = btnInvite;
        this.relHeader = relHeader;
        this.relInviteHeader = relInviteHeader;
        this.tabLeaderBoard = tabLeaderBoard;
        this.tvLevel = tvLevel;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_invite, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view is detached and has no parent-derived layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_invite, null, false, component);
    }

    /**
     * The view must be the root of a tree inflated from activity_invite. The lookup uses that
     * layout id, and the result is cast to this type.
     */
    public static ActivityInviteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInviteBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityInviteBinding) bind(component, view, R.layout.activity_invite);
    }
}
