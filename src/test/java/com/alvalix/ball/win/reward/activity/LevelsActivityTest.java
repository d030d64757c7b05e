/*
 * Checks that the level tiles of the 6x6 pack show stars worked out from stored best move counts.
 * Tapping a tile starts PlayGameActivity with the pack and the one-based level number, and the
 * second tap starts it only after a full screen ad is closed. The static singletons and the ad
 * counter are reset first, so this test sees only the moves it stores itself.
 */
package com.alvalix.ball.win.reward.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvalix.ball.win.reward.Device;
import com.alvalix.ball.win.reward.R;
import com.facebook.ads.AdSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.ballgame.util.AppConstants;
import app.ballgame.util.LevelStarStore;
import app.ballgame.util.PreferenceStore;
import app.ballgame.util.WordLoader;

@RunWith(RobolectricTestRunner.class)
public class LevelsActivityTest {

    /**
     * Returns the drawable resource that an ImageView inside the tile was created from, which
     * tells filled stars from empty ones.
     */
    static int star(View tile, int id) {
        return shadowOf(((ImageView) tile.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tilesShowStarsFromTheBestMovesAndOpenTheirLevel() {
        AppConstants.counter = 0;
        AdSettings.fill = true;
        LevelStarStore.instance = null;
        WordLoader.instance = null;
        Context context = RuntimeEnvironment.getApplication();
        List<String> levels = WordLoader.getInstance(context.getResources()).getWords("6x6");
        LevelStarStore best = LevelStarStore.getInstance(context);
        // Levels 1 and 2 have 4 and 5 flows; level 4 is unplayed.
        best.setBestSteps(levels.get(0).split("=")[0], 4);
        best.setBestSteps(levels.get(1).split("=")[0], 6);
        best.setBestSteps(levels.get(2).split("=")[0], 20);

        LevelsActivity activity = Robolectric.buildActivity(LevelsActivity.class,
                new Intent().putExtra("packname", "6x6")).setup().get();
        RecyclerView list = activity.binding.recLevels;
        list.measure(0, 0);
        list.layout(0, 0, 320, 470);
        // Four moves on four flows earn three stars, six moves on five flows earn two, twenty
        // moves on level 3 earn one, and the unplayed level 4 earns none; the same bands appear in
        // starRatingFromSteps in PlayGameActivityTest.
        int[] filled = { 3, 2, 1, 0 };
        for (int i = 0; i < filled.length; i++) {
            View tile = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals("" + (i + 1), ((TextView) tile.findViewById(R.id.level_name)).getText().toString());
            int[] stars = { R.id.start_1, R.id.start_2, R.id.start_3 };
            for (int s = 0; s < 3; s++)
                assertEquals(s < filled[i] ? R.drawable.star_fill : R.drawable.star, star(tile, stars[s]));
        }

        for (int pid = 2; pid <= 3; pid++) {
            // Position pid - 1 holds level pid; with the counter at 0, the pid 2 tap starts its
            // level at once.
            list.findViewHolderForAdapterPosition(pid - 1).itemView.performClick();
            if (pid == 3) {
                // every second tap shows a fullscreen ad; the level opens when it is closed
                shadowOf(Looper.getMainLooper()).idle();
                assertNull(shadowOf(activity).getNextStartedActivity());
                Device.closeAd();
            }
            Intent open = shadowOf(activity).getNextStartedActivity();
            assertEquals(PlayGameActivity.class.getName(), open.getComponent().getClassName());
            assertEquals("6x6", open.getStringExtra("pack"));
            assertEquals(pid, open.getIntExtra("pid", 0));
        }
        // Opening the screen stores one banner impression.
        assertEquals(1, new PreferenceStore(activity).getInt("BANNER_IMPRESSION"));
    }
}
