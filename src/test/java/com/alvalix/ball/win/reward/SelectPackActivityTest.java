package com.alvalix.ball.win.reward;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvalix.ball.win.reward.activity.LevelsActivity;
import com.alvalix.ball.win.reward.activity.SelectPackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ballgame.util.AppConstants;
import app.ballgame.util.WordLoader;

@RunWith(RobolectricTestRunner.class)
public class SelectPackActivityTest {

    @Test
    public void fivePackOpensItsLevels() {
        AppConstants.counter = 0;
        SelectPackActivity select = Robolectric.setupActivity(SelectPackActivity.class);
        select.binding.packFive.performClick();

        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals(LevelsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5x5", next.getStringExtra("packname"));

        LevelsActivity levels = Robolectric.buildActivity(LevelsActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = levels.binding.recLevels;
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
