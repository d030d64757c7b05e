/*
 * Builds the activity_redeem binding. The static block assigns each view id a slot, and
 * mapBindings walks the view tree into a 9-element array. The second constructor then hands those
 * slots to the base class. Construction ends by marking the binding dirty and requesting a rebind.
 */
package com.alvalix.ball.win.reward.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.alvalix.ball.win.reward.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Concrete binding for activity_redeem. It has no variables or expressions, so a binding pass only
 * clears the dirty flag.
 */
public class ActivityRedeemBindingImpl extends ActivityRedeemBinding {

    /**
     * Null, so mapBindings processes no included layouts.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * The RelativeLayout root sits in slot 0 and is not one of the base class's fields.
     */
    @NonNull
    public final RelativeLayout mboundView0;
    /**
     * After construction, every read and write of this field holds this object's lock.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so eight ids
        // plus the root give the 9 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.current_wallet_balance, 2);
        sViewsWithIds.put(R.id.txt_min_redeem_amount, 3);
        sViewsWithIds.put(R.id.redeem_tab, 4);
        sViewsWithIds.put(R.id.edt_detail, 5);
        sViewsWithIds.put(R.id.edt_amount, 6);
        sViewsWithIds.put(R.id.btn_redeem, 7);
        sViewsWithIds.put(R.id.ad_view, 8);
    }

    public ActivityRedeemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings returns an array of the given size, 9, with each found view stored at its
        // slot and the root at slot 0.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    public ActivityRedeemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each index must match the slot assigned above.
        super(bindingComponent, view, 0, (LinearLayout)bindings[8], (ImageView)bindings[1], (TextView)bindings[7], (TextView)bindings[2], (EditText)bindings[6], (EditText)bindings[5], (TabLayout)bindings[4], (TextView)bindings[3]);
        // -1 marks every bit dirty until invalidateAll, below, narrows it to 1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (RelativeLayout)bindings[0];
        // Clears the tag the layout left on the root. setRootTag then stores this binding on the
        // view.
        this.mboundView0.setTag((Object)null);
        this.setRootTag((View)view);
        // Marks the binding dirty and requests the first binding pass.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value means a rebind is pending. executeBindings sets it back to 0.
            this.mDirtyFlags = 1;
        }

        // Schedules executeBindings instead of running it immediately.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and true again after each
            // invalidateAll.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            // There is nothing to apply, so clearing the flag ends the pending state that
            // hasPendingBindings reports.
            this.mDirtyFlags = 0L;
        }
    }
}
