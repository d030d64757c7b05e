/*
 * Checks the launch path through SplashActivity. A good login fills the PreferenceStore with the
 * profile and settings and returns the Intent for MainActivity, which then shows the stored name,
 * id and coins. The other tests make the login fail in three ways: a changed app signature, a 500
 * reply, and an unreachable server. Each must leave an error dialog and an open splash screen that
 * starts nothing.
 */
package com.alvalix.ball.win.reward.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;

import com.alvalix.ball.win.reward.Device;
import com.alvalix.ball.win.reward.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.ballgame.util.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Rule
    public final Device.Server server = new Device.Server();

    @Test
    public void loginStoresProfileAndOpensMainScreen() throws Exception {
        Device.login();
        Device.addCoins(150);
        // Player 1001 comes back with coins: the login brings them back with the profile.
        Intent next = Device.login();
        PreferenceStore store = new PreferenceStore(RuntimeEnvironment.getApplication());
        assertEquals("Player1001", store.getString("USER_NAME"));
        assertEquals("1001", store.getString("USER_ID"));
        // This is the 100 behind RedeemActivityTest's "Min redeem is 100 Coins" dialog.
        assertEquals(100, store.getInt("MIN_REDEEM_AMOUNT"));
        assertEquals(1, store.getInt("IS_OPEN_WALLET"));
        assertEquals("Play and win coins! Use my code", store.getString("SHARE_MSG"));

        // Building MainActivity from the returned Intent checks that the screen reads the values
        // just stored, the 150 coins included.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("Player1001", main.binding.txtUserName.getText().toString());
        assertEquals("1001", main.binding.userId.getText().toString());
        assertEquals("150", main.binding.txtCoin.getText().toString());
    }

    @Test
    public void refusedLoginShowsServersError() {
        Context context = Device.setUp();
        // The app now signs its fields with another hash than the server's, which cannot read them.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .signatures = new Signature[] { new Signature("0badc0de") };
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // The dialog comes only after the login round trip, so it is polled for rather than
        // asserted straight after setup.
        Device.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Invalid request", shadowOf(dialog).getMessage().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        // An empty USER_ID shows that nothing from the refused reply was stored.
        assertEquals("", new PreferenceStore(splash).getString("USER_ID"));
    }

    @Test
    public void loginThatFailsShowsAnErrorInsteadOfHanging() throws Exception {
        Device.setUp();
        // An error status from the server, then no server at all.
        for (int i = 0; i < 2; i++) {
            HttpServer failing = Device.answer(500, "");
            if (i == 1)
                failing.stop(0);
            SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
            Device.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(splash.getString(R.string.server_error), shadowOf(dialog).getMessage().toString());
            assertFalse(splash.isFinishing());
            // Clearing the latest dialog keeps the second pass's waitFor from being satisfied by
            // the first pass's dialog.
            ShadowAlertDialog.reset();
        }
    }
}
