/*
 * Models one block on a six-row game board: its grid position, its size in cells and an optional
 * image, which is created only when showImage is true. The wide flag, count and type set the size.
 * getBounds turns col and row into a pixel rectangle measured up from the screen bottom, and reset
 * puts the block back where it was constructed.
 */
package app.ballgame.util;

import android.app.Activity;
import android.graphics.Rect;
import android.widget.ImageView;

import com.alvalix.ball.win.reward.R;
import com.alvalix.ball.win.reward.activity.PlayGameActivity;

public class BoardCell
{
	/**
	 * Shared layout constants in pixels; changing them moves and resizes every block's bounds.
	 */
	public static int marginLeft = 10;
	public static int marginBottom = 68;
	public static int cellHeight = 50;
	public static int cellWidth = 50;
	public int initialCol;
	public int initialRow;
	public int col;
	public int row;
	public int count;
	public int type;
	public boolean wide;
	public ImageView image;
	public int width;
	public int height;
	
	public BoardCell(int col, int row, int count, int type, boolean wide, boolean showImage, Activity activity) 
	{
		this.initialCol = col;
		this.initialRow = row;
		this.col = col;
		this.row = row;
		this.count = count;
		this.type = type;
		this.wide = wide;
		image = null;
		if (wide)
		{
			if (showImage)
			{
				image = new ImageView(activity);
				image.setImageResource(R.drawable.block_wide);
			}
			// A wide block always spans two cells across and one down, whatever its type.
			width = cellWidth*2;
			height = cellHeight;
		}
		else if (count == 1)
		{
			if (showImage)
			{
				image = new ImageView(activity);
				if (type == 2)
					image.setImageResource(2130837515);
				else if (type == 3)
					image.setImageResource(2130837516);
			}
			// A count of 1 makes a horizontal block type cells long; for example, type 3 gives
			// width 150 with the default cellWidth of 50.
			width = cellWidth * type;
			height = cellHeight;
		}
		else
		{
			if (showImage)
			{
				image = new ImageView(activity);
				if (type == 2)
					image.setImageResource(2130837532);
				else if (type == 3)
					image.setImageResource(2130837533);
			}
			// Any other count makes a vertical block, one cell wide and type cells tall.
			width = cellWidth;
			height = cellHeight * type;
		}
	}
	
	public Rect getBounds()
	{
		Rect r = new Rect();
		r.left = marginLeft+(col * cellWidth);
		// Row 6 sits marginBottom above the screen bottom, and each lower row adds one cellHeight.
		// For example, screenHeight 800, row 4 and height 50 give bottom 800-(68+100)+50 = 682 and
		// top 632.
		r.bottom = PlayGameActivity.screenHeight-(marginBottom+((6 - row) * cellHeight))+height;
		r.right = r.left+width;
		r.top = r.bottom-height;
		return r;
	}

	/**
	 * Only the position is restored; size, type and image stay as they are.
	 */
	public void reset() 
	{
		this.col = this.initialCol;
		this.row = this.initialRow;
	}
}
