/*
 * Checks the coin wallet against a server stub. With 99 coins the progress bar sits at 99 of 100,
 * cash out is disabled and the history button shows. At 100 coins cash out turns on and history
 * hides. A cash out on the ad turn opens RedeemActivity only after the ad is closed.
 */
package com.alvalix.ball.win.reward.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.alvalix.ball.win.reward.Device;
import com.alvalix.ball.win.reward.R;
import com.facebook.ads.AdSettings;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ballgame.util.AppConstants;
import app.ballgame.util.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class CoinWalletActivityTest {

    @Rule
    public final Device.Server server = new Device.Server();

    @Test
    public void walletShowsBalanceAndEnablesCashOutFromMinimum() throws Exception {
        Device.login();
        // 99 is one short of the progress maximum of 100, the point at which the second open finds
        // cash out enabled.
        Device.addCoins(99);
        CoinWalletActivity below = open("99");
        assertEquals(1, new PreferenceStore(below).getInt("BANNER_IMPRESSION"));
        assertEquals(100, below.binding.coinProgress.getMax());
        assertEquals(99, below.binding.coinProgress.getProgress());
        assertFalse(below.binding.btnCashOut.isClickable());
        assertEquals(R.drawable.btn_cash_out_disable, shadowOf(below.binding.btnCashOut.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, below.binding.btnRedeemHistory.getVisibility());
        // The shown balance is also kept in preferences under USER_BALANCE.
        assertEquals(99, new PreferenceStore(below).getInt("USER_BALANCE"));

        Device.addCoins(1);
        new PreferenceStore(below).putInt("IS_OPEN_WALLET", 0);
        CoinWalletActivity enough = open("100");
        assertEquals(100, enough.binding.coinProgress.getProgress());
        assertTrue(enough.binding.btnCashOut.isClickable());
        assertEquals(R.drawable.btn_cash_out, shadowOf(enough.binding.btnCashOut.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, enough.binding.btnRedeemHistory.getVisibility());

        // The third tap goes through a full screen ad; the redeem screen opens when it is closed.
        AdSettings.fill = true;
        AppConstants.counter = 2;
        enough.binding.btnCashOut.performClick();
        // Idling runs the ad load; the empty start queue shows that RedeemActivity is held back
        // until closeAd.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(enough).getNextStartedActivity());
        Device.closeAd();
        assertEquals(RedeemActivity.class.getName(), shadowOf(enough).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Opens the wallet and waits until its coin text equals the given balance, because the asserts
     * that follow hold only once the loaded balance is on screen.
     */
    private static CoinWalletActivity open(String balance) {
        CoinWalletActivity wallet = Robolectric.setupActivity(CoinWalletActivity.class);
        Device.waitFor(() -> wallet.binding.txtCoin.getText().toString().equals(balance));
        return wallet;
    }
}
