/*
 * Wraps one private SharedPreferences file for strings, ints and booleans. The constructor derives
 * the file name from the package name and keeps it in a static field, so all instances share one
 * file. Each method looks the file up again before reading or writing. Writes use apply, so they
 * return before the data reaches disk.
 */
package app.ballgame.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore
{
	public Context context;
	public SharedPreferences prefs;
	public static String packageKey;
	
	public PreferenceStore(Context context)
	{
		this.context = context;
		// Dots become underscores and letters are lowercased; for example, a.B.c gives a_b_c.
		packageKey = context.getPackageName().replaceAll("\\.", "_").toLowerCase();
	}
	
	public void putString(String key, String val)
	{
		prefs = context.getSharedPreferences(packageKey, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, val);
		// apply updates the in-memory values at once, so a read right after sees the new value.
		editor.apply();
	}
	
	public int getInt(String key)
	{
		prefs = context.getSharedPreferences(packageKey, Context.MODE_PRIVATE);
		// A missing key reads as 0 here, as an empty string in getString and as false in
		// getBoolean.
		return prefs.getInt(key, 0);
	}
	
	public String getString(String key)
	{
		prefs = context.getSharedPreferences(packageKey, Context.MODE_PRIVATE);
		return prefs.getString(key, "");
	}
	
	public void putBoolean(String key, boolean val)
	{
		prefs = context.getSharedPreferences(packageKey, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key, val);
		editor.apply();
	}
	
	public boolean getBoolean(String key)
	{
		prefs = context.getSharedPreferences(packageKey, Context.MODE_PRIVATE);
		return prefs.getBoolean(key, false);
	}
	
	public void putInt(String key, int val)
	{
		prefs = context.getSharedPreferences(packageKey, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(key, val);
		editor.apply();
	}
}
