/*
 * Exposes the header LinearLayout and the RecyclerView of the fragment_this_month_leader_board
 * layout as final fields. Every inflate and bind overload ends in ViewDataBinding with this one
 * layout id. The short forms fill in DataBindingUtil's default component, and the object returned
 * is a concrete subclass, since this type is abstract.
 */
package com.alvalix.ball.win.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvalix.ball.win.reward.R;

public abstract class FragmentThisMonthLeaderBoardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RecyclerView recLeaderBoard;

  /**
   * Receives the two views the subclass has already found and keeps them for the life of the
   * binding.
   */
  public FragmentThisMonthLeaderBoardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llHeader, RecyclerView recLeaderBoard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llHeader = llHeader;
    this.recLeaderBoard = recLeaderBoard;
  }

  @NonNull
  public static FragmentThisMonthLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, this goes through the two-argument overload, so the result is attached
    // to no view group and the caller must place its root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentThisMonthLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentThisMonthLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentThisMonthLeaderBoardBinding>inflateInternal(inflater, R.layout.fragment_this_month_leader_board, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentThisMonthLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentThisMonthLeaderBoardBinding>inflateInternal(inflater, R.layout.fragment_this_month_leader_board, null, false, component);
  }

  public static FragmentThisMonthLeaderBoardBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThisMonthLeaderBoardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentThisMonthLeaderBoardBinding)bind(component, view, R.layout.fragment_this_month_leader_board);
  }
}
