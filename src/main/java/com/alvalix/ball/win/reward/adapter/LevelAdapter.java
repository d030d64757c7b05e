/*
 * Lists the levels of one pack as numbered tiles showing up to three earned stars, and opens
 * PlayGameActivity when a tile is tapped. Each list entry is split on "=" and its left part on ";"
 * to get a colour count, which together with the best step count stored for that config gives the
 * star rating. On a tap, a shared counter decides whether the game opens directly or only after an
 * ad: first a Facebook interstitial, and if that errors, a Unity video. mIntent holds the pending
 * launch for the ad callbacks, and each ad that starts adds one to two stored impression counters.
 */
package com.alvalix.ball.win.reward.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alvalix.ball.win.reward.R;
import com.alvalix.ball.win.reward.activity.PlayGameActivity;
import com.alvalix.ball.win.reward.databinding.AdapterLevelBinding;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.wang.avi.CustomLoader;

import app.ballgame.util.AppConstants;
import app.ballgame.util.LevelStarStore;
import app.ballgame.util.PreferenceStore;

import java.util.List;

public class LevelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be an Activity: the constructor and showUnityAds cast it, so any other Context throws
     * ClassCastException.
     */
    public Context context;
    /**
     * Each entry is expected as "config=value"; only entries that split into exactly two parts on
     * "=" get star images.
     */
    public List<String> levelList;
    public int color;
    /**
     * The same background is applied to every tile.
     */
    public Drawable drawable;
    /**
     * Sent to PlayGameActivity as the "pack" extra so it can tell which pack the chosen level
     * belongs to.
     */
    public String packName;
    /**
     * Shown while the Facebook interstitial loads and dismissed when it either loads or errors.
     */
    public CustomLoader customLoader;
    public static final String TAG = "LevelAdapter";
    /**
     * Pending launch for the ad path; null until loadFbFullscreenAds first runs, and read by
     * showUnityAds and the Unity callbacks.
     */
    public Intent mIntent;
    /**
     * A single instance, passed to UnityAds.initialize here and registered again in showUnityAds
     * right before a video is shown.
     */
    public UnityAdsCallback unityAdListener;
    /**
     * Holds the two impression counters that fullscreenImpressionCount increments.
     */
    public PreferenceStore storeuserData;


    public LevelAdapter(Context context, List<String> levelList, int color, Drawable drawable, String packName) {
        this.context = context;
        this.levelList = levelList;
        this.color = color;
        this.drawable = drawable;
        this.packName = packName;
        customLoader = new CustomLoader(((Activity) context), false);
        unityAdListener = new UnityAdsCallback();
        // Runs once per constructed adapter, with unityAdListener receiving the SDK's ready,
        // start, finish and error events.
        UnityAds.initialize(((Activity) context), "YOUR_UNITY_GAME_ID", unityAdListener, false);
        storeuserData = new PreferenceStore(context);

    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for the same level.
        return position;
    }

    @Override
    public int getItemCount() {
        return levelList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            myViewHolder.binding.levelRootView.setBackground(drawable);
            // Position 0 shows "1", matching the 1-based "pid" sent on click.
            myViewHolder.binding.levelName.setText("" + (position + 1));

            String levelData[] = (levelList.get(position)).split("=");
            if (levelData.length == 2) {
                String levelConfig = levelData[0];

                // The config's parts separated by ";" are counted; with 5 parts, colorcount is (5
                // - 1) / 2 = 2, and 6 parts also give 2 because of integer division.
                int count = levelConfig.split(";").length;

                int colorcount = (count - 1) / 2;
                // Best steps are looked up by the config string, and a value of 0 or less counts
                // as not yet played, so stars stays 0.
                int steps = LevelStarStore.getInstance(context).getBestSteps(levelConfig);
                int stars = 0;
                if (steps > 0) {
                    stars = PlayGameActivity.starRatingFromSteps(steps, colorcount);
                }

                // Any star count other than 1, 2 or 3 leaves the star views with whatever images
                // they already show.
                if (stars == 1) {
                    myViewHolder.binding.start1.setImageDrawable(context.getResources().getDrawable(R.drawable.star_fill));
                    myViewHolder.binding.start2.setImageDrawable(context.getResources().getDrawable(R.drawable.star));
                    myViewHolder.binding.start3.setImageDrawable(context.getResources().getDrawable(R.drawable.star));
                } else if (stars == 2) {
                    myViewHolder.binding.start1.setImageDrawable(context.getResources().getDrawable(R.drawable.star_fill));
                    myViewHolder.binding.start2.setImageDrawable(context.getResources().getDrawable(R.drawable.star_fill));
                    myViewHolder.binding.start3.setImageDrawable(context.getResources().getDrawable(R.drawable.star));
                } else if (stars == 3) {
                    myViewHolder.binding.start1.setImageDrawable(context.getResources().getDrawable(R.drawable.star_fill));
                    myViewHolder.binding.start2.setImageDrawable(context.getResources().getDrawable(R.drawable.star_fill));
                    myViewHolder.binding.start3.setImageDrawable(context.getResources().getDrawable(R.drawable.star_fill));
                }
            }

            // A new listener is set on each bind; it captures this bind's position, which becomes
            // the level id.
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(context, PlayGameActivity.class);
                    intent.putExtra("pack", packName);
                    intent.putExtra("pid", (position + 1));
                    // When the shared counter is 1 it is reset to 0 and an ad is tried; otherwise
                    // it is increased and the game opens at once, so starting from 0 every second
                    // tap goes through an ad.
                    if(AppConstants.counter==1) {
                        AppConstants.counter = 0;
                        loadFbFullscreenAds(intent);
                    }
                    else {
                        AppConstants.counter++;
                        context.startActivity(intent);
                    }
                }
            });

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout is inflated without attaching it, since RecyclerView adds the view
        // itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.adapter_level, parent, false);
        return new LevelAdapter.MyViewHolder(view);

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public AdapterLevelBinding binding;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Stores the pending intent in mIntent before loading, because the Unity fallback reached from
     * onError reads it from there rather than from the parameter.
     */
    private void loadFbFullscreenAds(Intent intent) {
        customLoader.show();
        mIntent = intent;
        InterstitialAd interstitialAd = new InterstitialAd(context, context.getResources().getString(R.string.fb_interstitial));
        //With Builder
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                {
                    // The loader is closed before falling back, so it does not stay on screen
                    // while the Unity path runs or the game opens.
                    customLoader.dismiss();
                    Log.d(TAG, "onError: " + adError.getErrorMessage() + " Code : " + adError.getErrorCode());
                    showUnityAds();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                customLoader.dismiss();
                Log.d(TAG, "onAdLoaded: ");
                // The ad is shown as soon as it loads, and the impression is counted at that point
                // rather than in onInterstitialDisplayed.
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

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.d(TAG, "onInterstitialDisplayed: ");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.d(TAG, "onInterstitialDismissed: ");
                // The game only opens after the user closes the interstitial.
                context.startActivity(intent);

            }
        };

        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

    }

    /**
     * Only showUnityAds starts a video, so the finish and error events here mostly follow a level
     * tap that went down the ad path.
     */
    public class UnityAdsCallback implements IUnityAdsListener {

        @Override
        public void onUnityAdsReady(String placementId) {
            // Only logs; readiness is checked separately in showUnityAds through UnityAds.isReady.
            Log.d(TAG, "onUnityAdsReady: " + placementId);
        }

        @Override
        public void onUnityAdsStart(String placementId) {
            Log.d(TAG, "onUnityAdsStart: " + placementId);
            // Counts a fullscreen impression when the Unity video starts, the same way a loaded
            // Facebook ad is counted.
            fullscreenImpressionCount();

        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
            Log.d(TAG, "onUnityAdsFinish: " + placementId);
            // The game opens whatever the finish state, so a skipped or failed video still leads
            // to the level.
            context.startActivity(mIntent);
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
            Log.d(TAG, "onUnityAdsError: " + message);
            // An initialization error can come before any level tap has set the intent.
            if (mIntent != null)
                context.startActivity(mIntent);
        }
    }


    /**
     * Plays the "video" placement when the SDK is initialized and that placement is ready; in
     * every other case it opens the game at once so the tap is not lost.
     */
    private void showUnityAds() {
        if (UnityAds.isInitialized()) {
            if (UnityAds.isReady("video")) {
                // Re-registering the listener before show makes sure the finish callback that
                // opens mIntent is the one that fires.
                UnityAds.setListener(unityAdListener);
                UnityAds.show(((Activity) context));
            } else {
                context.startActivity(mIntent);
            }
        } else {
            context.startActivity(mIntent);
        }
    }

    private void fullscreenImpressionCount() {
        // Both counters are read, increased by one and written back; a stored value of 4 becomes
        // 5.
        int numImpressionCount = storeuserData.getInt("FULL_SCREEN_IMPRESSION");
        numImpressionCount++;
        storeuserData.putInt("FULL_SCREEN_IMPRESSION", numImpressionCount);
        Log.d(TAG, "FullscreenImpressionCount: " + numImpressionCount);
        int numImpCount = storeuserData.getInt("FULL_SCREEN_INSTALL_IMP_COUNT");
        numImpCount++;
        storeuserData.putInt("FULL_SCREEN_INSTALL_IMP_COUNT", numImpCount);
        Log.d(TAG, "fullscreenImpressionCount: " + numImpCount);
    }

}
