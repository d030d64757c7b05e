/*
 * Keeps game settings in a SharedPreferences file named SETTINGS through static accessors. The
 * constructor fills the static prefs and context, so an instance must be created before any static
 * call, or prefs is still null. Writes use commit, which writes synchronously.
 */
package app.ballgame.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alvalix.ball.win.reward.R;

public class SettingsStore
{
	public static SharedPreferences prefs;
	public static Context context;
	public static SharedPreferences.Editor editor;
	
	public SettingsStore(Context context)
	{
		this.context = context;
		prefs = context.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
	}

	
	public static void setColor(int color)
	{
		editor = prefs.edit();
		editor.putInt("COLOR", color);
		editor.commit();
	}
	
	public static void setHint(int hint)
	{
		editor = prefs.edit();
		editor.putInt("HINT", hint);
		editor.commit();
	}
	
	/**
	 * Defaults when nothing is stored: FILE 1, HINT 5, ADSVAR 0.
	 */
	public static int getFile()
	{
		return prefs.getInt("FILE", 1);
	}
	
	public static int getHint()
	{
		return prefs.getInt("HINT", 5);
	}

	public static void setFile(int file) {
		editor = prefs.edit();
		editor.putInt("FILE", file);
		editor.commit();
	}
	
	public static int getAdsVar()
	{
		return prefs.getInt("ADSVAR", 0);
	}
	public static int getColor()
	{
		// The default color resource is resolved on every call, even when a COLOR value is stored,
		// so context must be set.
		return prefs.getInt("COLOR", context.getResources().getColor(R.color.pack5));
	}

	// No-op.
	public static void setAdsVar(int adsVar) {}
}
