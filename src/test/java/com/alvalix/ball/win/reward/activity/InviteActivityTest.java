/*
 * Checks the referral leaderboard and invite sharing against a server stub. The first test
 * registers four players, three of them through invite codes, then reads both view pager tabs
 * through check. check waits for each page's adapter, lays the list out and compares every row's
 * name, referral count, income, rank text and medal. The test also checks the share intent from
 * the invite button. The second test makes the server answer 500 and expects the generic server
 * error toast.
 */
package com.alvalix.ball.win.reward.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvalix.ball.win.reward.Device;
import com.alvalix.ball.win.reward.R;
import com.alvalix.ball.win.reward.adapter.LeaderboardAdapter;
import com.alvalix.ball.win.reward.databinding.AdapterLeaderBoardBinding;
import com.alvalix.ball.win.reward.fragment.ThisMonthLeaderBoardFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.ballgame.util.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest {

    @Rule
    public final Device.Server server = new Device.Server();

    @Test
    public void leaderboardRanksBothMonthsAndInviteSharesMessage() {
        Context context = Device.setUp();
        Device.login();
        // Players 1002 and 1003 join with 1001's code, 1004 with 1002's.
        String[][] joins = { { "a1", "1001" }, { "a2", "1001" }, { "a3", "1002" } };
        // Each join changes ANDROID_ID before logging in, so every login counts as a new device
        // and player, and it stores the inviter's code first so the code is in place when that
        // login runs.
        for (String[] join : joins) {
            Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, join[0]);
            new PreferenceStore(context).putString("INVITE_REFER_CODE", join[1]);
            Device.login();
        }

        InviteActivity invite = Robolectric.setupActivity(InviteActivity.class);
        // This month 1001 has two referrals and 1002 has one, matching the joins above.
        String[][] thisMonth = { { "Player1001", "2", "500" }, { "Player1002", "1", "300" } };
        check(invite, 0, thisMonth);
        invite.binding.viewPager.setCurrentItem(1);
        // Rows are expected in falling order of income, from 500 down to 100.
        String[][] lastMonth = { { "Player902", "15", "500" }, { "Player904", "11", "300" },
                { "Player901", "7", "200" }, { "Player903", "3", "100" } };
        check(invite, 1, lastMonth);
        assertEquals(1, new PreferenceStore(invite).getInt("BANNER_IMPRESSION"));

        invite.binding.btnInvite.performClick();
        Intent share = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Play and win coins! Use my code", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void leaderboardErrorStatusShowsAMessage() throws Exception {
        Device.answer(500, "");
        InviteActivity invite = Robolectric.setupActivity(InviteActivity.class);
        Device.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(invite.getString(R.string.server_error), ShadowToast.getTextOfLatestToast());
    }

    private static void check(InviteActivity invite, int tab, String[][] rows) {
        // Both tabs are cast to ThisMonthLeaderBoardFragment, so the last-month page is read
        // through the same adapter and binding fields.
        ThisMonthLeaderBoardFragment page = (ThisMonthLeaderBoardFragment) invite.mFragment.get(tab);
        Device.waitFor(() -> page.adapter != null);
        RecyclerView list = page.binding.recLeaderBoard;
        list.measure(0, 0);
        // A 1000 px tall layout makes view holders for every row, four being the most checked; a
        // row that is not laid out would have no holder to read.
        list.layout(0, 0, 320, 1000);
        assertEquals(rows.length, list.getAdapter().getItemCount());
        int[] medals = { R.drawable.rank_1, R.drawable.rank_2, R.drawable.rank_3 };
        for (int i = 0; i < rows.length; i++) {
            AdapterLeaderBoardBinding row = ((LeaderboardAdapter.LeaderboardViewHolder) list.findViewHolderForAdapterPosition(i)).binding;
            assertEquals(rows[i][0], row.userName.getText().toString());
            assertEquals(rows[i][1], row.teamReferral.getText().toString());
            assertEquals(rows[i][2], row.referralIncome.getText().toString());
            assertEquals("No. " + (i + 1), row.userRank.getText().toString());
            // Only ranks 1 to 3 show a medal; the fourth row of the last-month list checks that
            // its image is hidden.
            assertEquals(i < 3 ? View.VISIBLE : View.GONE, row.imgRank.getVisibility());
            if (i < 3)
                assertEquals(medals[i], shadowOf(row.imgRank.getDrawable()).getCreatedFromResId());
        }
    }
}
