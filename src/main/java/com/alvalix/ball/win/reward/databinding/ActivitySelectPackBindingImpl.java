/*
 * Builds the activity_select_pack binding from an inflated view tree. A static table gives each
 * view id a slot. The two-argument constructor has mapBindings walk the tree into an 11-element
 * array. The three-argument constructor then casts those slots into the parent's fields, clears
 * the root's tag, attaches itself to the root and schedules a first pass. The only mutable state
 * is mDirtyFlags, kept under synchronized(this): invalidateAll sets it, hasPendingBindings reads
 * it and executeBindings clears it without touching any view.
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

import com.alvalix.ball.win.reward.R;

/**
 * Concrete binding for activity_select_pack. It has no variables or expressions, so a binding pass
 * only clears the dirty flag.
 */
public class ActivitySelectPackBindingImpl extends ActivitySelectPackBinding {

    /**
     * Null tells mapBindings that the layout has no included layouts to bind separately.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * The outer RelativeLayout has no id entry; mapBindings puts it at slot 0, and it is kept so
     * its tag can be cleared.
     */
    @NonNull
    public final RelativeLayout mboundView0;
    /**
     * Zero means the views are current, and any other value means a pass is pending. It is read
     * and written only inside synchronized(this).
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so ten ids plus
        // the root give the 11 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.ll_coins, 2);
        sViewsWithIds.put(R.id.txt_coin, 3);
        sViewsWithIds.put(R.id.pack_five, 4);
        sViewsWithIds.put(R.id.pack_six, 5);
        sViewsWithIds.put(R.id.pack_seven, 6);
        sViewsWithIds.put(R.id.pack_eight, 7);
        sViewsWithIds.put(R.id.pack_nine, 8);
        sViewsWithIds.put(R.id.pack_ten, 9);
        sViewsWithIds.put(R.id.ad_view, 10);
    }

    public ActivitySelectPackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings runs first so the array exists when this() is called. The size 11 must be at
        // least the highest slot, 10, plus one.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    public ActivitySelectPackBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each index must match the slot assigned above.
        super(bindingComponent, view, 0, (LinearLayout)bindings[10], (ImageView)bindings[1], (LinearLayout)bindings[2], (TextView)bindings[7], (TextView)bindings[4], (TextView)bindings[8], (TextView)bindings[6], (TextView)bindings[5], (TextView)bindings[9], (TextView)bindings[3]);
        // -1 marks every bit dirty until invalidateAll, below, narrows it to 1.
        this.mDirtyFlags = -1L;
        // The cast requires the layout's outer element to be a RelativeLayout, or construction
        // throws a ClassCastException.
        this.mboundView0 = (RelativeLayout)bindings[0];
        // Clears the tag the layout left on the root. setRootTag then stores this binding on the
        // view.
        this.mboundView0.setTag((Object)null);
        this.setRootTag((View)view);
        // Runs last so every field is set before requestRebind can schedule executeBindings.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // hasPendingBindings and executeBindings take the same lock, so each sees the latest flag
        // value.
        synchronized(this) {
            // Any non-zero value means a rebind is pending. executeBindings sets it back to 0.
            this.mDirtyFlags = 1;
        }

        // Called outside the lock; it only asks for executeBindings to run later.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings, and again after each
            // invalidateAll.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing, so no caller is told that a variable is
        // unknown.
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
            // With no expressions there is nothing to apply, so the pass only marks the views as
            // current.
            this.mDirtyFlags = 0L;
        }
    }
}
