/*
 * Gives typed access to the two ImageViews of the watch_video_dialog layout, btnCancel and
 * btnSubmit. Each inflate and bind overload reaches ViewDataBinding with this layout id, and the
 * short forms add DataBindingUtil's default component. Because this type is abstract, the object
 * returned is a subclass, which finds the views and hands them to the constructor.
 */
package com.alvalix.ball.win.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvalix.ball.win.reward.R;

public abstract class WatchVideoDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView btnSubmit;

  /**
   * The two ImageView parameters are told apart only by position, so swapping them compiles but
   * puts cancel and submit on the wrong views.
   */
  public WatchVideoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCancel, ImageView btnSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
  }

  @NonNull
  public static WatchVideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WatchVideoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WatchVideoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WatchVideoDialogBinding>inflateInternal(inflater, R.layout.watch_video_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WatchVideoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WatchVideoDialogBinding>inflateInternal(inflater, R.layout.watch_video_dialog, null, false, component);
  }

  public static WatchVideoDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WatchVideoDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library picking this layout's binding class for the id given, and the
    // binding is returned without any new inflation.
    return (WatchVideoDialogBinding)bind(component, view, R.layout.watch_video_dialog);
  }
}
