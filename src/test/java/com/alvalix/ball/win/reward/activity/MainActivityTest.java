/*
 * Checks the home screen against a server stub. The first test renames the player through the name
 * dialog and expects the new name on screen and in preferences; an empty name brings an error
 * toast and keeps the old name. The second test seeds an app offer, an update notice and a last
 * played level, then opens from the splash. It checks both dialogs, the resume tile and the four
 * buttons that open other screens. Finally it checks that the update dialog can be skipped once
 * UPDATE_SKIP is 1.
 */
package com.alvalix.ball.win.reward.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvalix.ball.win.reward.Device;
import com.alvalix.ball.win.reward.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.ballgame.util.LevelStarStore;
import app.ballgame.util.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public final Device.Server server = new Device.Server();

    @Test
    public void changeNameShowsNewNameAndEmptyNameGetsServersError() {
        // Device.login returns the intent that the activity is built with.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Device.login()).setup().get();
        submitName(main, "Ada");
        // The rename is waited for rather than read at once, because the name appears only after
        // the request completes.
        Device.waitFor(() -> main.binding.txtUserName.getText().toString().equals("Ada"));
        assertEquals("Ada", new PreferenceStore(main).getString("USER_NAME"));

        submitName(main, "");
        Device.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Name can not be empty", ShadowToast.getTextOfLatestToast());
        // The rejected name leaves the earlier one on screen.
        assertEquals("Ada", main.binding.txtUserName.getText().toString());
    }

    @Test
    public void opensEachScreenAndShowsOfferAndUpdateFromSplash() {
        PreferenceStore store = new PreferenceStore(Device.setUp());
        store.putString("APP_OFFER_ID", "7");
        store.putString("APP_OFFER_TITLE", "Word Hunt");
        store.putString("APP_OFFER_LINK", "https://example.com/app");
        store.putInt("UPDATE_APP_VERSION", 8);
        store.putString("UPDATE_MESSAGE", "Update now");
        store.putString("UPDATE_SKIP", "0");
        store.putString("UPDATE_APP_LINK", "https://example.com/update");
        // Resetting the singleton makes the activity read the lastPack and lastPuzzle set below;
        // the resume tile then shows 7x7 and opens puzzle 3.
        LevelStarStore.instance = null;
        LevelStarStore stars = LevelStarStore.getInstance(Device.setUp());
        stars.lastPack = "7x7";
        stars.lastPuzzle = 3;

        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("IS_OPEN_FROM_SPLASH", true)).setup().get();
        // The offer dialog is the first one shown and the update dialog the second.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        assertEquals("Word Hunt", ((TextView) shown.get(0).findViewById(R.id.txt_app_name)).getText().toString());
        shown.get(0).findViewById(R.id.btn_Insatll_app).performClick();
        assertFalse(shown.get(0).isShowing());
        assertEquals("https://example.com/app", shadowOf(main).getNextStartedActivity().getDataString());
        AlertDialog update = (AlertDialog) shown.get(1);
        assertEquals("Update now", shadowOf(update).getMessage().toString());
        assertFalse(shadowOf(update).isCancelable());
        // With UPDATE_SKIP at 0 the negative button is either absent or hidden, so the update
        // cannot be skipped.
        assertTrue(update.getButton(DialogInterface.BUTTON_NEGATIVE) == null
                || update.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility() != View.VISIBLE);
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The update button leaves the dialog showing, and one banner impression has been stored
        // by this point.
        assertEquals(1, store.getInt("BANNER_IMPRESSION"));
        assertEquals("https://example.com/update", shadowOf(main).getNextStartedActivity().getDataString());
        assertTrue(update.isShowing());

        assertEquals("7x7", main.binding.txtPack.getText().toString());
        main.binding.llPack.performClick();
        Intent resume = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayGameActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals("7x7", resume.getStringExtra("pack"));
        assertEquals(3, resume.getIntExtra("pid", 0));
        // Each view is paired by index with the screen that its tap must start.
        View[] ways = { main.binding.playGame, main.binding.llCoins, main.binding.llCashOut, main.binding.llInvite };
        Class<?>[] screens = { SelectPackActivity.class, CoinWalletActivity.class, RedeemActivity.class, InviteActivity.class };
        for (int i = 0; i < ways.length; i++) {
            ways[i].performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        // Turning skip on makes a fresh splash open show a cancelable dialog, whose negative
        // button closes it.
        store.putString("UPDATE_SKIP", "1");
        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("IS_OPEN_FROM_SPLASH", true)).setup();
        AlertDialog skippable = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(skippable).isCancelable());
        skippable.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(skippable.isShowing());
    }

    /**
     * Opens the name dialog by tapping the name row, fetches it as the latest dialog shown, types
     * the name and presses submit.
     */
    private static void submitName(MainActivity main, String name) {
        main.binding.llUserName.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_user_name)).setText(name);
        dialog.findViewById(R.id.btn_submit).performClick();
    }
}
