/*
 * Keeps level progress in the LEVEL_STARS preferences file. The first getInstance call creates the
 * shared instance and copies the sound, last-pack and last-puzzle values into its fields. Those
 * fields stay in memory until save writes them back. Best step counts are read and written
 * directly in the file, keyed by level name.
 */
package app.ballgame.util;

import android.content.Context;
import android.content.SharedPreferences;

public class LevelStarStore
{
	public static LevelStarStore instance;
	public SharedPreferences prefs;
	public boolean soundOff;
	public String lastPack;
	public int lastPuzzle;
	
	public static LevelStarStore getInstance(Context context)
	{
		// Later calls return the same instance and ignore the context they pass.
		if (instance == null)
		{
			instance = new LevelStarStore();
			instance.prefs = context.getSharedPreferences("LEVEL_STARS", Context.MODE_PRIVATE);
			instance.soundOff = instance.prefs.getBoolean("SOUND_OFF", false);
			instance.lastPack = instance.prefs.getString("LAST_PACK", null);
			instance.lastPuzzle = instance.prefs.getInt("LAST_PUZZLE", 0);
		}
		return instance;
	}
	
	public int getBestSteps(String levelName)
	{
		// A level that was never saved reads as 0.
		return prefs.getInt(levelName, 0);
	}
	
	public void setBestSteps(String levelName, int steps)
	{
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(levelName, steps);
		editor.apply();
	}
	
	public void save()
	{
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("SOUND_OFF", soundOff);
		editor.putString("LAST_PACK", lastPack);
		editor.putInt("LAST_PUZZLE", lastPuzzle);
		editor.apply();
	}
}
