package app.ballgame.util;

import com.alvalix.ball.win.reward.interfaces.ApiInterface;

import retrofit2.Retrofit;

public class ApiClient 
{
	public static Retrofit retrofit = null;
    public static ApiInterface getApi()
    {
		if (retrofit == null)
			retrofit = new Retrofit.Builder().baseUrl(EncodedStrings.getKey()).addConverterFactory(h.a.a.a_2.a()).build();
		return retrofit.create(ApiInterface.class);
    }
}
