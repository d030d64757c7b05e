package com.alvalix.ball.win.reward.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;

import com.alvalix.ball.win.reward.Device;
import com.alvalix.ball.win.reward.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ballgame.util.PreferenceStore;
import gameserver.GameServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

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
    public void changeNameShowsNewNameAndEmptyNameGetsServersError() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Device.login()).setup().get();
        submitName(main, "Ada");
        Device.waitFor(() -> main.binding.txtUserName.getText().toString().equals("Ada"));
        assertEquals("Ada", new PreferenceStore(main).getString("USER_NAME"));

        submitName(main, "");
        Device.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Name can not be empty", ShadowToast.getTextOfLatestToast());
        assertEquals("Ada", main.binding.txtUserName.getText().toString());
    }

    private static void submitName(MainActivity main, String name) {
        main.binding.llUserName.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_user_name)).setText(name);
        dialog.findViewById(R.id.btn_submit).performClick();
    }
}
