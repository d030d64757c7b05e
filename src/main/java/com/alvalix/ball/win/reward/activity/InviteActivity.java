/*
 * Shows a two-tab leaderboard for this month and last month, a share button for an invite message,
 * and a banner ad. onCreate builds both tab fragments, wires the buttons, requests the banner and
 * then attaches the pager. The shared text comes from the stored SHARE_MSG value.
 */
package com.alvalix.ball.win.reward.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alvalix.ball.win.reward.R;
import com.alvalix.ball.win.reward.adapter.ViewPagerAdapter;
import com.alvalix.ball.win.reward.databinding.ActivityInviteBinding;
import com.alvalix.ball.win.reward.fragment.ThisMonthLeaderBoardFragment;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import app.ballgame.util.BannerAdManager;
import app.ballgame.util.PreferenceStore;

import java.util.ArrayList;

public class InviteActivity extends AppCompatActivity {

    public static final String TAG = "InviteActivity";
    public ActivityInviteBinding binding;
    public AdView adView;
    public PreferenceStore storeuserData;
    /**
     * Titles are paired by position with mFragment, so the first tab belongs to the "ThisMonth"
     * fragment; reordering one list means reordering the other.
     */
    public String mTitle[] = { "This Month", "Last Month" };
    public ArrayList<Fragment> mFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(InviteActivity.this, R.layout.activity_invite);
        // The layout extends behind the system bars while keeping its insets stable as the bars
        // show or hide.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        storeuserData = new PreferenceStore(this);
        mFragment = new ArrayList<>();
        // Both tabs use the same fragment class, told apart only by the argument passed to
        // getInstance.
        mFragment.add(ThisMonthLeaderBoardFragment.getInstance("ThisMonth"));
        mFragment.add(ThisMonthLeaderBoardFragment.getInstance("LastMonth"));
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.btnInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message is read at click time, so a SHARE_MSG stored after the screen opened
                // is still used.
                String shareBody = storeuserData.getString("SHARE_MSG");
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                // A plain ACTION_SEND with no chooser wrapper, so the system resolves or asks for
                // the sharing app.
                startActivity(intent);
            }
        });

        showFbBannerAds();
        setUpViewPager();
    }

    public void setUpViewPager() {
        // Only the visible page's fragment is resumed; the other page's fragment stays created but
        // not resumed.
        ViewPagerAdapter adapter =
                new ViewPagerAdapter(getSupportFragmentManager(),
                        FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
                        mFragment,mTitle);
        binding.viewPager.setAdapter(adapter);
        // The tab layout follows the pager, so tab taps and swipes stay in step.
        binding.tabLeaderBoard.setupWithViewPager(binding.viewPager);
        binding.viewPager.setCurrentItem(0);
    }

    @Override
    public void onDestroy() {
        // adView is always assigned during onCreate by showFbBannerAds before this can run.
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
                // On a Facebook error the same container is passed to BannerAdManager for another
                // load; this listener counts nothing then.
                bannerAdManager.loadBanner(InviteActivity.this, binding.adView);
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
     * Adds one to both stored banner counters per load, so 2 and 7 become 3 and 8.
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
