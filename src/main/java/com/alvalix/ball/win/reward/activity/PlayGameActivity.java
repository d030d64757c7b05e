package com.alvalix.ball.win.reward.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alvalix.ball.win.reward.R;
import com.alvalix.ball.win.reward.databinding.ActivityPlayGameBinding;
import com.alvalix.ball.win.reward.databinding.WatchVideoDialogBinding;
import app.ballgame.util.ApiClient;
import app.ballgame.util.AppConstants;
import app.ballgame.util.BoardCell;
import app.ballgame.util.CryptoUtil;
import app.ballgame.util.EncodedStrings;
import app.ballgame.util.FlowBoard;
import app.ballgame.util.GameConfig;
import app.ballgame.util.LevelStarStore;
import app.ballgame.util.PlayState;
import app.ballgame.util.PreferenceStore;
import app.ballgame.util.SettingsStore;
import app.ballgame.util.WordLoader;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;
import com.unity3d.services.banners.view.BannerPosition;
import com.wang.avi.CustomLoader;

import okhttp3.ResponseBody;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import app.widget.placement.DismissArea;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayGameActivity extends AppCompatActivity implements View.OnClickListener, IUnityBannerListener {

    public static final String TAG = "PlayGameActivity";
    public ActivityPlayGameBinding binding;
    public AdView adView;
    public InterstitialAd interstitialAd;
    public RewardedVideoAd rewardedVideoAd;
    public int getLevel;
    public String getPack;
    public String packName;
    public int puzzleID;
    public int levelBonus;
    public int stepMoved;
    public PlayState gameState;
    public String board;
    public int currentStars;
    public boolean mIshowHint;
    public FlowBoard flview = null;
    public File picFile;
    public PreferenceStore storeuserData;
    public Dialog completeDialog = null;
    public UnityRewardListener mUnityRewardVideo;
    public UnityInterstitialListener mUnityInterstitialAds;
    public int mAppInstallCount = 0;
    public boolean isInstallTask = false, isClickTask = false;
    public CustomLoader customLoader;
    public static int screenWidth, screenHeight;
    public int flow_width, flow_height;


    public CountDownTimer countDownTimer = new CountDownTimer(15000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            Log.d(TAG, "onTick: " + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            Toast.makeText(PlayGameActivity.this, "15 second is completed", Toast.LENGTH_SHORT).show();
            isClickTask = false;
            isInstallTask = false;
            storeuserData.putInt("FULL_SCREEN_IMPRESSION", 0);
            if (storeuserData.getBoolean("IS_SHOW_HINT"))
                hintButtonPressed();
        }
    };

    public boolean mIsResetLevel = false;

    public boolean isAdClick = false;

    public boolean isBannerAdLoaded = false;
    public CountDownTimer mCountDownTimer = new CountDownTimer(15000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            Log.d(TAG, "onTick: " + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            isClickTask = false;
            isInstallTask = false;
            Toast.makeText(PlayGameActivity.this, "15 second is completed", Toast.LENGTH_SHORT).show();
            if (storeuserData.getBoolean("IS_SHOW_HINT"))
                hintButtonPressed();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(PlayGameActivity.this, R.layout.activity_play_game);
        mAppInstallCount = AppConstants.countNonSystemApps(this);

        mUnityInterstitialAds = new UnityInterstitialListener();
        mUnityRewardVideo = new UnityRewardListener();
        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", mUnityInterstitialAds, false);
        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", mUnityRewardVideo, false);


        binding.llCoins.setOnClickListener(view -> {
            startActivity(new Intent(PlayGameActivity.this, CoinWalletActivity.class));
        });

        fbBannerAds();
        customLoader = new CustomLoader(PlayGameActivity.this, false);
        currentStars = 0;

        storeuserData = new PreferenceStore(this);
        new SettingsStore(this);

        getScreenSize();

        getPack = getIntent().getStringExtra("pack");
        getLevel = getIntent().getIntExtra("pid", 0);

        flow_width = screenWidth - 4;
        flow_height = screenHeight - (flow_width - 4 + BoardCell.marginBottom);

        binding.btnMenu.setOnClickListener(this);
        binding.btnRestart.setOnClickListener(this);
        binding.btnPrevious.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
        binding.btnHint.setOnClickListener(this);
        binding.back.setOnClickListener(this);

        prepareBoard(getPack, getLevel);

    }

    private void bannerAdClick() {

        new Handler().postDelayed(() -> {
            isClickTask = false;
            storeuserData.putInt("BANNER_IMPRESSION", 0);
            if (storeuserData.getBoolean("IS_SHOW_HINT"))
                hintButtonPressed();
            else
                callAddCoinApi("Level Complete Bonus", levelBonus);

        }, 3500);
    }

    private void getScreenSize() {
        screenWidth = GameConfig.getScreenWidth();
        screenHeight = GameConfig.getScreenHeight();

        if (screenWidth == 480 && screenHeight == 800 ||
                screenWidth * 1.0f / screenHeight == 0.6f) {
            float ws = screenWidth / 320.0f;
            BoardCell.marginLeft = (int) (8 * ws);
            BoardCell.marginBottom = (int) (60 * ws);
            BoardCell.cellHeight = BoardCell.cellWidth = (int) (50 * ws);
        } else if (screenWidth == 320 && screenHeight == 480) {
            float ws = screenWidth / 320.0f;
            float hs = screenHeight / 480.0f;
            BoardCell.marginLeft = (int) (8 * ws);
            BoardCell.marginBottom = (int) (60 * hs);
            BoardCell.cellWidth = (int) (50 * ws);
            BoardCell.cellHeight = (int) (50 * hs);
        } else if (screenWidth == 480 && screenHeight == 854) {
            float ws = screenWidth / 320.0f;
            BoardCell.marginLeft = (int) (10 * ws);
            BoardCell.marginBottom = (int) (68 * ws);
            BoardCell.cellHeight = BoardCell.cellWidth = (int) (50 * ws);
        } else {
            float ws = screenWidth / 320.0f;
            float hs = screenHeight / 533.5f;
            BoardCell.marginLeft = (int) (10 * ws);
            BoardCell.marginBottom = (int) (68 * hs);
            BoardCell.cellWidth = (int) (50 * ws);
            BoardCell.cellHeight = (int) (50 * hs);
        }
    }

    @Override
    public void onDestroy() {
        adView.destroy();
        if (interstitialAd != null)
            interstitialAd.destroy();
        if (rewardedVideoAd != null)
            rewardedVideoAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        int balance = storeuserData.getInt("USER_BALANCE");
        binding.txtBalance.setText("" + balance);

        if (isInstallTask) {
            isInstallTask = false;
            int actualInstallApps = AppConstants.countNonSystemApps(this);
            if (mAppInstallCount + 1 == actualInstallApps) {
                mAppInstallCount = actualInstallApps;

                int impressionCount = storeuserData.getInt("BANNER_INSTALL_IMPRESSION_COUNT");
                int installCount = storeuserData.getInt("BANNER_INSTALL");
                if (impressionCount >= installCount)
                    storeuserData.putInt("BANNER_INSTALL_IMPRESSION_COUNT", 0);
                else if (storeuserData.getInt("FULL_SCREEN_INSTALL_IMP_COUNT")
                        > storeuserData.getInt("FULL_SCREEN_INSTALL"))
                            storeuserData.putInt("FULL_SCREEN_INSTALL_IMP_COUNT", 0);
                Log.d(TAG, "Task Completed");
                if (storeuserData.getBoolean("IS_SHOW_HINT")) {
                    hintButtonPressed();
                } else {
                    callAddCoinApi("Level Complete Bonus", levelBonus);
                }
            }
        }
    }

    private void prepareBoard(String packName, int puzzleID) {
        GameConfig.setBoardSize(packName);
        binding.gameRootView.removeAllViews();
        this.flview = new FlowBoard(this,
                flow_width, this.flow_width, false,
                GameConfig.colorForBoard(packName, this));
        this.flview.activity = this;

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                flow_width, flow_width);

        this.flview.setLayoutParams(lp);
        binding.gameRootView.addView(this.flview);
        this.flview.createBall();
        if (packName == null) {
            puzzleID = 1;
            packName = "5x5";
        }
        this.loadPuzzle(packName, puzzleID);
    }

    public void loadUnityBannerAds(Activity activity, LinearLayout adView) {

        if (UnityAds.isInitialized()) {
            UnityBanners.setBannerPosition(BannerPosition.BOTTOM_CENTER);
            UnityBanners.setBannerListener(this);
            UnityBanners.loadBanner(activity, AppConstants.bannerPlacement);

        } else {
            isBannerAdLoaded = false;
            UnityAds.initialize(activity, "YOUR_UNITY_GAME_ID", null, false);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_menu:
                Intent intent = new Intent(PlayGameActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;

            case R.id.btn_restart:
                restartLevel();
                break;

            case R.id.btn_previous:
                playLevelDirection(-1);
                break;

            case R.id.btn_next:
                playLevelDirection(1);
                break;

            case R.id.btn_hint:
                watchVideoDialog();
                break;

            case R.id.back:
                onBackPressed();
                break;

        }
    }


    public void clearBoard() {
        this.stepMoved = 0;
        this.gameState = PlayState.STATE_PLAYING;
    }


    private void consumeHint() {
        SettingsStore.setHint(SettingsStore.getHint() - 1);
    }


    public void hintButtonPressed() {

        if (this.flview != null) {
            this.flview.showHint();
            this.consumeHint();
        }
    }

    public void levelCleared() {

        LevelStarStore starStore = LevelStarStore.getInstance(this.getApplicationContext());
        int oldBest = starStore.getBestSteps(this.flview.levelName);
        if (oldBest == 0 || this.stepMoved < oldBest) {
            starStore.setBestSteps(this.flview.levelName, this.stepMoved);
        }
        this.playwinsound();
        this.updatePanelStatus();
        setCompleteLevelDialog();

    }

    @SuppressLint("UseSparseArrays")
    public void initSounds() {

    }

    public void loadPuzzle(String packName, int puzzleID) {
        this.clearBoard();
        this.board = WordLoader.getInstance(getApplication().getResources()).getWord(
                packName, puzzleID, true, this);
        if (this.board != null) {
            GameConfig.setBoardSize(packName);
            this.stepMoved = 0;

            this.flview.loadLevel(this.board);
            this.flview.invalidate();

            this.packName = packName;
            this.puzzleID = puzzleID;
            this.updatePanelStatus();
            this.gameState = PlayState.STATE_PLAYING;

            // Save Last Played Level.
            LevelStarStore lss = LevelStarStore.getInstance(this.getApplicationContext());
            lss.lastPack = packName;
            lss.lastPuzzle = puzzleID;
            lss.save();
        }
    }

    public void playLevelDirection(int prevOrNext) {
        int i;
        List<String> packList = new ArrayList<String>();
        packList.add("5x5");
        packList.add("6x6");
        packList.add("7x7");
        packList.add("8x8");
        packList.add("9x9");
        packList.add("10x10");
        for (i = 1; i <= 5; i++) {
            packList.add(String.format("pro_%d_%d", 2 * i + 3, 2 * i + 4));
        }

        WordLoader wdl = WordLoader.getInstance(getApplication().getResources());
        i = 0;
        while (i < packList.size()) {
            String p = packList.get(i);
            if (this.packName.compareToIgnoreCase(p) != 0) {
                i++;
                continue;
            }
            if (prevOrNext == 1) {
                if (this.puzzleID < wdl.getWordCount(this.packName)) {
                    this.puzzleID++;
                } else {
                    this.puzzleID = 1;
                    this.packName = packList.get((i + 1) % packList.size());
                }
            } else if (prevOrNext == -1) {
                if (this.puzzleID > 1) {
                    this.puzzleID--;
                } else {
                    this.packName = packList.get(((i - 1) + packList.size()) % packList.size());
                    this.puzzleID = wdl.getWordCount(this.packName);
                }
            }
            break;
        }
        packList.clear();
        this.prepareBoard(this.packName, this.puzzleID);
    }

    public void playsound() {
        this.playsoundbyid(1);
    }

    public void playwinsound() {
        this.playsoundbyid(2);
    }

    public void playsoundbyid(int index) {

    }

    public void restartLevel() {
        this.loadPuzzle(this.packName, this.puzzleID);
    }

    public void updatePanelStatus() {
        binding.tvPack.setText(this.packName);
        binding.tvLevel.setText("Level : " + this.puzzleID);
        binding.tvMoves.setText("" + this.stepMoved);
        int bestStep = LevelStarStore.getInstance(this.getApplicationContext()).getBestSteps(this.flview.levelName);
        if (bestStep == 0) {
            binding.tvBestMoves.setText("--");
        } else {
            binding.tvBestMoves.setText(bestStep + "");
        }
        int currentStar = 0;
        if (bestStep > 0 && this.flview != null) {
            currentStar = starRatingFromSteps(bestStep,
                    this.flview.getFlowCount());
        }
        if (this.currentStars != currentStar) {
            this.currentStars = currentStar;
        }
    }


    public static int starRatingFromSteps(int steps, int flowCount) {
        int starRating = 1;
        if (steps <= flowCount) {
            starRating = 3;
        } else if (steps <= ((double) flowCount) * 1.3) {
            starRating = 2;
        }
        return starRating;
    }


    private void shareit() {
        View v1 = PlayGameActivity.this.findViewById(R.id.game_root_view);
        v1.getRootView();
        int type = SettingsStore.getFile();
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File file = new File(Environment.getExternalStorageDirectory() + "/.FlowConnect");
            if (!file.exists()) {
                file.mkdir();
            }
            v1.setDrawingCacheEnabled(true);
            v1.buildDrawingCache(true);
            Bitmap b = v1.getDrawingCache();
            String fname = "Screen" + type + ".jpg";
            this.picFile = new File(file + "/" + fname);
            try {
                this.picFile.createNewFile();
                FileOutputStream fos = new FileOutputStream(this.picFile);
                boolean completed = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight()).compress(Bitmap.CompressFormat.JPEG, 100, fos);
                if (completed) {
                    SettingsStore.setFile(type + 1);
                } else {
                    Toast.makeText(this, "Error Try Again", Toast.LENGTH_SHORT).show();
                }
                fos.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            v1.destroyDrawingCache();
        } else {
            Toast.makeText(this, "Media not mounted", Toast.LENGTH_SHORT).show();
        }

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("image/jpeg");
        emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(this.picFile.getAbsolutePath()));
        startActivity(Intent.createChooser(emailIntent, "Share via"));
    }

    private void setCompleteLevelDialog() {

        final View dialogView = getLayoutInflater().inflate(R.layout.level_complete_dialog, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(dialogView);
        TextView totalWinAmount = dialogView.findViewById(R.id.txt_win_amount);
        TextView totalMoves = dialogView.findViewById(R.id.total_moves);
        TextView bestMoves = dialogView.findViewById(R.id.best_moves);

        ImageView star1 = dialogView.findViewById(R.id.star_1);
        ImageView star2 = dialogView.findViewById(R.id.star_2);
        ImageView star3 = dialogView.findViewById(R.id.star_3);

        ImageView btnMenu = dialogView.findViewById(R.id.btn_menu);
        ImageView btnRestart = dialogView.findViewById(R.id.btn_restart);
        ImageView btnNextLevel = dialogView.findViewById(R.id.btn_next_level);
        ImageView btnShare = dialogView.findViewById(R.id.btn_share);
        ImageView btnAddBonus = dialogView.findViewById(R.id.add_bonus);
        final Dialog dialog = dialogBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ImageView[] starArray = {star1, star2, star3};

        int stars = PlayGameActivity.starRatingFromSteps(this.stepMoved, this.flview.getFlowCount());
        for (int i = 0; i < stars; i++) {
            starArray[i].setImageResource(R.drawable.star_fill);
        }

        // set bonus on the basis of total stars.
        if (stars == 1) {
            levelBonus = Integer.parseInt(storeuserData.getString("LEVEL_COMPLETE_BONUS"));
        } else if (stars == 2) {
            double bonus = Integer.parseInt(storeuserData.getString("LEVEL_COMPLETE_BONUS"));
            levelBonus = (int) (bonus * 1.5);
        } else if (stars == 3) {
            levelBonus = Integer.parseInt(storeuserData.getString("LEVEL_COMPLETE_BONUS"));
            levelBonus = levelBonus * 2;
        } else {
            levelBonus = 0;
        }

        totalWinAmount.setText("" + levelBonus);

        totalMoves.setText("" + this.stepMoved);
        bestMoves.setText("" + LevelStarStore.getInstance(getApplicationContext()).getBestSteps(flview.levelName));


        btnMenu.setOnClickListener(view -> {
            dialog.dismiss();
            Intent intent1 = new Intent(PlayGameActivity.this, MainActivity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent1);
            finish();
        });

        btnRestart.setOnClickListener(view -> {
            dialog.dismiss();
            if (AppConstants.counter == 1) {
                AppConstants.counter = 0;
                loadFbFullscreen(0, false, true);
            } else {
                AppConstants.counter = AppConstants.counter + 1;
                restartLevel();
            }
        });

        btnNextLevel.setOnClickListener(v -> {
            dialog.dismiss();
            if (AppConstants.counter == 1) {
                AppConstants.counter = 0;
                loadFbFullscreen(levelBonus, false, false);
            } else {
                AppConstants.counter = AppConstants.counter + 1;
                callAddCoinApi("Level Complete Bonus", levelBonus);
            }
        });

        btnShare.setOnClickListener(v -> {
            dialog.dismiss();
            String shareMessage = storeuserData.getString("SHARE_MSG");
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);

            startActivity(sharingIntent);
        });

        btnAddBonus.setOnClickListener(view -> {
            dialog.dismiss();
            levelBonus = levelBonus * 3;
            storeuserData.putBoolean("IS_SHOW_HINT", false);
            if (isBannerAdLoaded) {
                int bannerImpressions = storeuserData.getInt("BANNER_IMPRESSION");
                int bannerClick = storeuserData.getInt("BANNER_CLICK");
                if (bannerImpressions >= bannerClick) {
                    isClickTask = true;
                    isInstallTask = false;
                    if (storeuserData.getBoolean("IS_SHOW_HINT")) {
                        new GuideView.Builder(PlayGameActivity.this)
                                .setContentText(storeuserData.getString("B_CLICK_MESSAGE"))
                                .setTargetView(binding.adView)
                                .setDismissType(DismissArea.anywhere)
                                .setContentTextSize(20)
                                .build()
                                .show(); // Finally, show the tooltip
                    } else {
                        new GuideView.Builder(PlayGameActivity.this)
                                .setContentText(storeuserData.getString("B_CLICK_MESSAGE"))
                                .setTargetView(binding.adView)
                                .setDismissType(DismissArea.anywhere)
                                .setContentTextSize(20)
                                .build()
                                .show(); // Finally, show the tooltip
                    }
                } else {
                    int bannerInstallCount = storeuserData.getInt("BANNER_INSTALL");
                    int bannerImpression = storeuserData.getInt("BANNER_INSTALL_IMPRESSION_COUNT");
                    if (bannerImpression >= bannerInstallCount) {
                        isClickTask = false;
                        isInstallTask = true;
                        if (storeuserData.getBoolean("IS_SHOW_HINT")) {
                            new GuideView.Builder(PlayGameActivity.this)
                                    .setContentText(storeuserData.getString("B_INSTALL_MESSAGE"))
                                    .setTargetView(binding.adView)
                                    .setDismissType(DismissArea.anywhere)
                                    .setContentTextSize(20)
                                    .build()
                                    .show(); // Finally, show the tooltip
                        } else {
                            new GuideView.Builder(PlayGameActivity.this)
                                    .setContentText(storeuserData.getString("B_INSTALL_MESSAGE"))
                                    .setTargetView(binding.adView)
                                    .setDismissType(DismissArea.anywhere)
                                    .setContentTextSize(20)
                                    .build()
                                    .show(); // Finally, show the tooltip
                        }
                    } else {
                        faceBookRewardVideo(levelBonus, false);
                    }
                }
            } else {
                faceBookRewardVideo(levelBonus, false);
            }
        });
        dialog.show();
    }

    private void fbBannerAds() {
        adView = new AdView(this, getResources().getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);

        AdListener listener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("fbBanner", "onError: " + adError.getErrorMessage() + " Code " + adError.getErrorCode());
                loadUnityBannerAds(PlayGameActivity.this, binding.adView);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("fbBanner", "onAdLoaded: ");
                isBannerAdLoaded = true;
                bannerImpressionCount();
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("fbBanner", "onAdClicked: ");
                if (isClickTask) {
                    isClickTask = false;
                    storeuserData.putInt("BANNER_IMPRESSION", 0);
                    if (storeuserData.getBoolean("IS_SHOW_HINT"))
                        hintButtonPressed();
                    else
                        callAddCoinApi("Level Complete Bonus", levelBonus);
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("fbBanner", "onLoggingImpression: ");
            }
        };


        binding.adView.addView(adView);
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(listener).build());
    }

    private void loadFbFullscreen(int bonus, boolean isShowHint, boolean isResetLevel) {
        customLoader.show();
        mIsResetLevel = isResetLevel;
        InterstitialAd interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
        this.interstitialAd = interstitialAd;
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.d(TAG, "onInterstitialDisplayed: ");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.d(TAG, "onInterstitialDismissed: ");
                if (isResetLevel) {
                    restartLevel();
                } else {
                    if (storeuserData.getInt("FULL_SCREEN_IMPRESSION") >=
                            storeuserData.getInt("FULL_SCREEN_CLICK")) {
                        Log.d(TAG, "Click task ");
                    } else if (storeuserData.getInt("FULL_SCREEN_INSTALL_IMP_COUNT") >=
                            storeuserData.getInt("FULL_SCREEN_INSTALL")) {
                        Log.d(TAG, "Install task");
                    } else {
                        if (isShowHint)
                            hintButtonPressed();
                        else
                            callAddCoinApi("Level Complete Bonus", bonus);
                    }
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                customLoader.dismiss();
                Log.d(TAG, "onError: " + adError.getErrorMessage() + " Code : " + adError.getErrorCode());
                loadUnityFullscreenAds();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                customLoader.dismiss();
                Log.d(TAG, "onAdLoaded: ");
                interstitialAd.show();
                fullscreenImpressionCount();
                if (storeuserData.getInt("FULL_SCREEN_IMPRESSION") >=
                        storeuserData.getInt("FULL_SCREEN_CLICK")) {
                    isClickTask = true;
                    isInstallTask = false;
                    if (storeuserData.getBoolean("IS_SHOW_HINT")) {
                        Toast.makeText(PlayGameActivity.this, storeuserData.getString("F_CLICK_MESSAGE"), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(PlayGameActivity.this, storeuserData.getString("F_CLICK_MESSAGE"), Toast.LENGTH_LONG).show();
                    }
                } else if (storeuserData.getInt("FULL_SCREEN_INSTALL_IMP_COUNT") >=
                        storeuserData.getInt("FULL_SCREEN_INSTALL")) {
                    isClickTask = false;
                    isInstallTask = true;
                    if (storeuserData.getBoolean("IS_SHOW_HINT")) {
                        Toast.makeText(PlayGameActivity.this, storeuserData.getString("F_INSTALL_MESSAGE"), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(PlayGameActivity.this, storeuserData.getString("F_INSTALL_MESSAGE"), Toast.LENGTH_LONG).show();
                    }
                } else {
                    isClickTask = false;
                    isInstallTask = false;
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "onAdClicked: ");
                if (isClickTask) {
                    isClickTask = false;
                    storeuserData.putInt("FULL_SCREEN_IMPRESSION", 0);
                    if (storeuserData.getBoolean("IS_SHOW_HINT"))
                        hintButtonPressed();
                    else {
                        callAddCoinApi("Level Complete Bonus", bonus);
                    }
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "onLoggingImpression: ");
            }
        };
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    private void loadUnityFullscreenAds() {
        if (UnityAds.isInitialized()) {
            if (UnityAds.isReady("video")) {
                UnityAds.setListener(mUnityInterstitialAds);
                UnityAds.show(this);
            } else {
                callAddCoinApi("Level Complete Bonus", levelBonus);
            }
        } else {
            callAddCoinApi("Level Complete Bonus", levelBonus);
        }
    }

    private void fullscreenImpressionCount() {

        int fullscreenImpressionCount = storeuserData.getInt("FULL_SCREEN_IMPRESSION") + 1;
        storeuserData.putInt("FULL_SCREEN_IMPRESSION", fullscreenImpressionCount);
        Log.d(TAG, "FullscreenImpressionCount: " + fullscreenImpressionCount);

        int fullScreenInstallCount = storeuserData.getInt("FULL_SCREEN_INSTALL_IMP_COUNT") + 1;
        storeuserData.putInt("FULL_SCREEN_INSTALL_IMP_COUNT", fullScreenInstallCount);
        Log.d(TAG, "fullscreenImpressionCount: " + fullScreenInstallCount);
    }


    private void faceBookRewardVideo(final int bonus, final boolean isShowHint) {
        customLoader.show();
        RewardedVideoAd rewardedVideoAd = new RewardedVideoAd(this,
                getResources().getString(R.string.fb_reward_video));
        this.rewardedVideoAd = rewardedVideoAd;

        storeuserData.putBoolean("IS_SHOW_HINT", isShowHint);
        RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                customLoader.dismiss();
                rewardedVideoAd.show();
                fullscreenImpressionCount();
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("FbRewardVideo", "onAdClicked: ");
                if (isClickTask) {
                    isClickTask = false;
                    storeuserData.putInt("FULL_SCREEN_IMPRESSION", 0);
                    if (storeuserData.getBoolean("IS_SHOW_HINT"))
                        hintButtonPressed();
                    else {
                        callAddCoinApi("Level Complete Bonus", levelBonus);
                    }
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("FbRewardVideo", "onLoggingImpression: ");
            }

            @Override
            public void onRewardedVideoCompleted() {
                Log.d("FbRewardVideo", "onRewardedVideoCompleted: ");

                if (storeuserData.getInt("FULL_SCREEN_IMPRESSION") >=
                        storeuserData.getInt("FULL_SCREEN_CLICK")) {
                    Log.d(TAG, "Click task ");
                    isClickTask = true;
                    isInstallTask = false;
                    if (storeuserData.getBoolean("IS_SHOW_HINT")) {
                        Toast.makeText(PlayGameActivity.this, storeuserData.getString("F_CLICK_MESSAGE"), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(PlayGameActivity.this, storeuserData.getString("F_CLICK_MESSAGE"), Toast.LENGTH_LONG).show();
                    }
                } else if (storeuserData.getInt("FULL_SCREEN_INSTALL_IMP_COUNT") >=
                        storeuserData.getInt("FULL_SCREEN_INSTALL")) {
                    Log.d(TAG, "Install task");
                    isClickTask = false;
                    isInstallTask = true;
                    if (storeuserData.getBoolean("IS_SHOW_HINT")) {
                        Toast.makeText(PlayGameActivity.this, storeuserData.getString("F_INSTALL_MESSAGE"), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(PlayGameActivity.this, storeuserData.getString("F_INSTALL_MESSAGE"), Toast.LENGTH_LONG).show();
                    }
                } else {
                    if (isShowHint)
                        hintButtonPressed();
                    else
                        callAddCoinApi("Level Complete Bonus", levelBonus);
                }
            }

            @Override
            public void onRewardedVideoClosed() {
                Log.d("FbRewardVideo", "onRewardedVideoClosed: ");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                customLoader.dismiss();
                Log.d("FbRewardVideo", "onError: " + adError.getErrorCode() + " Message : " + adError.getErrorMessage());
                showUnitRewardVideoAds();
            }
        };
        rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(rewardedVideoAdListener).build());
    }


    private void showUnitRewardVideoAds() {
        if (UnityAds.isInitialized()) {
            if (UnityAds.isReady()) {
                UnityAds.setListener(mUnityRewardVideo);
                UnityAds.show(this, "rewardedVideo");
            } else {
                callAddCoinApi("Level Complete Bonus", levelBonus);
            }
        } else {
            UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", mUnityInterstitialAds, false);
            callAddCoinApi("Level Complete Bonus", levelBonus);
        }
    }

    private void bannerImpressionCount() {
        int impressionCount = storeuserData.getInt("BANNER_IMPRESSION");
        impressionCount = impressionCount + 1;
        storeuserData.putInt("BANNER_IMPRESSION", impressionCount);
        Log.d(TAG, "bannerImpressionCount I: " + impressionCount);


        int bannerInstallImpressionCount = storeuserData.getInt("BANNER_INSTALL_IMPRESSION_COUNT");
        bannerInstallImpressionCount = bannerInstallImpressionCount + 1;
        storeuserData.putInt("BANNER_INSTALL_IMPRESSION_COUNT", bannerInstallImpressionCount);
        Log.d(TAG, "bannerImpressionCount J: " + bannerInstallImpressionCount);

    }

    public void watchVideoDialog() {

        View dialogView = LayoutInflater.from(this).inflate(R.layout.watch_video_dialog, null);
        WatchVideoDialogBinding watchVideoDialogBinding = DataBindingUtil.bind(dialogView);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(dialogView);
        Dialog dialog = dialogBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        watchVideoDialogBinding.btnCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });

        watchVideoDialogBinding.btnSubmit.setOnClickListener(view -> {
            dialog.dismiss();
            storeuserData.putBoolean("IS_SHOW_HINT", true);
            if (isBannerAdLoaded) {
                int bannerImpressions = storeuserData.getInt("BANNER_IMPRESSION");
                int bannerClick = storeuserData.getInt("BANNER_CLICK");
                if (bannerImpressions >= bannerClick) {
                    isClickTask = true;
                    isInstallTask = false;
                    if (storeuserData.getBoolean("IS_SHOW_HINT")) {
                        new GuideView.Builder(PlayGameActivity.this)
                                .setContentText(storeuserData.getString("B_CLICK_MESSAGE"))
                                .setTargetView(binding.adView)
                                .setDismissType(DismissArea.anywhere)
                                .setContentTextSize(20)
                                .build()
                                .show(); // Finally, show the tooltip
                    } else {
                        new GuideView.Builder(PlayGameActivity.this)
                                .setContentText(storeuserData.getString("B_CLICK_MESSAGE"))
                                .setTargetView(binding.adView)
                                .setDismissType(DismissArea.anywhere)
                                .setContentTextSize(20)
                                .build()
                                .show(); // Finally, show the tooltip
                    }
                } else {
                    int bannerInstallCount = storeuserData.getInt("BANNER_INSTALL");
                    int bannerImpression = storeuserData.getInt("BANNER_INSTALL_IMPRESSION_COUNT");
                    if (bannerImpression >= bannerInstallCount) {
                        isClickTask = false;
                        isInstallTask = true;
                        if (storeuserData.getBoolean("IS_SHOW_HINT")) {
                            new GuideView.Builder(PlayGameActivity.this)
                                    .setContentText(storeuserData.getString("B_INSTALL_MESSAGE"))
                                    .setTargetView(binding.adView)
                                    .setDismissType(DismissArea.anywhere)
                                    .setContentTextSize(20)
                                    .build()
                                    .show(); // Finally, show the tooltip
                        } else {
                            new GuideView.Builder(PlayGameActivity.this)
                                    .setContentText(storeuserData.getString("B_INSTALL_MESSAGE"))
                                    .setTargetView(binding.adView)
                                    .setDismissType(DismissArea.anywhere)
                                    .setContentTextSize(20)
                                    .build()
                                    .show(); // Finally, show the tooltip
                        }
                    } else {
                        faceBookRewardVideo(levelBonus, true);
                    }
                }
            } else {
                faceBookRewardVideo(levelBonus, true);
            }
        });

        dialog.show();
    }

    public void setRateStar(int ratings, View view) {

    }


    @Override
    public void onUnityBannerLoaded(String placementId, View view) {
        if (view.getParent() != null)
            ((ViewGroup) view.getParent()).removeView(view);
        binding.adView.addView(view);
        Log.d("UnityBannerAds", "onUnityBannerLoaded: ");
        bannerImpressionCount();
    }

    @Override
    public void onUnityBannerUnloaded(String placementId) {
        Log.d("PlayGameActivity", "onUnityBannerUnloaded: ");
    }

    @Override
    public void onUnityBannerShow(String s) {
        Log.d("PlayGameActivity", "onUnityBannerShow: "+s);
        isBannerAdLoaded = true;

    }

    @Override
    public void onUnityBannerClick(String s) {
        if (isClickTask)
            bannerAdClick();
    }

    @Override
    public void onUnityBannerHide(String s) {
        Log.d("PlayGameActivity", "onUnityBannerHide: ");
    }

    @Override
    public void onUnityBannerError(String s) {
        Log.d("PlayGameActivity", "onUnityBannerError: ");
        isBannerAdLoaded = false;
    }

    public class UnityRewardListener implements IUnityAdsExtendedListener {

        @Override
        public void onUnityAdsPlacementStateChanged(String placementId, UnityAds.PlacementState oldState, UnityAds.PlacementState newState) {
            Log.d("PlayGameActivity", "onUnityAdsPlacementStateChanged: ");
        }

        @Override
        public void onUnityAdsClick(String s) {
            Log.d("PlayGameActivity", "onUnityAdsClick: ");
        }

        @Override
        public void onUnityAdsReady(String s) {
            Log.d("PlayGameActivity", "onUnityAdsReady: ");
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
            Log.d("PlayGameActivity", "onUnityAdsError: ");
        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
            Log.d("PlayGameActivity", "onUnityAdsFinish: ");
            if (storeuserData.getBoolean("IS_SHOW_HINT")) {
                hintButtonPressed();
            } else {
                callAddCoinApi("Level Complete Bonus", levelBonus);
            }
        }

        @Override
        public void onUnityAdsStart(String s) {
            Log.d("PlayGameActivity", "onUnityAdsStart: ");
        }
    }

    public class UnityInterstitialListener implements IUnityAdsExtendedListener {

        @Override
        public void onUnityAdsPlacementStateChanged(String s, UnityAds.PlacementState placementState, UnityAds.PlacementState placementState1) {
            Log.d("UnityInterstitial", "onUnityAdsPlacementStateChanged : String " + s);
            Log.d("UnityInterstitial", "onUnityAdsPlacementStateChanged : PlacementState " + placementState);
            Log.d("UnityInterstitial", "onUnityAdsPlacementStateChanged : PlacementState1 " + placementState1);
        }

        @Override
        public void onUnityAdsReady(String s) {
            Log.d("UnityInterstitial", "onUnityAdsReady: " + s);
        }

        @Override
        public void onUnityAdsStart(String s) {
            Log.d("UnityInterstitial", "onUnityAdsStart: " + s);
            fullscreenImpressionCount();
            if (storeuserData.getInt("FULL_SCREEN_IMPRESSION") >=
                    storeuserData.getInt("FULL_SCREEN_CLICK")) {
                isClickTask = true;
                isInstallTask = false;
                if (storeuserData.getBoolean("IS_SHOW_HINT")) {
                    Toast.makeText(PlayGameActivity.this, storeuserData.getString("F_CLICK_MESSAGE"), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(PlayGameActivity.this, storeuserData.getString("F_CLICK_MESSAGE"), Toast.LENGTH_LONG).show();
                }
            } else if (storeuserData.getInt("FULL_SCREEN_INSTALL_IMP_COUNT") >=
                    storeuserData.getInt("FULL_SCREEN_INSTALL")) {
                isClickTask = false;
                isInstallTask = true;
                if (storeuserData.getBoolean("IS_SHOW_HINT")) {
                    Toast.makeText(PlayGameActivity.this, storeuserData.getString("F_INSTALL_MESSAGE"), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(PlayGameActivity.this, storeuserData.getString("F_INSTALL_MESSAGE"), Toast.LENGTH_LONG).show();
                }
            } else {
                isClickTask = false;
                isInstallTask = false;
            }
        }

        @Override
        public void onUnityAdsClick(String s) {
            Log.d("UnityInterstitial", "Unity interstitial ad is click");
            if (isClickTask) {
                isClickTask = false;
                isAdClick = true;
                storeuserData.putInt("FULL_SCREEN_IMPRESSION", 0);
                if (storeuserData.getBoolean("IS_SHOW_HINT"))
                    hintButtonPressed();
                else
                    callAddCoinApi("Level Complete Bonus", levelBonus);
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
            Log.d("UnityInterstitial", "onUnityAdsError: ");
        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
            Log.d("UnityInterstitial", "onUnityAdsFinish: ");
            if (mIsResetLevel) {
                restartLevel();
            } else {
                if (isAdClick) {
                    isAdClick = false;
                } else if (!isClickTask && !isInstallTask) {
                    if (storeuserData.getBoolean("IS_SHOW_HINT"))
                        hintButtonPressed();
                    else
                        callAddCoinApi("Level Complete Bonus", levelBonus);
                }
            }
        }
    }


    private void callAddCoinApi(String message, int amount) {
        customLoader.show();
        String token = AppConstants.buildToken(this);
        String desckey = CryptoUtil.randomString();
        String description = CryptoUtil.aesEncrypt(desckey + CryptoUtil.aesEncrypt(message, desckey), AppConstants.getSigningHash(this));

        String amtKey = CryptoUtil.randomString();
        String encryptedAmount = CryptoUtil.aesEncrypt(amtKey + CryptoUtil.aesEncrypt(String.valueOf(amount), amtKey), AppConstants.getSigningHash(this));
        String buildMode = AppConstants.getReleaseString();

        ApiClient.getApi().callAddBalance(EncodedStrings.getEncodedString(1002), token, description, encryptedAmount, buildMode).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                customLoader.dismiss();
                try {
                    if (response.body() == null) {
                        Toast.makeText(PlayGameActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String responseString = response.body().string();
                    String ivv = responseString.substring(0, 16);
                    String encryptData = responseString.substring(16);
                    String decryptedString = CryptoUtil.aesDecrypt(encryptData, ivv);
                    JSONObject object = new JSONObject(decryptedString);
                    if (object.getString("status").equals("1")) {
                        Log.d("AddBalanceResponse", "onResponse: " + object.getString("error"));
                        JSONObject data = object.getJSONObject("data");
                        storeuserData.putString("TOKEN", data.getString("token"));
                        int currentBalance = data.getInt("balance");
                        binding.txtBalance.setText("" + currentBalance);
                        storeuserData.putInt("USER_BALANCE", currentBalance);

                        playLevelDirection(1);
                    } else {
                        Log.d("AddBalanceResponse", "onResponse: " + object.getString("error"));
                        Toast.makeText(PlayGameActivity.this, object.getString("error"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException | IOException | StringIndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(PlayGameActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("AddBalanceResponse", "onFailure: " + t.getMessage());
                customLoader.dismiss();
                Toast.makeText(PlayGameActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
