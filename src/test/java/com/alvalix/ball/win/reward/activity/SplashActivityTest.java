package com.alvalix.ball.win.reward.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alvalix.ball.win.reward.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

import app.ballgame.util.PreferenceStore;
import gameserver.GameServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    GameServer server;

    @Before
    public void startServer() throws Exception {
        server = Device.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void loginStoresProfileAndOpensMainScreen() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Device.waitFor(() -> shadowOf(splash).getNextStartedActivity() != null || splash.isFinishing());
        PreferenceStore store = new PreferenceStore(splash);
        assertEquals("Player1001", store.getString("USER_NAME"));
        assertEquals("1001", store.getString("USER_ID"));
        assertEquals(100, store.getInt("MIN_REDEEM_AMOUNT"));
    }
}
