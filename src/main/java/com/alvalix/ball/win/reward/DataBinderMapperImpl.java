/*
 * Resolves Android data binding for the app's seventeen layouts: given a layout resource id and an
 * inflated root view, it picks and builds the matching binding class. Callers turn a root view's
 * tag string into a resource id with getLayoutId, which reads LayoutTagMap. getDataBinder then
 * maps that id through INTERNAL_LAYOUT_ID_LOOKUP to a small local constant and checks the tag
 * again before constructing the binding. All lookup tables are static, filled once when their
 * class loads and only read afterwards. collectDependencies names the base adapters mapper as the
 * single other mapper this one relies on.
 */
package com.alvalix.ball.win.reward;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvalix.ball.win.reward.databinding.ActivityCoinWalletBindingImpl;
import com.alvalix.ball.win.reward.databinding.ActivityInviteBindingImpl;
import com.alvalix.ball.win.reward.databinding.ActivityLevelsBindingImpl;
import com.alvalix.ball.win.reward.databinding.ActivityMainBindingImpl;
import com.alvalix.ball.win.reward.databinding.ActivityPlayGameBindingImpl;
import com.alvalix.ball.win.reward.databinding.ActivityRedeemBindingImpl;
import com.alvalix.ball.win.reward.databinding.ActivitySelectPackBindingImpl;
import com.alvalix.ball.win.reward.databinding.ActivitySplashBindingImpl;
import com.alvalix.ball.win.reward.databinding.ActivityWalletBindingImpl;
import com.alvalix.ball.win.reward.databinding.AdapterLeaderBoardBindingImpl;
import com.alvalix.ball.win.reward.databinding.AdapterLevelBindingImpl;
import com.alvalix.ball.win.reward.databinding.AdapterRedeemHistoryBindingImpl;
import com.alvalix.ball.win.reward.databinding.AppOfferDialogBindingImpl;
import com.alvalix.ball.win.reward.databinding.FragmentThisMonthLeaderBoardBindingImpl;
import com.alvalix.ball.win.reward.databinding.ShareDialogBindingImpl;
import com.alvalix.ball.win.reward.databinding.UpdateUserNameDialogBindingImpl;
import com.alvalix.ball.win.reward.databinding.WatchVideoDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * must stay free to mean an unknown layout; each value must be unique and must have its own case
   * in getDataBinder.
   */
  public static final int LAYOUT_ACTIVITYCOINWALLET = 1;

  public static final int LAYOUT_ACTIVITYINVITE = 2;

  public static final int LAYOUT_ACTIVITYLEVELS = 3;

  public static final int LAYOUT_ACTIVITYMAIN = 4;

  public static final int LAYOUT_ACTIVITYPLAYGAME = 5;

  public static final int LAYOUT_ACTIVITYREDEEM = 6;

  public static final int LAYOUT_ACTIVITYSELECTPACK = 7;

  public static final int LAYOUT_ACTIVITYSPLASH = 8;

  public static final int LAYOUT_ACTIVITYWALLET = 9;

  public static final int LAYOUT_ADAPTERLEADERBOARD = 10;

  public static final int LAYOUT_ADAPTERLEVEL = 11;

  public static final int LAYOUT_ADAPTERREDEEMHISTORY = 12;

  public static final int LAYOUT_APPOFFERDIALOG = 13;

  public static final int LAYOUT_FRAGMENTTHISMONTHLEADERBOARD = 14;

  public static final int LAYOUT_SHAREDIALOG = 15;

  public static final int LAYOUT_UPDATEUSERNAMEDIALOG = 16;

  public static final int LAYOUT_WATCHVIDEODIALOG = 17;

  /**
   * Keys are R.layout resource ids and values are the local constants above; a layout missing here
   * makes getDataBinder return null for it even if a switch case exists.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // There is one entry per layout, seventeen in all, matching the initial capacity. Adding a
    // layout needs four things to stay in step: a constant, an entry here, a switch case and a
    // LayoutTagMap entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coin_wallet, LAYOUT_ACTIVITYCOINWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite, LAYOUT_ACTIVITYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_levels, LAYOUT_ACTIVITYLEVELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_game, LAYOUT_ACTIVITYPLAYGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_redeem, LAYOUT_ACTIVITYREDEEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_pack, LAYOUT_ACTIVITYSELECTPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_leader_board, LAYOUT_ADAPTERLEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_level, LAYOUT_ADAPTERLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_redeem_history, LAYOUT_ADAPTERREDEEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_offer_dialog, LAYOUT_APPOFFERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_this_month_leader_board, LAYOUT_FRAGMENTTHISMONTHLEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_dialog, LAYOUT_SHAREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_user_name_dialog, LAYOUT_UPDATEUSERNAMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.watch_video_dialog, LAYOUT_WATCHVIDEODIALOG);
  }

  /**
   * Returns a one-element list holding a new base adapters mapper; the list is sized 1 for that
   * single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one root view. The resource id is mapped to a local constant, the
   * view's tag must equal "layout/<layout name>_0", and then the matching BindingImpl is
   * constructed with the given component. For example, R.layout.activity_main maps to 4, the tag
   * must be "layout/activity_main_0", and an ActivityMainBindingImpl is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An id not in the table comes back as 0, which skips the whole block and falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be checked, so this throws a
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with its one expected string. A tag from another layout, such
      // as "layout/share_dialog_0" passed with activity_main's id, throws
      // IllegalArgumentException, and the message quotes the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOINWALLET: {
          if ("layout/activity_coin_wallet_0".equals(tag)) {
            return new ActivityCoinWalletBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_coin_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITE: {
          if ("layout/activity_invite_0".equals(tag)) {
            return new ActivityInviteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEVELS: {
          if ("layout/activity_levels_0".equals(tag)) {
            return new ActivityLevelsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_levels is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYGAME: {
          if ("layout/activity_play_game_0".equals(tag)) {
            return new ActivityPlayGameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREDEEM: {
          if ("layout/activity_redeem_0".equals(tag)) {
            return new ActivityRedeemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_redeem is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTPACK: {
          if ("layout/activity_select_pack_0".equals(tag)) {
            return new ActivitySelectPackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_pack is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLET: {
          if ("layout/activity_wallet_0".equals(tag)) {
            return new ActivityWalletBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERLEADERBOARD: {
          if ("layout/adapter_leader_board_0".equals(tag)) {
            return new AdapterLeaderBoardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_leader_board is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERLEVEL: {
          if ("layout/adapter_level_0".equals(tag)) {
            return new AdapterLevelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_level is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERREDEEMHISTORY: {
          if ("layout/adapter_redeem_history_0".equals(tag)) {
            return new AdapterRedeemHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_redeem_history is invalid. Received: " + tag);
        }
        case  LAYOUT_APPOFFERDIALOG: {
          if ("layout/app_offer_dialog_0".equals(tag)) {
            return new AppOfferDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_offer_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHISMONTHLEADERBOARD: {
          if ("layout/fragment_this_month_leader_board_0".equals(tag)) {
            return new FragmentThisMonthLeaderBoardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_this_month_leader_board is invalid. Received: " + tag);
        }
        case  LAYOUT_SHAREDIALOG: {
          if ("layout/share_dialog_0".equals(tag)) {
            return new ShareDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for share_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_UPDATEUSERNAMEDIALOG: {
          if ("layout/update_user_name_dialog_0".equals(tag)) {
            return new UpdateUserNameDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for update_user_name_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_WATCHVIDEODIALOG: {
          if ("layout/watch_video_dialog_0".equals(tag)) {
            return new WatchVideoDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for watch_video_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from INTERNAL_LAYOUT_ID_LOOKUP, because each of the seventeen
    // constants has a case that either returns or throws.
    return null;
  }

  /**
   * Turns a root view tag into its R.layout id through LayoutTagMap. A null tag, or one not in the
   * map, gives 0, and a stored Integer is unboxed on return.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name for a binding variable id in BrIdNames. Only id 0, "_all", is registered, so
   * any other id gets null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdNames.names.get(localId);
    return tmpVal;
  }

  /**
   * Handles layouts given as several root views. It returns null when the array is null or empty.
   * For a known layout it only requires views[0] to carry a tag, throwing RuntimeException if it
   * has none. It builds no binding and returns null in every case that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holds the reverse of INTERNAL_LAYOUT_ID_LOOKUP, from tag string to R.layout id, and
   * getLayoutId reads it. Each key must equal the string compared in the matching getDataBinder
   * case, or the lookup and the binding step disagree.
   */
  public static class LayoutTagMap {
    public static final HashMap<String, Integer> layoutIds;

    static {
      layoutIds = new HashMap<String, Integer>(17);
      layoutIds.put("layout/activity_coin_wallet_0", R.layout.activity_coin_wallet);
      layoutIds.put("layout/activity_invite_0", R.layout.activity_invite);
      layoutIds.put("layout/activity_levels_0", R.layout.activity_levels);
      layoutIds.put("layout/activity_main_0", R.layout.activity_main);
      layoutIds.put("layout/activity_play_game_0", R.layout.activity_play_game);
      layoutIds.put("layout/activity_redeem_0", R.layout.activity_redeem);
      layoutIds.put("layout/activity_select_pack_0", R.layout.activity_select_pack);
      layoutIds.put("layout/activity_splash_0", R.layout.activity_splash);
      layoutIds.put("layout/activity_wallet_0", R.layout.activity_wallet);
      layoutIds.put("layout/adapter_leader_board_0", R.layout.adapter_leader_board);
      layoutIds.put("layout/adapter_level_0", R.layout.adapter_level);
      layoutIds.put("layout/adapter_redeem_history_0", R.layout.adapter_redeem_history);
      layoutIds.put("layout/app_offer_dialog_0", R.layout.app_offer_dialog);
      layoutIds.put("layout/fragment_this_month_leader_board_0", R.layout.fragment_this_month_leader_board);
      layoutIds.put("layout/share_dialog_0", R.layout.share_dialog);
      layoutIds.put("layout/update_user_name_dialog_0", R.layout.update_user_name_dialog);
      layoutIds.put("layout/watch_video_dialog_0", R.layout.watch_video_dialog);
    }
  }

  /**
   * Gives names for binding variable ids, read by convertBrIdToString; only id 0, named "_all", is
   * present.
   */
  public static class BrIdNames {
    public static final SparseArray<String> names = new SparseArray<String>(2);
    static {
      names.put(0, "_all");
    }
  }
}
