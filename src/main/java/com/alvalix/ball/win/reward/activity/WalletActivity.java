/*
 * Shows the user's coin balance and redeem history and leads to RedeemActivity. onCreate shows or
 * hides the redeem button from IS_OPEN_WALLET, loads a banner ad and calls getBalanceApi. Once
 * that call parses its reply, it chains into getRedeemHistory, so the loader shown before the
 * balance request is dismissed by whichever callback ends the chain. Both replies carry a
 * 16-character key in front of AES data, and each successful one replaces the stored TOKEN. Redeem
 * taps step the shared AppConstants.counter. When it is 1, an interstitial plays first and
 * RedeemActivity opens after it, through a second ad network if the first one fails.
 */
package com.alvalix.ball.win.reward.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvalix.ball.win.reward.R;
import com.alvalix.ball.win.reward.adapter.RedeemHistoryAdapter;
import com.alvalix.ball.win.reward.databinding.ActivityWalletBinding;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.gson.Gson;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.wang.avi.CustomLoader;

import app.api.model.RedeemResponse;
import app.ballgame.util.ApiClient;
import app.ballgame.util.AppConstants;
import app.ballgame.util.BannerAdManager;
import app.ballgame.util.CryptoUtil;
import app.ballgame.util.EncodedStrings;
import app.ballgame.util.PreferenceStore;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles its own clicks: back and redeem are both routed to onClick.
 */
public class WalletActivity extends AppCompatActivity implements View.OnClickListener
{

    public ActivityWalletBinding binding;
    public AdView adView;
    public InterstitialAd interstitialAd;
    public CustomLoader customLoader;
    public PreferenceStore storeuserData;
    public String token;
    public int min_redeem_amount;
    /**
     * Listener for the fallback ad network; it opens mIntent when an ad finishes or errors.
     */
    public UnityAdListener unityAdListener;
    /**
     * Backing list for the history adapter; it is cleared at the start of every history reply, so
     * repeated refreshes do not duplicate entries.
     */
    public List<Object> redeemDataList;
    public RedeemHistoryAdapter adapter;
    /**
     * Destination saved by loadFbFullscreenAds, so the fallback ad path and the ad listener can
     * open it once an ad is done.
     */
    public Intent mIntent;
    public static final String TAG = "WalletActivity";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet);
        storeuserData = new PreferenceStore(this);
        customLoader = new CustomLoader(this, false);

        // This value comes from the login reply; any value other than 1 hides the redeem button
        // entirely.
        if(storeuserData.getInt("IS_OPEN_WALLET") == 1)
        {
            binding.btnRedeem.setVisibility(View.VISIBLE);
        }
        else
        {
            binding.btnRedeem.setVisibility(View.GONE);
        }

        min_redeem_amount = storeuserData.getInt("MIN_REDEEM_AMOUNT");

        unityAdListener = new UnityAdListener();
        // Initialised here so that showUnityAds can find the SDK ready when the interstitial
        // fails.
        UnityAds.initialize(this, "3450974", unityAdListener, false);

        redeemDataList = new ArrayList<>();

        binding.back.setOnClickListener(WalletActivity.this);
        binding.btnRedeem.setOnClickListener(WalletActivity.this);
        binding.recRedeemHistory.setLayoutManager(new LinearLayoutManager(this));

        showFbBannerAds();
        // Loads the balance first, and the history after it.
        getBalanceApi();
    }

    /**
     * Adds one to two separate persisted full-screen counters per impression; for example, stored
     * values 4 and 9 become 5 and 10. Called after a Facebook interstitial is shown and when a
     * fallback ad starts.
     */
    private void fullscreenImpressionCount()
    {
        // full screen impression count
        int fullscreenImp = 0;
        fullscreenImp = storeuserData.getInt("FULL_SCREEN_IMPRESSION")+1;
        storeuserData.putInt("FULL_SCREEN_IMPRESSION", fullscreenImp);
        Log.d(TAG, "FullscreenImpressionCount: "+fullscreenImp);

        // IMPRESSION COUNT FOR FULL_SCREEN_INSTALL_IMP_COUNT
        int fullscreenImpInstall = 0;
        fullscreenImpInstall = storeuserData.getInt("FULL_SCREEN_INSTALL_IMP_COUNT")+1;
        storeuserData.putInt("FULL_SCREEN_INSTALL_IMP_COUNT", fullscreenImpInstall);
        Log.d(TAG, "fullscreenImpressionCount: "+fullscreenImpInstall);
    }

    /**
     * Same scheme for banners: both banner counters go up by one each time a banner loads.
     */
    private void bannerImpressionCount()
    {
        // banner impression count
        int imp = 0;
        imp = storeuserData.getInt("BANNER_IMPRESSION")+1;
        storeuserData.putInt("BANNER_IMPRESSION", imp);
        Log.d(TAG, "bannerImpressionCount I: "+imp);

        // IMRESSION FOR BANNER_INSTALL_IMPRESSION_COUNT
        int impInstall = 0;
        impInstall = storeuserData.getInt("BANNER_INSTALL_IMPRESSION_COUNT")+1;
        storeuserData.putInt("BANNER_INSTALL_IMPRESSION_COUNT", impInstall);
        Log.d(TAG, "bannerImpressionCount J: "+impInstall);
    }

    /**
     * Second step of the balance refresh. Its callbacks dismiss the loader that getBalanceApi
     * showed.
     */
    private void getRedeemHistory()
    {
        String token = AppConstants.buildToken(this);
        Log.d(TAG, "getBalance: ");

        String buildMode = AppConstants.getReleaseString();

        Call<ResponseBody> historyCall = ApiClient.getApi().getRedeemHistory(EncodedStrings.getEncodedString(1004), token, buildMode);

        historyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                redeemDataList.clear();
                customLoader.dismiss();
                String responseStr;
                String key;
                String data;
                try {

                    // An unsuccessful or empty reply is passed over silently here, unlike in
                    // getBalanceApi, which shows a toast.
                    if(response.isSuccessful() && response.body() != null)
                    {
                        responseStr = response.body().string();

                        key = responseStr.substring(0, 16);
                        data = responseStr.substring(16);

                        String decryptedData = CryptoUtil.aesDecrypt(data, key);

                        RedeemResponse redeemResponse = new Gson().fromJson(decryptedData, RedeemResponse.class);

                        if (redeemResponse.getStatus().equals("1"))
                        {
                            // Each successful reply carries a new token, which replaces the stored
                            // one.
                            storeuserData.putString("TOKEN", redeemResponse.getData().getToken());

                            redeemDataList.addAll(redeemResponse.getData().getRedeem());
                            // A new adapter is built on each success, so the list shown always
                            // matches the latest reply.
                            adapter = new RedeemHistoryAdapter(WalletActivity.this, redeemDataList);
                            binding.recRedeemHistory.setAdapter(adapter);
                        }
                        else
                        {
                            Toast.makeText(WalletActivity.this, redeemResponse.getError()+"", Toast.LENGTH_SHORT).show();
                        }
                    }

                } catch (IOException | StringIndexOutOfBoundsException e) {
                    // Read errors and bodies shorter than the 16-character key end here with only
                    // a stack trace.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                customLoader.dismiss();
                Log.d(TAG, "onFailure: "+t.getMessage());
            }
        });

    }

    @Override
    public void onResume() {

        // This class only reads and resets the flag, so each time it is set, one refresh follows.
        // The stored USER_BALANCE is shown at once, and getBalanceApi replaces it when its reply
        // arrives.
        if(storeuserData.getBoolean("IS_MAKE_REDEEM_REQ"))
        {
            storeuserData.putBoolean("IS_MAKE_REDEEM_REQ", false);
            getBalanceApi();
            binding.walletBalance.setText(storeuserData.getInt("USER_BALANCE")+"");
        }

        super.onResume();
    }

    private void getBalanceApi()
    {
        // getRedeemHistory dismisses this loader after a parsed reply; this method's own error and
        // failure paths dismiss it otherwise.
        customLoader.show();
        String token = AppConstants.buildToken(this);

        String buildMode = AppConstants.getReleaseString();
        Call<ResponseBody> balanceCall = ApiClient.getApi().getBalance(EncodedStrings.getEncodedString(1001), token, buildMode);

        balanceCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String responseStr;
                String key;
                String data;
                try {
                    if(response.isSuccessful() && response.body() != null)
                    {
                        responseStr = response.body().string();
                        Log.d(TAG, "onResponse: ");

                        // The same 16-character key prefix as the other replies; a shorter body
                        // throws StringIndexOutOfBoundsException and reaches the catch below.
                        key = responseStr.substring(0, 16);
                        data = responseStr.substring(16);
                        String decryptedData = CryptoUtil.aesDecrypt(data, key);

                        JSONObject jsonObject = new JSONObject(decryptedData);
                        // Only status "1" updates the label, the stored balance and the token; any
                        // other status shows the server's error text.
                        if(jsonObject.getString("status").equals("1"))
                        {
                            JSONObject dataObject = jsonObject.getJSONObject("data");

                            int balance = dataObject.getInt("balance");
                            binding.walletBalance.setText(balance+"");

                            storeuserData.putString("TOKEN", dataObject.getString("token"));
                            storeuserData.putInt("USER_BALANCE", balance);
                        }
                        else
                        {
                            Toast.makeText(WalletActivity.this, ""+jsonObject.getString("error"), Toast.LENGTH_SHORT).show();
                        }

                        // History loads after any parsed reply, even when the status is not 1, and
                        // takes over dismissing the loader.
                        getRedeemHistory();

                    }
                    else
                    {
                        customLoader.dismiss();
                        Toast.makeText(WalletActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
                    }

                } catch (IOException | JSONException | StringIndexOutOfBoundsException e) {
                    e.printStackTrace();
                    customLoader.dismiss();
                    Toast.makeText(WalletActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure only dismisses the loader: no toast, and no history request.
                customLoader.dismiss();
                Log.d(TAG, "onFailure: "+t.getMessage());
            }
        });
    }

    /**
     * Loads an interstitial and shows it the moment it loads. Closing the ad opens the given
     * intent, and a load error hands over to showUnityAds, which reads the copy saved in mIntent.
     */
    private void loadFbFullscreenAds(Intent intent)
    {
        customLoader.show();
        final InterstitialAd interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
        // Kept in the field so that onDestroy can release it.
        this.interstitialAd = interstitialAd;
        mIntent=intent;

// Set a listener to get notified on changes or when the user interact with the ad.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.d(TAG, "onInterstitialDisplayed: ");
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.d(TAG, "onInterstitialDismissed: ");
                // Interstitial dismissed callback
                startActivity(intent);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                customLoader.dismiss();
                Log.d(TAG, "onError: "+adError.getErrorMessage()+" Code : "+adError.getErrorCode());
                // The loader is already dismissed at this point, so the fallback path runs without
                // it.
                showUnityAds();
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                customLoader.dismiss();
                Log.d(TAG, "onAdLoaded: ");
                // Interstitial ad is loaded and ready to be displayed. You can now display the ad.
                interstitialAd.show();
                // Counted after show() has been called.
                fullscreenImpressionCount();
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "onAdClicked: ");
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "onLoggingImpression: ");
                // Ad impression logged callback
            }
        }).build());
    }

    /**
     * Fallback ad. If the "video" placement is ready, it is shown and UnityAdListener opens
     * mIntent afterwards. Otherwise mIntent opens at once, so a redeem tap always reaches
     * RedeemActivity.
     */
    private void showUnityAds()
    {
        if(UnityAds.isInitialized())
        {
            if(UnityAds.isReady("video"))
            {
                UnityAds.setListener(unityAdListener);
                UnityAds.show(WalletActivity.this);
            }
            else
            {
                startActivity(mIntent);
            }

        }
        else
        {
            startActivity(mIntent);
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.back:
                onBackPressed();
                break;

            case R.id.btn_redeem:
                Intent mIntent = new Intent(WalletActivity.this, RedeemActivity.class);

                // When the shared counter is 1, it resets to 0 and an ad plays first; any other
                // value is incremented and RedeemActivity opens at once. Starting from 0, the
                // first tap opens directly and the second plays an ad.
                if(AppConstants.counter==1)
                {
                    AppConstants.counter=0;
                    loadFbFullscreenAds(mIntent);
                    break;
                }
                else
                {
                    AppConstants.counter++;
                    startActivity(mIntent);
                }
                break;
        }
    }

    @Override
    public void onDestroy()
    {
        // adView is created in showFbBannerAds during onCreate; the interstitial exists only after
        // a redeem tap has loaded one, hence the null check.
        adView.destroy();
        if (interstitialAd != null)
            interstitialAd.destroy();
        super.onDestroy();
    }

    private void showFbBannerAds()
    {
        // A 50-dp-high banner, added to the layout container before it loads.
        adView = new AdView(this, getResources().getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        binding.adView.addView(adView);

// Create an ad listener to get notified when the ad is loaded, and request an ad with it.
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d(TAG, "onError: "+adError.getErrorMessage()+" Code "+adError.getErrorCode());

                // On a banner error, BannerAdManager loads a replacement into the same container.
                BannerAdManager bannerAdManager = new BannerAdManager();
                bannerAdManager.loadBanner(WalletActivity.this, binding.adView);

            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "onAdLoaded: ");
                bannerImpressionCount();
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "onAdClicked: ");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "onLoggingImpression: ");
            }
        }).build());
    }

    /**
     * Callbacks for the fallback ad: a start counts an impression, and a finish or an error
     * continues to RedeemActivity.
     */
    public class UnityAdListener implements IUnityAdsListener
    {

        @Override
        public void onUnityAdsReady(String placementId) {
            Log.d(TAG, "onUnityAdsReady: "+placementId);
        }

        @Override
        public void onUnityAdsStart(String placementId) {
            Log.d(TAG, "onUnityAdsStart: "+placementId);
            // Uses the same full-screen counters that a Facebook interstitial bumps on load.
            fullscreenImpressionCount();
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
            Log.d(TAG, "onUnityAdsFinish: "+placementId);
            // Opens the destination saved by the redeem tap once the ad ends, whatever the finish
            // state.
            startActivity(mIntent);
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            Log.d(TAG, "onUnityAdsError: "+message);
            // An initialization error can come before any redeem tap has set the intent.
            if (mIntent != null)
                startActivity(mIntent);
        }
    }
}
