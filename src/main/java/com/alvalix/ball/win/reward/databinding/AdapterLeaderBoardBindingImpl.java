/*
 * Builds the adapter_leader_board binding from an inflated view tree. A static table gives each of
 * the eight view ids a slot. The two-argument constructor has mapBindings fill a 9-element array,
 * and the three-argument constructor casts the slots into the parent's fields, clears the root's
 * tag, attaches itself to the root and schedules a first pass. mDirtyFlags, under
 * synchronized(this), is the only mutable state: invalidateAll sets it, hasPendingBindings reads
 * it and executeBindings clears it without changing any view.
 */
package com.alvalix.ball.win.reward.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.alvalix.ball.win.reward.R;

/**
 * Concrete binding for adapter_leader_board. It has no variables or expressions, so a binding pass
 * only clears the dirty flag.
 */
public class AdapterLeaderBoardBindingImpl extends AdapterLeaderBoardBinding {

    /**
     * Null means there are no included layouts for mapBindings to bind.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * The outer LinearLayout sits at slot 0 with no id entry and is kept so its tag can be
     * cleared.
     */
    @NonNull
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so eight ids
        // plus the root give the 9 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_icon, 1);
        sViewsWithIds.put(R.id.user_name, 2);
        sViewsWithIds.put(R.id.user_id, 3);
        sViewsWithIds.put(R.id.img_rank, 4);
        sViewsWithIds.put(R.id.user_rank, 5);
        sViewsWithIds.put(R.id.img_team, 6);
        sViewsWithIds.put(R.id.team_referral, 7);
        sViewsWithIds.put(R.id.referral_income, 8);
    }

    public AdapterLeaderBoardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The size 9 must be at least the highest slot, 8, plus one.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    /**
     * The parameters are alphabetical, so slots are taken out of order: imgRank 4, imgTeam 6,
     * referralIncome 8, teamReferral 7, userIcon 1, userId 3, userName 2, userRank 5.
     */
    public AdapterLeaderBoardBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each index must match the slot assigned above.
        super(bindingComponent, view, 0, (ImageView)bindings[4], (ImageView)bindings[6], (TextView)bindings[8], (TextView)bindings[7], (ImageView)bindings[1], (TextView)bindings[3], (TextView)bindings[2], (TextView)bindings[5]);
        // -1 marks every bit dirty until invalidateAll, below, narrows it to 1.
        this.mDirtyFlags = -1L;
        // The layout's outer element must be a LinearLayout for this cast to succeed.
        this.mboundView0 = (LinearLayout)bindings[0];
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
        // Accepts any variable id without storing it.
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
            // With nothing to apply, the pass only marks the views as current.
            this.mDirtyFlags = 0L;
        }
    }
}
