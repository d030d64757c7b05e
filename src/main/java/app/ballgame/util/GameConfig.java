/*
 * Holds the selected board size as shared static state and maps a size name to its color resource.
 * Screen size comes from the system display metrics.
 */
package app.ballgame.util;

import android.content.Context;
import android.content.res.Resources;

import com.alvalix.ball.win.reward.R;

public class GameConfig
{
	public static String boardSize;
	
	public static void setBoardSize(String pack)
	{
		boardSize = pack;
	}
	
	public static String getBoardSize()
	{
		return boardSize;
	}
	
	public static int colorForBoard(String pack, Context context)
	{
		// Names that match nothing, including null and 5x5, fall through to pack5. Matching
		// ignores case, so 8X8 picks pack8.
		int resid = "6x6".equalsIgnoreCase(pack) ? R.color.pack6 : (
				"7x7".equalsIgnoreCase(pack) ? R.color.pack7 : (
				"8x8".equalsIgnoreCase(pack) ? R.color.pack8 : (
				"9x9".equalsIgnoreCase(pack) ? R.color.pack9 : (
				"10x10".equalsIgnoreCase(pack) ? R.color.pack10 : R.color.pack5
				))));
		return context.getResources().getColor(resid);
	}
	
	public static int getScreenWidth()
	{
		// System resources report the pixels of the whole display, independent of any activity or
		// window.
		return Resources.getSystem().getDisplayMetrics().widthPixels;
	}
	
	public static int getScreenHeight()
	{
		return Resources.getSystem().getDisplayMetrics().heightPixels;
	}
}
