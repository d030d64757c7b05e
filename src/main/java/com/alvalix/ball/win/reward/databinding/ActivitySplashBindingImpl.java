/*
 * Builds the activity_splash binding from an inflated view tree. The static table gives the
 * progress bar slot 1. The two-argument constructor has mapBindings fill a 2-element array, and
 * the three-argument constructor casts the slots, clears the root's tag, attaches itself to the
 * root and schedules a first pass. mDirtyFlags, guarded by synchronized(this), is the only mutable
 * state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it without
 * touching a view.
 */
package com.alvalix.ball.win.reward.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;

import com.alvalix.ball.win.reward.R;

/**
 * Concrete binding for activity_splash. It has no variables or expressions, so a binding pass only
 * clears the dirty flag.
 */
public class ActivitySplashBindingImpl extends ActivitySplashBinding {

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
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so one id plus
        // the root give the 2 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 1);
    }

    public ActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The size 2 must be at least the highest slot, 1, plus one.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    public ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each index must match the slot assigned above.
        super(bindingComponent, view, 0, (ContentLoadingProgressBar)bindings[1]);
        // -1 marks every bit dirty until invalidateAll, below, narrows it to 1.
        this.mDirtyFlags = -1L;
        // The layout's outer element must be a RelativeLayout for this cast to succeed.
        this.mboundView0 = (RelativeLayout)bindings[0];
        // Clears the tag the layout left on the root. setRootTag then stores this binding on the
        // view.
        this.mboundView0.setTag((Object)null);
        this.setRootTag((View)view);
        // Runs last, so the progress field is already set when a rebind is requested.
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
        // Accepts any id without storing it.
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
            // There is nothing to apply, so the pass only marks the views as current.
            this.mDirtyFlags = 0L;
        }
    }
}
