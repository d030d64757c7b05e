/*
 * Gives typed access to the update_user_name_dialog views: a cancel ImageView, a submit ImageView
 * and the EditText for the name. The inflate overloads without a component fetch DataBindingUtil's
 * default and pass on to ViewDataBinding.inflateInternal with this layout id. The bind overloads
 * do the same for a view that already exists, then cast the library's result to this type.
 */
package com.alvalix.ball.win.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvalix.ball.win.reward.R;

public abstract class UpdateUserNameDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView btnSubmit;

  @NonNull
  public final EditText edtUserName;

  /**
   * Both ImageView parameters have the same type, so btnCancel and btnSubmit depend on argument
   * order alone; the subclass passes slots 2 and 3 in that order.
   */
  public UpdateUserNameDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCancel, ImageView btnSubmit, EditText edtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.edtUserName = edtUserName;
  }

  @NonNull
  public static UpdateUserNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UpdateUserNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UpdateUserNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UpdateUserNameDialogBinding>inflateInternal(inflater, R.layout.update_user_name_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UpdateUserNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no container's layout parameters are applied
    // and the caller decides where the root goes.
    return ViewDataBinding.<UpdateUserNameDialogBinding>inflateInternal(inflater, R.layout.update_user_name_dialog, null, false, component);
  }

  public static UpdateUserNameDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdateUserNameDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (UpdateUserNameDialogBinding)bind(component, view, R.layout.update_user_name_dialog);
  }
}
