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
        Call<ResponseBody> getLeaderBoard(@Path("method") String method1005,
                                @Header("token") String token,
                                @Field("buildMode") String buildmod);

    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> getRedeemHistory(@Path("method") String method1003,
                              @Header("token") String token,
                              @Field("buildMode") String buildmod);

        @FormUrlEncoded
        @POST("{method}")
        Call<ResponseBody> makeLogin(@Path("method") String method1001,
                                @Field("udid") String reffer,
                                @Field("code") String androidrelease,
                                @Field("buildMode") String buildmod);

        @FormUrlEncoded
        @POST("{method}")
        Call<ResponseBody> getBalance(@Path("method") String method1002,
                            @Header("token") String token,
                            @Field("buildMode") String buildmod);

        @FormUrlEncoded
        @POST("{method}")
        Call<ResponseBody> makeRedeem(@Path("method") String method1004,
                            @Header("token") String token,
                            @Field("detail") String detail,
                            @Field("amount") String amount,
                            @Field("method") String redeemMethod,
                            @Field("buildMode") String buildmod);

        @FormUrlEncoded
        @POST("{method}")
        Call<ResponseBody> callAddBalance(@Path("method") String method1007,
                            @Header("token") String token,
                            @Field("title") String title,
                            @Field("amount") String amount,
                            @Field("buildMode") String buildmod);

        @FormUrlEncoded
        @POST("{method}")
        Call<ResponseBody> updateName(@Path("method") String method1008,
                                @Header("token") String token,
                                @Field("name") String name,
                                @Field("buildMode") String buildmod);

    }
