/*
 * Loads word lists from raw resources by board name and caches each list in memory under that
 * name. getWords loads a list on first use, and getWordCount and getWord go through it. The
 * singleton keeps the Resources from its first getInstance call and ignores the argument on later
 * calls.
 */
package app.ballgame.util;

import android.app.Activity;
import android.content.res.Resources;

import com.alvalix.ball.win.reward.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

public class WordLoader
{
	public static WordLoader instance;
	public HashMap<String, ArrayList<String>> wordLists = new HashMap<String, ArrayList<String>>();
	public Resources resources = null;
	
	public static WordLoader getInstance(Resources resources)
	{
		if (instance == null)
		{
			instance = new WordLoader();
			instance.resources = resources;
		}
		return instance;
	}
	
	public int getWordCount(String name)
	{
		return getWords(name).size();
	}
	
	/**
	 * Returns the number of words read, which is 0 when the resource cannot be opened.
	 */
	public int loadWords(String name)
	{
		ArrayList<String> words = new ArrayList<String>(500);
		// The list is cached before reading, so a failed read leaves a partial or empty list that
		// later calls reuse rather than reload.
		wordLists.put(name, words);
		
		int defaultId = 2130968582;
		// Names match case-insensitively, so 6X6 picks the six resource; any name not listed falls
		// back to defaultId.
		int resid = name.compareToIgnoreCase("5x5") == 0 ? R.raw.five : (
				name.compareToIgnoreCase("6x6") == 0 ? R.raw.six : (
				name.compareToIgnoreCase("7x7") == 0 ? R.raw.seven : (
				name.compareToIgnoreCase("8x8") == 0 ? R.raw.eight : (
				name.compareToIgnoreCase("9x9") == 0 ? R.raw.nine : (
				name.compareToIgnoreCase("10x10") == 0 ? R.raw.ten : defaultId
				)))));
		
		
		try 
		{
			// Each line of the resource becomes one word, in file order, blank lines included.
			BufferedReader br_ins = new BufferedReader(new InputStreamReader(resources.openRawResource(resid)));
			String line = br_ins.readLine();
		    while (line != null) 
		    {
		    	words.add(line);
		        line = br_ins.readLine();
		    }
		    br_ins.close();
		} 
		catch (Exception e)
		{
			e.printStackTrace();
		} 
		
		return words.size();
	}
	
	public ArrayList<String> getWords(String name)
	{
		ArrayList<String> words = wordLists.get(name);
		if (words == null)
		{
			loadWords(name);
			words = wordLists.get(name);
		}
		return words;
	}
	
	public String getWord(String name, int i, boolean repeatLast, Activity activity)
	{
		ArrayList<String> words = getWords(name);
		// Positive indices are 1-based, so i of 1 and i of 0 both return the first word; an index
		// past the end returns null.
		i -= (i > 0 ? 1 : 0);
		if (i < words.size())
			return words.get(i);
		return null;
	}
}
