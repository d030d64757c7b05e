/*
 * Shows the board-size packs and a link to the coin wallet. Each button builds an intent, either
 * to LevelsActivity with a "packname" extra from "5x5" to "10x10" or to CoinWalletActivity. Every
 * second tap, tracked in the static AppConstants.counter, passes through a fullscreen ad first.
 * loadFbFullscreenAds stores the intent in mIntent and shows an interstitial, opening the screen
 * when the ad is dismissed. If the interstitial fails, showUnityAds plays a Unity video when one
 * is ready, and UnityAdsCallback opens mIntent when it ends; otherwise the screen opens at once.
 */
package com.alvalix.ball.win.reward.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alvalix.ball.win.reward.R;
import com.alvalix.ball.win.reward.databinding.ActivitySelectPackBinding;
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

import app.ballgame.util.AppConstants;
import app.ballgame.util.BannerAdManager;
import app.ballgame.util.PreferenceStore;

public class SelectPackActivity extends AppCompatActivity {

    public ActivitySelectPackBinding binding;
    public AdView adView;
    public InterstitialAd interstitialAd;
    public CustomLoader customLoader;
    public PreferenceStore storeuserData;
    /**
     * Kept in a field so showUnityAds can register the same callback again with setListener before
     * showing a video.
     */
    public UnityAdsCallback unityAdListener;
    /**
     * The screen to open after a fullscreen ad. loadFbFullscreenAds sets it before any ad is
     * requested, and the Unity callbacks and showUnityAds read it.
     */
    public Intent mIntent;
    public static final String TAG = "SelectPackActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(SelectPackActivity.this, R.layout.activity_select_pack);

        storeuserData = new PreferenceStore(SelectPackActivity.this);
        customLoader = new CustomLoader(SelectPackActivity.this, false);
        unityAdListener = new UnityAdsCallback();

        // The last argument turns Unity's test mode off; the same listener receives both
        // initialization errors and later show events.
        UnityAds.initialize(SelectPackActivity.this, "YOUR_UNITY_GAME_ID",unityAdListener,false);

        showFbBannerAds();

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // every second navigation shows a fullscreen ad before opening the screen
        binding.packFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelectPackActivity.this, LevelsActivity.class);
                intent.putExtra("packname", "5x5");

                // The counter is static, so the alternation runs across all seven buttons. With
                // counter 0, a tap opens the screen directly and sets it to 1; the next tap resets
                // it to 0 and goes through an ad.
                if(AppConstants.counter == 1){
                    AppConstants.counter = 0;
                    loadFbFullscreenAds(intent);
                }else {
                    AppConstants.counter++;
                    startActivity(intent);
                }
            }
        });

        binding.packSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelectPackActivity.this, LevelsActivity.class);
                intent.putExtra("packname", "6x6");
                if(AppConstants.counter == 1){
                    AppConstants.counter = 0;
                    loadFbFullscreenAds(intent);
                }else {
                    AppConstants.counter++;
                    startActivity(intent);
                }
            }
        });

        binding.packSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelectPackActivity.this, LevelsActivity.class);
                intent.putExtra("packname", "7x7");
                if(AppConstants.counter == 1){
                    AppConstants.counter = 0;
                    loadFbFullscreenAds(intent);
                }else {
                    AppConstants.counter++;
                    startActivity(intent);
                }
            }
        });

        binding.packEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelectPackActivity.this, LevelsActivity.class);
                intent.putExtra("packname", "8x8");
                if(AppConstants.counter == 1){
                    AppConstants.counter = 0;
                    loadFbFullscreenAds(intent);
                }else {
                    AppConstants.counter++;
                    startActivity(intent);
                }
            }
        });

        binding.packNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelectPackActivity.this, LevelsActivity.class);
                intent.putExtra("packname", "9x9");
                if(AppConstants.counter == 1){
                    AppConstants.counter = 0;
                    loadFbFullscreenAds(intent);
                }else {
                    AppConstants.counter++;
                    startActivity(intent);
                }
            }
        });

        binding.packTen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelectPackActivity.this, LevelsActivity.class);
                intent.putExtra("packname", "10x10");
                if(AppConstants.counter == 1){
                    AppConstants.counter = 0;
                    loadFbFullscreenAds(intent);
                }else {
                    AppConstants.counter++;
                    startActivity(intent);
                }
            }
        });

        // Same alternation as the pack buttons, but the target is the coin wallet and no extra is
        // added.
        binding.llCoins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelectPackActivity.this, CoinWalletActivity.class);
                if(AppConstants.counter == 1){
                    AppConstants.counter = 0;
                    loadFbFullscreenAds(intent);
                }else {
                    AppConstants.counter++;
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // Read at every resume, so a balance saved by another screen, such as after a redeem,
        // shows on return.
        binding.txtCoin.setText("" + storeuserData.getInt("USER_BALANCE"));
    }

    /**
     * Receives Unity video events; once a video has started, the finish or error event opens
     * mIntent so the tap that led to the ad still reaches its screen.
     */
    public class UnityAdsCallback implements IUnityAdsListener{

        @Override
        public void onUnityAdsReady(String s) {
            Log.d(TAG, "onUnityAdsReady: "+s);
        }

        @Override
        public void onUnityAdsStart(String s) {
            Log.d(TAG, "onUnityAdsStart: "+s);
            // A started Unity video counts as a fullscreen impression, in the same counters as a
            // loaded interstitial.
            fullscreenImpressionCount();
        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
            Log.d(TAG, "onUnityAdsFinish: "+s);
            // Opens the screen whatever the finish state, so completed and skipped videos lead to
            // the same place.
            startActivity(mIntent);
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
            Log.d(TAG, "onUnityAdsError: "+s);
            // An initialization error can come before any button has set the intent.
            if (mIntent != null)
                startActivity(mIntent);
        }
    }

    /**
     * The loader stays up until the interstitial loads or fails. A new InterstitialAd is created
     * on each call and replaces the field, so onDestroy destroys only the latest one.
     */
    private void loadFbFullscreenAds(Intent intent1){
        customLoader.show();
        mIntent = intent1;
        InterstitialAd interstitialAd = new InterstitialAd(this,getResources().getString(R.string.fb_interstitial));
        this.interstitialAd = interstitialAd;
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.d(TAG, "onInterstitialDisplayed: ");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.d(TAG, "onInterstitialDismissed: ");
              // The next screen opens only after the user closes the ad; intent1 is the same
              // object stored in mIntent.
              startActivity(intent1);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                customLoader.dismiss();
                Log.d(TAG, "onError: "+adError.getErrorMessage()+" Code : "+adError.getErrorCode());
                // The loader is already dismissed, so the Unity fallback or the direct start
                // follows with no spinner on screen.
                showUnityAds();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                customLoader.dismiss();
                Log.d(TAG, "onAdLoaded: ");
                // The ad is shown as soon as it loads, and the impression is counted at that
                // moment rather than in onLoggingImpression.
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
        }).build());
    }

    @Override
    public void onDestroy() {
        // interstitialAd stays null until the first ad tap, hence the check; adView is always set
        // in onCreate.
        adView.destroy();
        if (interstitialAd != null)
            interstitialAd.destroy();
        super.onDestroy();
    }

    private void showFbBannerAds(){
        adView = new AdView(SelectPackActivity.this,getResources().getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        binding.adView.addView(adView);

        adView.loadAd(adView.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // On banner error, BannerAdManager fills the same container instead.
                Log.d(TAG, "onError: "+adError.getErrorMessage()+" Code "+adError.getErrorCode());
                BannerAdManager bannerAdManager = new BannerAdManager();
                bannerAdManager.loadBanner(SelectPackActivity.this,binding.adView);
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

    private void showUnityAds() {
        // A video plays only if the SDK is initialized and the "video" placement is ready; in
        // every other case mIntent starts right away, so the tap is never dropped.
        if (UnityAds.isInitialized()) {
            if (UnityAds.isReady("video")) {
                UnityAds.setListener(unityAdListener);
                UnityAds.show(SelectPackActivity.this);
            }else {
                startActivity(mIntent);
            }
        }else {
            startActivity(mIntent);
        }
    }

    /**
     * Adds one to two stored fullscreen counters, called from an interstitial load or a Unity
     * video start; for example, stored values 2 and 7 become 3 and 8.
     */
    private void fullscreenImpressionCount(){
        int count = storeuserData.getInt("FULL_SCREEN_IMPRESSION");
        count++;
        storeuserData.putInt("FULL_SCREEN_IMPRESSION",count);
        Log.d(TAG, "FullscreenImpressionCount: "+count);

        int countj = storeuserData.getInt("FULL_SCREEN_INSTALL_IMP_COUNT");
        countj++;
        storeuserData.putInt("FULL_SCREEN_INSTALL_IMP_COUNT",countj);
        Log.d(TAG, "fullscreenImpressionCount: "+countj);
    }

    /**
     * Writes the same keys as RedeemActivity's method of the same name, so banner loads on both
     * screens add to one shared total.
     */
    private void bannerImpressionCount(){
        int count = storeuserData.getInt("BANNER_IMPRESSION");
        count++;
        storeuserData.putInt("BANNER_IMPRESSION",count);

        int countj = storeuserData.getInt("BANNER_INSTALL_IMPRESSION_COUNT");
        countj++;
        storeuserData.putInt("BANNER_INSTALL_IMPRESSION_COUNT",countj);

        Log.d(TAG, "bannerImpressionCount I: "+count);
        Log.d(TAG, "bannerImpressionCount J: "+countj);
    }

}
