/*
 * Holds typed references to the nine views of the share_dialog layout: the logo image, four
 * LinearLayouts (linCoin, linFaceBook, linShareBtn, linWhatsApp) and four TextViews, btnSkip and
 * txt1 among them. Every inflate and bind overload hands the same layout id to ViewDataBinding.
 * When the caller gives no component, DataBindingUtil's default is used. The concrete subclass
 * returned by the library supplies the views to the constructor.
 */
package com.alvalix.ball.win.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvalix.ball.win.reward.R;

public abstract class ShareDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final LinearLayout linCoin;

  @NonNull
  public final LinearLayout linFaceBook;

  @NonNull
  public final LinearLayout linShareBtn;

  @NonNull
  public final LinearLayout linWhatsApp;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txtDailyBonus;

  @NonNull
  public final TextView txtShare;

  /**
   * Parameters come in alphabetical field order, so each view must be passed in exactly this
   * position; the types alone do not catch a swap between two LinearLayouts or two TextViews.
   */
  public ShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appLogo, TextView btnSkip, LinearLayout linCoin, LinearLayout linFaceBook,
      LinearLayout linShareBtn, LinearLayout linWhatsApp, TextView txt1, TextView txtDailyBonus,
      TextView txtShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appLogo = appLogo;
    this.btnSkip = btnSkip;
    this.linCoin = linCoin;
    this.linFaceBook = linFaceBook;
    this.linShareBtn = linShareBtn;
    this.linWhatsApp = linWhatsApp;
    this.txt1 = txt1;
    this.txtDailyBonus = txtDailyBonus;
    this.txtShare = txtShare;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated dialog is added to that parent, and
    // the binding is returned either way.
    return ViewDataBinding.<ShareDialogBinding>inflateInternal(inflater, R.layout.share_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShareDialogBinding>inflateInternal(inflater, R.layout.share_dialog, null, false, component);
  }

  public static ShareDialogBinding bind(@NonNull View view) {
    // Uses the default component, so any component set through DataBindingUtil.setDefaultComponent
    // also applies here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShareDialogBinding)bind(component, view, R.layout.share_dialog);
  }
}
