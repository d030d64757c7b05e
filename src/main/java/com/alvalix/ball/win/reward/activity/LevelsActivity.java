/*
 * Lists the levels of one pack, named by the "packname" extra, in a five-column grid, and shows
 * the stored coin balance with a link to the wallet. onCreate loads the pack's entries through
 * WordLoader and hands them to LevelAdapter with a text colour, a background and the pack name.
 * onResume refreshes the balance each time the screen returns, so a figure stored by
 * CoinWalletActivity appears after coming back from it.
 */
package com.alvalix.ball.win.reward.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alvalix.ball.win.reward.R;
import com.alvalix.ball.win.reward.adapter.LevelAdapter;
import com.alvalix.ball.win.reward.databinding.ActivityLevelsBinding;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import app.ballgame.util.BannerAdManager;
import app.ballgame.util.PreferenceStore;
import app.ballgame.util.WordLoader;

import java.util.ArrayList;
import java.util.List;

public class LevelsActivity extends AppCompatActivity {

    public static final String TAG = "LevelsActivity";
    public ActivityLevelsBinding binding;
    public AdView adView;
    public List<String> levelList;
    public LevelAdapter adapter;
    public String packName;
    /**
     * Stays at the defaults of 0 and null unless packName matches one of the six listed packs.
     */
    public int color;
    public Drawable draw;
    public PreferenceStore storeuserData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(LevelsActivity.this, R.layout.activity_levels);
        showFbBannerAds();
        // The launching intent must carry the packname extra, which titles the screen and selects
        // both the words and the styling; a null value fails at the first contentEquals.
        packName = getIntent().getStringExtra("packname");
        binding.txtLevel.setText(packName);
        storeuserData = new PreferenceStore(this);

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.llCoins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wallet fetches a fresh balance and stores it as USER_BALANCE, which onResume
                // here then shows.
                startActivity(new Intent(LevelsActivity.this, CoinWalletActivity.class));
            }
        });

        // Uses five columns, so a pack of 23 entries fills four full rows and three cells of a
        // fifth.
        binding.recLevels.setLayoutManager(new GridLayoutManager(this, 5));
        levelList = new ArrayList<>();
        // The empty list is replaced by WordLoader's list for this pack, and that list is what the
        // adapter receives.
        levelList = WordLoader.getInstance(getResources()).getWords(packName);

        // Each of 5x5 through 10x10 gets the same white text and level_bg background; any other
        // name leaves color at 0 and draw at null.
        if (packName.contentEquals("5x5")) {
            color = getResources().getColor(R.color.white);
            draw = getResources().getDrawable(R.drawable.level_bg);
        } else if (packName.contentEquals("6x6")) {
            color = getResources().getColor(R.color.white);
            draw = getResources().getDrawable(R.drawable.level_bg);
        } else if (packName.contentEquals("7x7")) {
            color = getResources().getColor(R.color.white);
            draw = getResources().getDrawable(R.drawable.level_bg);
        } else if (packName.contentEquals("8x8")) {
            color = getResources().getColor(R.color.white);
            draw = getResources().getDrawable(R.drawable.level_bg);
        } else if (packName.contentEquals("9x9")) {
            color = getResources().getColor(R.color.white);
            draw = getResources().getDrawable(R.drawable.level_bg);
        } else if (packName.contentEquals("10x10")) {
            color = getResources().getColor(R.color.white);
            draw = getResources().getDrawable(R.drawable.level_bg);
        }

        // Built once in onCreate; the list and styling are not reloaded on resume, only the coin
        // text is.
        adapter = new LevelAdapter(this, levelList, color, draw, packName);
        binding.recLevels.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume rather than once, so a balance saved while another screen was on
        // top is shown on return.
        binding.txtCoin.setText("" + storeuserData.getInt("USER_BALANCE"));
    }

    @Override
    public void onDestroy() {
        // adView is always assigned, because showFbBannerAds runs first in onCreate.
        adView.destroy();
        super.onDestroy();
    }

    private void showFbBannerAds() {
        adView = new AdView(this, getResources().getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        binding.adView.addView(adView);
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d(TAG, "onError: " + adError.getErrorMessage() + " Code " + adError.getErrorCode());
                BannerAdManager bannerAdManager = new BannerAdManager();
                // On a Facebook error the same container goes to BannerAdManager for another load,
                // with no impression counted by this listener.
                bannerAdManager.loadBanner(LevelsActivity.this, binding.adView);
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
        };

        // Request an ad
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
    }

    /**
     * Adds one to both stored banner counters for each loaded banner, so stored 2 and 7 become 3
     * and 8.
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
