/*
 * Lays out eight items in a four-column GridLayoutManager grid, 400 pixels square, with
 * ItemDecorationAlbumColumns(12, 4), and checks the offsets that the decoration gives each item.
 * Every column's left and right insets add up to 9, so all items come out 91 wide. Only the second
 * row gets a 12-pixel top gap, and no item gets a bottom gap.
 */
package com.alvalix.ball.win.reward.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ItemDecorationAlbumColumnsTest {

    @Test
    public void columnsGetOffsetsThatLeaveEqualFrames() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView grid = new RecyclerView(context);
        GridLayoutManager layout = new GridLayoutManager(context, 4);
        grid.setLayoutManager(layout);
        grid.addItemDecoration(new ItemDecorationAlbumColumns(12, 4));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                // A fixed height of 50 lets both rows fit in 400 (50 + 12 + 50 = 112), so all
                // eight items are laid out and findViewByPosition finds each.
                item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 8;
            }
        });
        // EXACTLY fixes the grid at 400, so each of the 4 spans is 100 before the decoration takes
        // its share.
        int exactly = MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY);
        grid.measure(exactly, exactly);
        grid.layout(0, 0, 400, 400);

        // 400 wide, 4 columns, 12 apart: frames of (400 - 3 * 12) / 4 = 91, padding 100 - 91 = 9.
        int[][] leftRight = {{0, 9}, {3, 6}, {6, 3}, {9, 0}};
        for (int position = 0; position < 8; position++) {
            View item = layout.findViewByPosition(position);
            String at = "item " + position;
            assertEquals(at, leftRight[position % 4][0], layout.getLeftDecorationWidth(item));
            assertEquals(at, leftRight[position % 4][1], layout.getRightDecorationWidth(item));
            // Positions 0 to 3 form the first row, and only later rows are pushed down by the gap.
            assertEquals(at, position < 4 ? 0 : 12, layout.getTopDecorationHeight(item));
            assertEquals(at, 0, layout.getBottomDecorationHeight(item));
            assertEquals(at, 91, item.getWidth());
        }
    }
}
