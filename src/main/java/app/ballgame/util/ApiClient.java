/*
 * Builds one shared Retrofit instance on first use, with Gson conversion, and returns an
 * ApiInterface proxy from it. The base URL comes from the game.server.url system property, or else
 * from the string that EncodedStrings.getKey decodes.
 */
package app.ballgame.util;

import com.alvalix.ball.win.reward.interfaces.ApiInterface;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient 
{
	public static Retrofit retrofit = null;
    public static ApiInterface getApi()
    {
		if (retrofit == null)
			retrofit = new Retrofit.Builder().baseUrl(System.getProperty("game.server.url", EncodedStrings.getKey())).addConverterFactory(GsonConverterFactory.create()).build();
		return retrofit.create(ApiInterface.class);
    }
}
