/*
 * Builds the activity_wallet binding from an inflated view tree. A static table gives each of the
 * five view ids a slot. The two-argument constructor has mapBindings fill a 6-element array, and
 * the three-argument constructor casts the slots into the parent's fields, clears the root's tag,
 * attaches itself to the root and schedules a first pass. mDirtyFlags, under synchronized(this),
 * is the only mutable state: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it without changing any view.
 */
package com.alvalix.ball.win.reward.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.alvalix.ball.win.reward.R;

/**
 * Concrete binding for activity_wallet. It has no variables or expressions, so a binding pass only
 * clears the dirty flag.
 */
public class ActivityWalletBindingImpl extends ActivityWalletBinding {

    /**
     * Null means there are no included layouts for mapBindings to bind.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * The outer RelativeLayout sits at slot 0 with no id entry and is kept so its tag can be
     * cleared.
     */
    @NonNull
    public final RelativeLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so five ids plus
        // the root give the 6 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.wallet_balance, 2);
        sViewsWithIds.put(R.id.btn_redeem, 3);
        sViewsWithIds.put(R.id.rec_redeem_history, 4);
        sViewsWithIds.put(R.id.ad_view, 5);
    }

    public ActivityWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The size 6 must be at least the highest slot, 5, plus one.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    /**
     * The parameters are alphabetical but the slots follow the layout, so adView takes slot 5,
     * btnRedeem slot 3, recRedeemHistory slot 4 and walletBalance slot 2.
     */
    public ActivityWalletBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each index must match the slot assigned above.
        super(bindingComponent, view, 0, (LinearLayout)bindings[5], (ImageView)bindings[1], (TextView)bindings[3], (RecyclerView)bindings[4], (TextView)bindings[2]);
        // -1 marks every bit dirty until invalidateAll, below, narrows it to 1.
        this.mDirtyFlags = -1L;
        // The layout's outer element must be a RelativeLayout, or this cast throws a
        // ClassCastException.
        this.mboundView0 = (RelativeLayout)bindings[0];
        // Clears the tag the layout left on the root. setRootTag then stores this binding on the
        // view.
        this.mboundView0.setTag((Object)null);
        this.setRootTag((View)view);
        // Runs last so every field is set before a rebind is requested.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value means a rebind is pending. executeBindings sets it back to 0.
            this.mDirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until the first executeBindings, and again after each invalidateAll.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so a change never
        // requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so the pass only marks the views as current.
            this.mDirtyFlags = 0L;
        }
    }
}
