/*
 * Robolectric tests of BoardCell. One test checks which drawable each combination of constructor
 * arguments loads. The other checks the screen rectangle computed from the static margins and cell
 * sizes, and that reset puts a moved cell back at its starting column and row.
 */
package app.ballgame.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;

import com.alvalix.ball.win.reward.R;
import com.alvalix.ball.win.reward.activity.PlayGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoardCellTest {

    /**
     * Robolectric's shadow records the resource id a drawable was created from, so the test
     * compares ids rather than bitmaps.
     */
    private static int imageOf(BoardCell cell) {
        return shadowOf(cell.image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachKindOfCellGetsItsImage() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        assertEquals(R.drawable.block_wide, imageOf(new BoardCell(0, 0, 1, 2, true, true, activity)));
        assertEquals(2130837515, imageOf(new BoardCell(0, 0, 1, 2, false, true, activity)));
        assertEquals(2130837516, imageOf(new BoardCell(0, 0, 1, 3, false, true, activity)));
        assertEquals(2130837532, imageOf(new BoardCell(0, 0, 2, 2, false, true, activity)));
        assertEquals(2130837533, imageOf(new BoardCell(0, 0, 2, 3, false, true, activity)));
        // With the sixth argument false no image view is made, so the field stays null.
        assertNull(new BoardCell(0, 0, 1, 2, false, false, activity).image);
    }

    @Test
    public void boundsFollowMarginsCellSizeAndScreenHeight() {
        // These fields are static, so the values stay set for any test that runs afterwards.
        BoardCell.marginLeft = 10;
        BoardCell.marginBottom = 68;
        BoardCell.cellWidth = BoardCell.cellHeight = 50;
        PlayGameActivity.screenHeight = 800;
        BoardCell across = new BoardCell(2, 3, 1, 3, false, false, null);
        // With third argument 1 the cell spans its fourth argument across: left is 10 + 2·50 =
        // 110, width 3·50 = 150 gives right 260, and the height is one cell, 582 to 632.
        assertEquals(new Rect(110, 582, 260, 632), across.getBounds());
        BoardCell down = new BoardCell(1, 4, 2, 2, false, false, null);
        // Third argument 2 turns the span downward: one cell wide from 60 to 110, two cells tall
        // from 632 to 732, with row 4 starting 50 below row 3.
        assertEquals(new Rect(60, 632, 110, 732), down.getBounds());
        BoardCell wide = new BoardCell(0, 6, 1, 2, true, false, null);
        // Row 6 starts at 800 − 68 = 732, and each lower row number starts 50 higher, which gives
        // 582 for row 3.
        assertEquals(new Rect(10, 732, 110, 782), wide.getBounds());

        across.col = 5;
        across.row = 0;
        // reset restores the column and row given to the constructor, 2 and 3, whatever they were
        // changed to.
        across.reset();
        assertEquals(2, across.col);
        assertEquals(3, across.row);
    }
}
