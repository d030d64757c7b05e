/*
 * Drives RedeemActivity under Robolectric against the server of the Device.Server rule. Each test
 * logs in, credits 150 coins, fills the detail and amount fields and taps redeem. Input faults
 * show on screen at once: toasts for a missing number or a bad amount, and a dialog for an amount
 * under the minimum. An amount over the balance is refused only in the server's reply, so that
 * case and the accepted request are awaited with Device.waitFor.
 */
package com.alvalix.ball.win.reward.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.alvalix.ball.win.reward.Device;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ballgame.util.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class RedeemActivityTest {

    @Rule
    public final Device.Server server = new Device.Server();

    @Test
    public void redeemChecksInputOnScreenAndServerRefusesOverBalance() throws Exception {
        Device.login();
        Device.addCoins(150);
        RedeemActivity redeem = Robolectric.setupActivity(RedeemActivity.class);

        request(redeem, "", "120");
        assertEquals("Please enter paytm mobile number", ShadowToast.getTextOfLatestToast());

        // 99999999999 is above Integer.MAX_VALUE (2147483647), and it draws the valid-amount
        // toast.
        request(redeem, "9876543210", "99999999999");
        assertEquals("Please enter a valid amount", ShadowToast.getTextOfLatestToast());

        // 50 is below the minimum of 100 that the login stores as MIN_REDEEM_AMOUNT.
        request(redeem, "9876543210", "50");
        assertEquals("Min redeem is 100 Coins", message(ShadowDialog.getLatestDialog()));

        // 200 passes the on-screen checks but exceeds the 150 credited, so the refusal comes only
        // with the server's reply.
        request(redeem, "9876543210", "200");
        Device.waitFor(() -> "Insufficient balance".equals(message(ShadowDialog.getLatestDialog())));
    }

    @Test
    public void goodRedeemShowsServersMessageAndNewBalance() throws Exception {
        Device.login();
        Device.addCoins(150);
        RedeemActivity redeem = Robolectric.setupActivity(RedeemActivity.class);
        request(redeem, "9876543210", "120");
        // The balance text changes only when the reply arrives (150 - 120 = 30), so the dialog and
        // preferences are read after it.
        Device.waitFor(() -> redeem.binding.currentWalletBalance.getText().toString().equals("30"));
        assertEquals("Redeem request submitted", message(ShadowDialog.getLatestDialog()));
        assertEquals(30, new PreferenceStore(redeem).getInt("USER_BALANCE"));
        assertTrue(new PreferenceStore(redeem).getBoolean("IS_MAKE_REDEEM_REQ"));
    }

    private static void request(RedeemActivity redeem, String detail, String amount) {
        redeem.binding.edtDetail.setText(detail);
        redeem.binding.edtAmount.setText(amount);
        redeem.binding.btnRedeem.performClick();
    }

    private static String message(Dialog dialog) {
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }
}
