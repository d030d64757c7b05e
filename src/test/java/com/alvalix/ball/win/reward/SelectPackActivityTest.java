/*
 * Checks the pack picker end to end: each of six pack tiles starts LevelsActivity with its own
 * pack name, and every second tap first shows a full screen ad that must be closed before the
 * start. The first intent is then fed into a real LevelsActivity to confirm its list comes from
 * WordLoader for that pack. A stray error from the video network before any tap must not start
 * anything.
 */
package com.alvalix.ball.win.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvalix.ball.win.reward.activity.LevelsActivity;
import com.alvalix.ball.win.reward.activity.SelectPackActivity;
import com.facebook.ads.AdSettings;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ballgame.util.AppConstants;
import app.ballgame.util.PreferenceStore;
import app.ballgame.util.WordLoader;

@RunWith(RobolectricTestRunner.class)
public class SelectPackActivityTest {

    @Test
    public void eachPackOpensItsLevelsEverySecondAfterAnAd() {
        // The counter is static, so it is reset here; starting from 0, the ad falls on the taps at
        // i = 1, 3 and 5.
        AppConstants.counter = 0;
        AdSettings.fill = true;
        SelectPackActivity select = Robolectric.setupActivity(SelectPackActivity.class);
        // The video network reports a failed start before any pack is chosen.
        select.unityAdListener.onUnityAdsError(UnityAds.UnityAdsError.NOT_INITIALIZED, "init");
        assertNull(shadowOf(select).getNextStartedActivity());
        View[] packs = { select.binding.packFive, select.binding.packSix, select.binding.packSeven,
                select.binding.packEight, select.binding.packNine, select.binding.packTen };
        Intent five = null;
        for (int i = 0; i < packs.length; i++) {
            packs[i].performClick();
            // For the six, eight and ten tiles the start waits on the ad: nothing has started
            // after the looper idles, and the levels screen starts only after closeAd.
            if (i % 2 == 1) {
                shadowOf(Looper.getMainLooper()).idle();
                assertNull(shadowOf(select).getNextStartedActivity());
                Device.closeAd();
            }
            Intent next = shadowOf(select).getNextStartedActivity();
            assertEquals(LevelsActivity.class.getName(), next.getComponent().getClassName());
            // Names run from 5x5 at i = 0 to 10x10 at i = 5.
            assertEquals((i + 5) + "x" + (i + 5), next.getStringExtra("packname"));
            if (i == 0)
                five = next;
        }
        // Three of the six taps showed an ad, so three impressions are stored.
        assertEquals(3, new PreferenceStore(select).getInt("FULL_SCREEN_IMPRESSION"));

        LevelsActivity levels = Robolectric.buildActivity(LevelsActivity.class, five).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = levels.binding.recLevels;
        // Laying the list out gives it view holders; findViewHolderForAdapterPosition returns null
        // for rows that are not laid out.
        list.measure(0, 0);
        list.layout(0, 0, 320, 470);
        assertEquals("5x5", levels.binding.txtLevel.getText().toString());
        assertEquals(WordLoader.getInstance(levels.getResources()).getWords("5x5"), levels.levelList);
        assertEquals(levels.levelList.size(), list.getAdapter().getItemCount());
        assertEquals("5", levels.levelList.get(0).split(";")[0]);
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.level_name);
        assertEquals("1", first.getText().toString());
    }
}
