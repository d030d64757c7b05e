/*
 * Gives typed access to the six views of the app_offer_dialog layout: two ImageViews, appIcon and
 * btnInsatllApp, and four TextViews, btnSkip among them. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this one layout id. The
 * short forms fill in DataBindingUtil's default component when the caller gives none. Because this
 * type is abstract, the object returned is always a subclass, and that subclass finds the views
 * and passes them to the constructor here.
 */
package com.alvalix.ball.win.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvalix.ball.win.reward.R;

public abstract class AppOfferDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ImageView btnInsatllApp;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final TextView txtAppName;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtInstallCoin;

  /**
   * Keeps each view once the base constructor has taken the root and the local field count; the
   * fields are final, so one binding never points at a different view later.
   */
  public AppOfferDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appIcon, ImageView btnInsatllApp, TextView btnSkip, TextView txtAppName,
      TextView txtDescription, TextView txtInstallCoin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.btnInsatllApp = btnInsatllApp;
    this.btnSkip = btnSkip;
    this.txtAppName = txtAppName;
    this.txtDescription = txtDescription;
    this.txtInstallCoin = txtInstallCoin;
  }

  @NonNull
  public static AppOfferDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppOfferDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppOfferDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated layout is added to that parent, and
    // the binding is returned either way.
    return ViewDataBinding.<AppOfferDialogBinding>inflateInternal(inflater, R.layout.app_offer_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AppOfferDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppOfferDialogBinding>inflateInternal(inflater, R.layout.app_offer_dialog, null, false, component);
  }

  public static AppOfferDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppOfferDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing this layout's id makes the library build the binding from a view tree that already
    // exists, instead of inflating a new one.
    return (AppOfferDialogBinding)bind(component, view, R.layout.app_offer_dialog);
  }
}
