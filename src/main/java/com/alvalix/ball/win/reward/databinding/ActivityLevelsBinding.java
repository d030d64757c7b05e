/*
 * Holds typed references to the views of the levels layout, including the RecyclerView recLevels,
 * and provides static factories that inflate R.layout.activity_levels or wrap an existing tree
 * inflated from it. The factories without a component pass DataBindingUtil.getDefaultComponent()
 * to the deprecated overloads. Those overloads give the layout id to the ViewDataBinding helpers,
 * which build the concrete subclass and assign the final fields once in its constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.alvalix.ball.win.reward.R;

public abstract class ActivityLevelsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout adView;
    @NonNull
    public final ImageView back;
    @NonNull
    public final LinearLayout llCoins;
    @NonNull
    public final RecyclerView recLevels;
    @NonNull
    public final RelativeLayout relHeader;
    @NonNull
    public final TextView txtCoin;
    @NonNull
    public final TextView txtLevel;

    /**
     * Parameters must arrive in this order. adView and llCoins are both LinearLayout, and txtCoin
     * and txtLevel are both TextView, so a swapped pair compiles but binds the wrong views.
     */
    public ActivityLevelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    LinearLayout adView, ImageView back, LinearLayout llCoins,
                                    RecyclerView recLevels, RelativeLayout relHeader,
                                    TextView txtCoin, TextView txtLevel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.back = back;
        this.llCoins = llCoins;
        this.recLevels = recLevels;
        this.relHeader = relHeader;
        this.txtCoin = txtCoin;
        this.txtLevel = txtLevel;
    }

    @NonNull
    public static ActivityLevelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLevelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_levels, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLevelsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLevelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the returned root is not attached and gets no parent layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_levels, null, false, component);
    }

    /**
     * Works only on the root of a tree inflated from activity_levels, because the binding is
     * looked up by that layout id and cast to this class.
     */
    public static ActivityLevelsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLevelsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLevelsBinding) bind(component, view, R.layout.activity_levels);
    }
}
