/*
 * Declares the Retrofit endpoints the app posts to. Every call is a form-encoded POST whose
 * relative URL is the single {method} path segment given by the caller, so the endpoint name is
 * chosen at call time. All calls except makeLogin send the session token as a "token" header, and
 * all send buildMode as a form field. Responses come back as raw ResponseBody, which the caller
 * must decode itself, as the leaderboard fragment does.
 */
package com.alvalix.ball.win.reward.interfaces;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

import retrofit2.Call;

public interface ApiInterface {

        @FormUrlEncoded
        @POST("{method}")
        Call<ResponseBody> getLeaderBoard(@Path("method") String method,
                                @Header("token") String token,
                                @Field("buildMode") String buildMode);

    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> getRedeemHistory(@Path("method") String method,
                              @Header("token") String token,
                              @Field("buildMode") String buildMode);

        @FormUrlEncoded
        @POST("{method}")
        Call<ResponseBody> makeLogin(@Path("method") String method,
                                @Field("udid") String udid,
                                @Field("code") String referCode,
                                @Field("buildMode") String buildMode);

        @FormUrlEncoded
        @POST("{method}")
        Call<ResponseBody> getBalance(@Path("method") String method,
                            @Header("token") String token,
                            @Field("buildMode") String buildMode);

        @FormUrlEncoded
        @POST("{method}")
        Call<ResponseBody> makeRedeem(@Path("method") String method,
                            @Header("token") String token,
                            @Field("detail") String detail,
                            @Field("amount") String amount,
                            @Field("method") String redeemMethod,
                            @Field("buildMode") String buildMode);

        @FormUrlEncoded
        @POST("{method}")
        Call<ResponseBody> callAddBalance(@Path("method") String method,
                            @Header("token") String token,
                            @Field("title") String title,
                            @Field("amount") String amount,
                            @Field("buildMode") String buildMode);

        @FormUrlEncoded
        @POST("{method}")
        Call<ResponseBody> updateName(@Path("method") String method,
                                @Header("token") String token,
                                @Field("name") String name,
                                @Field("buildMode") String buildMode);

    }
