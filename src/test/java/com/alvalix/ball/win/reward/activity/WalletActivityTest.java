/*
 * Tests WalletActivity's history list and its failure path. The first test makes two redeem
 * requests through RedeemActivity, one per tab, then opens the wallet and checks the balance, the
 * banner impression count and each row that RedeemHistoryAdapter lays out. The second makes the
 * balance request fail twice over. Each time the loader must close with the server-error toast,
 * and an ad error that comes before any redeem tap must start no activity.
 */
package com.alvalix.ball.win.reward.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.alvalix.ball.win.reward.Device;
import com.alvalix.ball.win.reward.R;
import com.alvalix.ball.win.reward.adapter.RedeemHistoryAdapter;
import com.alvalix.ball.win.reward.databinding.AdapterRedeemHistoryBinding;
import com.unity3d.ads.UnityAds;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.ballgame.util.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    @Rule
    public final Device.Server server = new Device.Server();

    @Test
    public void historyListsEachRequest() throws Exception {
        Device.login();
        Device.addCoins(300);
        RedeemActivity redeem = Robolectric.setupActivity(RedeemActivity.class);
        // Each row holds a detail, an amount and the balance expected after that request: 300 -
        // 100 = 200, then 200 - 150 = 50.
        String[][] requests = { { "9876543210", "100", "200" }, { "ada@example.com", "150", "50" } };
        for (int i = 0; i < requests.length; i++) {
            String balance = requests[i][2];
            // Tab i picks the method, and the rows below show tab 0 as paytm and tab 1 as paypal.
            redeem.binding.redeemTab.getTabAt(i).select();
            redeem.binding.edtDetail.setText(requests[i][0]);
            redeem.binding.edtAmount.setText(requests[i][1]);
            redeem.binding.btnRedeem.performClick();
            // Waiting for each reply keeps the second request from starting before the first one's
            // balance of 200 is shown.
            Device.waitFor(() -> redeem.binding.currentWalletBalance.getText().toString().equals(balance));
        }

        WalletActivity wallet = Robolectric.setupActivity(WalletActivity.class);
        RecyclerView list = wallet.binding.recRedeemHistory;
        // The adapter appears only once the history reply has been handled, so it is polled for.
        Device.waitFor(() -> list.getAdapter() != null);
        assertEquals("50", wallet.binding.walletBalance.getText().toString());
        // One banner on the redeem screen, one here.
        assertEquals(2, new PreferenceStore(wallet).getInt("BANNER_IMPRESSION"));
        // RecyclerView makes view holders only during layout, and findViewHolderForAdapterPosition
        // gives null without them. The test expects both rows in this 320 by 480 box.
        list.measure(0, 0);
        list.layout(0, 0, 320, 480);
        assertEquals(2, list.getAdapter().getItemCount());
        String[][] rows = { { "paytm - 9876543210", "100" }, { "paypal - ada@example.com", "150" } };
        for (int i = 0; i < rows.length; i++) {
            AdapterRedeemHistoryBinding row = ((RedeemHistoryAdapter.RedeemViewHolder) list.findViewHolderForAdapterPosition(i)).binding;
            assertEquals(rows[i][0], row.detail.getText().toString());
            assertEquals(rows[i][1], row.redeemAmount.getText().toString());
            // Only the yyyy-MM-dd HH:mm form is checked, since the time depends on when the test
            // runs.
            assertTrue(row.redeemDate.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
            assertEquals("Pending", row.redeemStatus.getText().toString());
            assertEquals("* Payment within 7 working days", row.redeemNote.getText().toString());
        }
    }

    @Test
    public void failedBalanceLetsTheScreenGoWithAMessage() throws Exception {
        // An error status, then a reply without the server's error text.
        String[] replies = { "", Device.sealed("{\"status\":\"0\"}") };
        for (String reply : replies) {
            // An empty entry gives a 500 with an empty body. The other gives a 200 whose sealed
            // body has status 0 and no error text.
            Device.answer(reply.isEmpty() ? 500 : 200, reply);
            // Reset so that the toast read below is this pass's own.
            ShadowToast.reset();
            WalletActivity failed = Robolectric.setupActivity(WalletActivity.class);
            // A closed loader means the failed reply has been handled.
            Device.waitFor(() -> !failed.customLoader.isShowing());
            assertEquals(failed.getString(R.string.server_error), ShadowToast.getTextOfLatestToast());

            // The video network reports a failed start before any redeem tap.
            failed.unityAdListener.onUnityAdsError(UnityAds.UnityAdsError.NOT_INITIALIZED, "init");
            assertNull(shadowOf(failed).getNextStartedActivity());
        }
    }
}
