/*
 * Shows the user's coin balance against the minimum cash-out amount and opens the redeem or
 * redeem-history screens, putting a fullscreen ad before every third such navigation. onCreate
 * wires the buttons, sets the progress bar's maximum from the stored MIN_REDEEM_AMOUNT, then
 * fetches the balance and requests a banner. The balance reply is split into a 16-character key
 * and a ciphertext, which are decrypted and parsed. Its balance drives the coin text, the progress
 * bar and whether cash-out is enabled, and it is stored with a returned token in PreferenceStore.
 * Fullscreen ads try the Facebook interstitial first and fall back to Unity, and each path ends by
 * starting the Intent kept in mIntent.
 */
package com.alvalix.ball.win.reward.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alvalix.ball.win.reward.R;
import com.alvalix.ball.win.reward.databinding.ActivityCoinWalletBinding;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.wang.avi.CustomLoader;

import app.ballgame.util.ApiClient;
import app.ballgame.util.AppConstants;
import app.ballgame.util.BannerAdManager;
import app.ballgame.util.CryptoUtil;
import app.ballgame.util.EncodedStrings;
import app.ballgame.util.PreferenceStore;

import okhttp3.ResponseBody;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CoinWalletActivity extends AppCompatActivity {

    public static final String TAG = "CoinWalletActivity";
    public ActivityCoinWalletBinding binding;
    public AdView adView;
    /**
     * Assigned only once a fullscreen ad is requested, so it stays null until the first ad-gated
     * click; onDestroy checks for that.
     */
    public InterstitialAd interstitialAd;
    public String token;
    /**
     * Holds the destination for the Unity fallback and its listener, which have no other way to
     * reach the Intent passed to loadFbFullscreenAds.
     */
    public Intent mIntent;
    public PreferenceStore storeuserData;
    public CustomLoader customLoader;
    /**
     * The same listener instance is given to UnityAds.initialize and set again before each show,
     * so its finish callback can launch mIntent.
     */
    public UnityAdsEventListener unityAdListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(CoinWalletActivity.this, R.layout.activity_coin_wallet);
        storeuserData = new PreferenceStore(this);
        customLoader = new CustomLoader(this, false);
        unityAdListener = new UnityAdsEventListener();

        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", unityAdListener, false);

        // The history button is shown only when the stored IS_OPEN_WALLET flag equals 1; any other
        // value hides it without keeping its space.
        if (storeuserData.getInt("IS_OPEN_WALLET") == 1) {
            binding.btnRedeemHistory.setVisibility(View.VISIBLE);
        } else {
            binding.btnRedeemHistory.setVisibility(View.GONE);
        }

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.btnCashOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CoinWalletActivity.this, RedeemActivity.class);
                // AppConstants.counter is static and shared with the history button, so both
                // buttons advance the same cycle. Starting at 0, clicks at 0 and 1 raise it and
                // open the screen directly; the click at 2 resets it to 0 and routes through a
                // fullscreen ad, giving an ad on every third click.
                if (AppConstants.counter == 2) {
                    AppConstants.counter = 0;
                    loadFbFullscreenAds(intent);
                } else {
                    AppConstants.counter = AppConstants.counter + 1;
                    startActivity(intent);
                }
            }
        });
        // Setting a listener makes the button clickable; cash-out waits for a balance at the minimum.
        binding.btnCashOut.setClickable(false);

        binding.btnRedeemHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CoinWalletActivity.this, WalletActivity.class);
                // Same shared counter as the cash-out button, so a cash-out click can set up the
                // ad that a click here then triggers.
                if (AppConstants.counter == 2) {
                    AppConstants.counter = 0;
                    loadFbFullscreenAds(intent);
                } else {
                    AppConstants.counter = AppConstants.counter + 1;
                    startActivity(intent);
                }
            }
        });

        // The bar's maximum is the minimum redeem amount, so a balance of 250 against a minimum of
        // 1000 fills a quarter of it. ProgressBar clamps a larger balance at full.
        binding.coinProgress.setMax(storeuserData.getInt("MIN_REDEEM_AMOUNT"));
        binding.redeemMsg.setText("Almost there!Reach to " + storeuserData.getInt("MIN_REDEEM_AMOUNT") + " coin to\nCash out in paytm and paypal");
        // The request is asynchronous, so cash-out stays disabled until a successful reply enables
        // it.
        getBalanceApi();
        showFbBannerAds();
    }

    private void getBalanceApi() {
        // The loader is dismissed in both onResponse and onFailure, so it closes whether or not
        // the request succeeds.
        customLoader.show();

        String token = AppConstants.buildToken(this);
        String buildMode = AppConstants.getReleaseString();
        Call<ResponseBody> call = ApiClient.getApi().getBalance(EncodedStrings.getEncodedString(1001), token, buildMode);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                customLoader.dismiss();
                try {
                    // A failed HTTP status or an empty body falls through silently after the
                    // loader closes, leaving the coin text and button as they were.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // The whole body is read as one string and split below. A 40-character
                            // body yields a 16-character key and a 24-character payload; a body
                            // under 16 characters throws StringIndexOutOfBoundsException, which is
                            // caught at the end.
                            String data = response.body().string();
                            Log.d(TAG, "onResponse: " + response.code());

                            // Save the hashkey for encryption and decryption
                            String hashkey = data.substring(0, 16);
                            // Get the encrypted data
                            String dataWithoutHashkey = data.substring(16);
                            // Decrypt the data with the hashcode
                            String decryptedData = CryptoUtil.aesDecrypt(dataWithoutHashkey, hashkey);

                            // A parse failure or a missing status key throws JSONException, which
                            // is caught below and only printed.
                            JSONObject jsonObject = new JSONObject(decryptedData);
                            // check the status code
                            String status = jsonObject.getString("status");
                            // Check the status
                            if (status.equals("1")) {
                                // Only status "1" reads the data object. Both balance and token
                                // are required, and a missing token aborts the update part way,
                                // after the coin text is already set.
                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                int balance = dataObject.getInt("balance");
                                binding.txtCoin.setText("" + balance);
                                // The stored token and USER_BALANCE outlive this screen;
                                // LevelsActivity shows USER_BALANCE on resume.
                                storeuserData.putString("TOKEN", dataObject.getString("token"));
                                storeuserData.putInt("USER_BALANCE", balance);
                                binding.coinProgress.setProgress(balance);
                                // The threshold is inclusive: with a minimum of 1000, a balance of
                                // 1000 enables cash-out, while 999 keeps it disabled with the
                                // greyed image.
                                if (balance >= storeuserData.getInt("MIN_REDEEM_AMOUNT")) {
                                    binding.btnCashOut.setImageDrawable(getResources().getDrawable(R.drawable.btn_cash_out));
                                    binding.btnCashOut.setClickable(true);
                                } else {
                                    binding.btnCashOut.setImageDrawable(getResources().getDrawable(R.drawable.btn_cash_out_disable));
                                    binding.btnCashOut.setClickable(false);
                                }
                            } else {
                                // A non-success status shows the reply's error text; without an
                                // error key this throws and the toast is skipped.
                                Toast.makeText(CoinWalletActivity.this, "" + jsonObject.getString("error"), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (IOException | JSONException | StringIndexOutOfBoundsException e) {
                    // I/O, JSON and short-body errors are only printed, and the screen keeps its
                    // previous values.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                customLoader.dismiss();
                // A network failure is only logged; no retry is made and the balance stays
                // unshown.
                Log.d(TAG, "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * this method is used for show facebook fullscreen ads
     */
    private void loadFbFullscreenAds(Intent intent) {
        // The loader covers the wait for the ad and is dismissed on load or on error, whichever
        // comes first.
        customLoader.show();

        final InterstitialAd interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
        // Kept in a field so onDestroy can release it; the local final copy is the one the
        // listener shows.
        this.interstitialAd = interstitialAd;
        // Must be set before loading, because the Unity fallback and its finish callback start
        // mIntent rather than the parameter.
        mIntent = intent;
        final InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.d(TAG, "onInterstitialDisplayed: ");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.d(TAG, "onInterstitialDismissed: ");
                // Navigation waits for the user to close the ad, so the destination opens only
                // after dismissal.
                startActivity(intent);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Any load error hands over to Unity, which either shows a video or starts mIntent
                // at once.
                customLoader.dismiss();
                Log.d(TAG, "onError: " + adError.getErrorMessage() + " Code : " + adError.getErrorCode());
                // Unity ads is start here
                showUnityAds();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                customLoader.dismiss();
                Log.d(TAG, "onAdLoaded: ");
                // The ad is shown as soon as it loads and counted as an impression at that moment.
                interstitialAd.show();
                fullscreenImpressionCount();
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "onAdClicked: ");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "onLoggingImpression: ");
            }
        };
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());
    }


    /**
     * Uses the activity's mIntent and impression counter, so it can navigate only after
     * loadFbFullscreenAds has stored a destination.
     */
    public class UnityAdsEventListener implements IUnityAdsListener {

        @Override
        public void onUnityAdsReady(String s) {
            Log.d(TAG, "onUnityAdsReady: " + s);
        }

        @Override
        public void onUnityAdsStart(String s) {
            Log.d(TAG, "onUnityAdsStart: " + s);
            // Each Unity video start counts as one fullscreen impression, like a Facebook
            // interstitial load.
            fullscreenImpressionCount();
        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
            Log.d(TAG, "onUnityAdsFinish: " + s);
            // The destination opens whatever the finish state, so skipped or failed videos still
            // navigate.
            startActivity(mIntent);
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String s) {
            Log.d(TAG, "onUnityAdsError: " + s);
        }
    }

    /**
     * Adds one to two stored counters for each fullscreen ad, so stored values 4 and 9 become 5
     * and 10; both always advance together.
     */
    private void fullscreenImpressionCount() {
        int result = storeuserData.getInt("FULL_SCREEN_IMPRESSION") + 1;
        storeuserData.putInt("FULL_SCREEN_IMPRESSION", result);
        Log.d(TAG, "FullscreenImpressionCount: " + result);

        int installtotaladdImpression = storeuserData.getInt("FULL_SCREEN_INSTALL_IMP_COUNT") + 1;
        storeuserData.putInt("FULL_SCREEN_INSTALL_IMP_COUNT", installtotaladdImpression);
        Log.d(TAG, "fullscreenImpressionCount: " + installtotaladdImpression);
    }

    private void showUnityAds() {
        if (UnityAds.isInitialized()) {
            // The video placement must be ready. Otherwise, as when Unity is not initialized, the
            // user goes straight to mIntent without an ad.
            if (UnityAds.isReady("video")) {
                // The listener is set again before showing so the finish callback reaches this
                // activity.
                UnityAds.setListener(unityAdListener);
                UnityAds.show(this);
            } else {
                startActivity(mIntent);
            }
        } else {
            startActivity(mIntent);
        }
    }

    @Override
    public void onDestroy() {
        // adView is always created in onCreate by showFbBannerAds, so unlike interstitialAd it has
        // no null check here.
        adView.destroy();
        if (interstitialAd != null)
            interstitialAd.destroy();
        super.onDestroy();
    }

    private void showFbBannerAds() {
        adView = new AdView(this, getResources().getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        // The Facebook view is added to the container before loading, and on error the fallback
        // banner goes into the same container.
        binding.adView.addView(adView);
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d(TAG, "onError: " + adError.getErrorMessage() + " Code " + adError.getErrorCode());
                // On a Facebook error the container is handed to BannerAdManager.loadBanner; this
                // listener counts no impression on that path.
                BannerAdManager bannerAdManager = new BannerAdManager();
                bannerAdManager.loadBanner(CoinWalletActivity.this, binding.adView);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "onAdLoaded: ");
                // Each successful Facebook banner load adds one to both stored banner counters.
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
        };

        // Request an ad
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
    }

    /**
     * Follows the same two-counter pattern as fullscreenImpressionCount, but for banners: stored 2
     * and 7 become 3 and 8.
     */
    private void bannerImpressionCount() {
        int i = storeuserData.getInt("BANNER_IMPRESSION") + 1;
        storeuserData.putInt("BANNER_IMPRESSION", i);

        int j = storeuserData.getInt("BANNER_INSTALL_IMPRESSION_COUNT") + 1;
        storeuserData.putInt("BANNER_INSTALL_IMPRESSION_COUNT", j);

        Log.d(TAG, "bannerImpressionCount I: " + i);
        Log.d(TAG, "bannerImpressionCount J: " + j);
    }
}
