/*
 * On every onResume, the screen reads the user's name, id and balance from PreferenceStore and the
 * last pack and puzzle from LevelStarStore, so changes made on other screens appear on return.
 * onCreate wires the navigation clicks and starts a Facebook banner that falls back to a Unity
 * banner. It shows the offer and update prompts only on launch from the splash. A rename goes from
 * a dialog to an encrypted Retrofit call whose reply carries its own decryption key. On success,
 * the new token and name replace the stored ones.
 */
package com.alvalix.ball.win.reward.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alvalix.ball.win.reward.R;
import com.alvalix.ball.win.reward.databinding.ActivityMainBinding;
import com.alvalix.ball.win.reward.databinding.AppOfferDialogBinding;
import com.alvalix.ball.win.reward.databinding.UpdateUserNameDialogBinding;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.wang.avi.CustomLoader;

import app.ballgame.util.ApiClient;
import app.ballgame.util.AppConstants;
import app.ballgame.util.BannerAdManager;
import app.ballgame.util.CryptoUtil;
import app.ballgame.util.EncodedStrings;
import app.ballgame.util.LevelStarStore;
import app.ballgame.util.PreferenceStore;
import app.build.BuildConfig;

import okhttp3.ResponseBody;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Main screen: the user's name, id and balance, the last pack played, and the ways to the other
 * screens. Opened from the splash, it also shows the app offer and the update prompt.
 */
public class MainActivity extends AppCompatActivity {

    public static final String TAG = "MainActivity";
    public ActivityMainBinding binding;
    public AdView adView;
    /**
     * Backs the user data shown on screen and the banner counters. It is written after a
     * successful rename and on each banner load.
     */
    public PreferenceStore storeuserData;
    /**
     * Shown while the rename request runs, and dismissed first in both of its callbacks.
     */
    public CustomLoader customLoader;
    /**
     * Set in onResume, which always runs before a click can arrive, and read when llPack starts
     * PlayGameActivity.
     */
    public String lastPack;
    public int lastPuzzle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any listener, ad or dialog below uses its views.
        binding = DataBindingUtil.setContentView(MainActivity.this, R.layout.activity_main);
        storeuserData = new PreferenceStore(this);
        customLoader = new CustomLoader(MainActivity.this, false);

        binding.playGame.setOnClickListener(view -> {
            startActivity(new Intent(MainActivity.this, SelectPackActivity.class));
        });

        // Continues at the last level played, or at the first level of 5x5.
        binding.llPack.setOnClickListener(view -> {
            Intent intent = new Intent(MainActivity.this, PlayGameActivity.class);
            intent.putExtra("pack", lastPack);
            intent.putExtra("pid", lastPuzzle);
            startActivity(intent);
        });

        binding.llCoins.setOnClickListener(view -> {
            startActivity(new Intent(MainActivity.this, CoinWalletActivity.class));
        });

        binding.llCashOut.setOnClickListener(view -> {
            startActivity(new Intent(MainActivity.this, RedeemActivity.class));
        });

        binding.llInvite.setOnClickListener(view -> {
            startActivity(new Intent(MainActivity.this, InviteActivity.class));
        });

        binding.llUserName.setOnClickListener(view -> {
            updateUserNameDialog();
        });

        // Runs on every creation, so the ad loads whether or not the splash opened this screen.
        showFbBannerAds();

        // The extra defaults to false, so launches that don't come from the splash skip both
        // prompts. When both conditions hold, both dialogs are shown.
        if (getIntent().getBooleanExtra("IS_OPEN_FROM_SPLASH", false)) {
            if (!storeuserData.getString("APP_OFFER_ID").isEmpty()) {
                appOfferDialog();
            }
            // With a stored 12 and a version code of 10, the prompt shows. An equal value does not
            // show it.
            if (storeuserData.getInt("UPDATE_APP_VERSION") > BuildConfig.versionCode) {
                updateAppDialog();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.txtUserName.setText(storeuserData.getString("USER_NAME"));
        binding.userId.setText(storeuserData.getString("USER_ID"));
        // Prefixing an empty string passes text. setText with a bare int would treat the number as
        // a resource id.
        binding.txtCoin.setText("" + storeuserData.getInt("USER_BALANCE"));

        LevelStarStore lss = LevelStarStore.getInstance(getApplicationContext());
        // A null lastPack means nothing has been saved yet. In that case the stored puzzle, 0 by
        // default, is replaced by 1.
        if (lss.lastPack == null) {
            lastPack = "5x5";
            lastPuzzle = 1;
        } else {
            lastPack = lss.lastPack;
            lastPuzzle = lss.lastPuzzle;
        }
        binding.txtPack.setText(lastPack);
    }

    public void updateUserNameDialog() {
        // Inflated without a parent, so the dialog window supplies the layout params.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.update_user_name_dialog, null);
        UpdateUserNameDialogBinding updateUserNameDialogBinding = DataBindingUtil.bind(dialogView);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(dialogView);
        Dialog dialog = dialogBuilder.create();
        // A transparent window background leaves only the layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        updateUserNameDialogBinding.btnCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });

        updateUserNameDialogBinding.btnSubmit.setOnClickListener(view -> {
            dialog.dismiss();
            // The dialog closes first, and the text is then sent exactly as typed, with no check.
            callUpdateNameApi(updateUserNameDialogBinding.edtUserName.getText().toString());
        });

        dialog.show();
    }

    private void callUpdateNameApi(String name) {
        customLoader.show();
        String token = AppConstants.buildToken(this);
        String nameKey = CryptoUtil.randomString();
        // The name is wrapped the same way as the token in buildToken. It is encrypted with a
        // fresh random key, that key is prefixed, and the pair is encrypted with the signing hash.
        String encryptedName = CryptoUtil.aesEncrypt(nameKey + CryptoUtil.aesEncrypt(name, nameKey), AppConstants.getSigningHash(this));
        String buildMode = AppConstants.getReleaseString();

        // enqueue runs the request in the background. Retrofit on Android delivers the callbacks
        // on the main thread, so they can update views directly.
        ApiClient.getApi().updateName(EncodedStrings.getEncodedString(1006), token, encryptedName, buildMode).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismissed before any parsing, so the loader closes whatever the reply contains.
                customLoader.dismiss();
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        // A response body can be read only once, so its string is kept for the
                        // steps below.
                        String responseString = response.body().string();
                        // The reply starts with its own 16-character key, followed by the
                        // ciphertext. A reply shorter than 16 characters throws
                        // StringIndexOutOfBoundsException, which is caught below.
                        String key = responseString.substring(0, 16);
                        String decryptedString = CryptoUtil.aesDecrypt(responseString.substring(16), key);
                        JSONObject object = new JSONObject(decryptedString);
                        // Only a status of "1" counts as success. A missing field throws
                        // JSONException.
                        if (object.getString("status").equals("1")) {
                            JSONObject data = object.getJSONObject("data");
                            // The new token replaces the stored one, and buildToken reads it for
                            // the next request.
                            storeuserData.putString("TOKEN", data.getString("token"));
                            storeuserData.putString("USER_NAME", data.getString("name"));
                            binding.txtUserName.setText(data.getString("name"));
                        } else {
                            Toast.makeText(MainActivity.this, "" + object.getString("error"), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (IOException | JSONException | StringIndexOutOfBoundsException e) {
                    // Parse and read failures are only logged, and the user sees no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                customLoader.dismiss();
                // Network failures are only logged, after the loader has closed.
                Log.d(TAG, "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Fills the offer dialog from values already stored in PreferenceStore. Nothing here fetches
     * them.
     */
    public void appOfferDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.app_offer_dialog, null);
        AppOfferDialogBinding appOfferDialogBinding = DataBindingUtil.bind(dialogView);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(dialogView);
        Dialog dialog = dialogBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        appOfferDialogBinding.txtAppName.setText(storeuserData.getString("APP_OFFER_TITLE"));
        appOfferDialogBinding.txtDescription.setText(storeuserData.getString("APP_OFFER_DESCRIPTION"));
        appOfferDialogBinding.txtInstallCoin.setText("" + storeuserData.getInt("APP_INSTALL_COIN"));

        appOfferDialogBinding.btnInsatllApp.setOnClickListener(view -> {
            dialog.dismiss();
            // The stored link opens in whichever app handles ACTION_VIEW for it.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeuserData.getString("APP_OFFER_LINK"))));
        });

        appOfferDialogBinding.btnSkip.setOnClickListener(view -> {
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Only an UPDATE_SKIP of "1" lets the user skip or cancel the prompt.
     */
    public void updateAppDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(storeuserData.getString("UPDATE_MESSAGE"));
        // Both the builder's button and the listener installed after show use this, so both open
        // the same link.
        Runnable openUpdate = () -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeuserData.getString("UPDATE_APP_LINK"))));
        builder.setPositiveButton("Update", (dialogInterface, i) -> openUpdate.run());
        // Any value other than "1" makes the prompt forced.
        boolean skippable = storeuserData.getString("UPDATE_SKIP").equals("1");
        if (skippable) {
            builder.setNegativeButton("Skip", (dialogInterface, i) -> {
                dialogInterface.dismiss();
            });
        }
        // When the prompt is not cancelable, back presses and outside touches cannot close it.
        builder.setCancelable(skippable);
        AlertDialog dialog = builder.create();
        // getButton returns the button only after show, so the listener override has to come after
        // this call.
        dialog.show();
        if (!skippable) {
            // A forced update: Update opens the link and the prompt stays.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> openUpdate.run());
        }
    }

    @Override
    public void onDestroy() {
        // adView is always set in onCreate through showFbBannerAds. Destroying it releases the ad
        // before the activity goes away.
        adView.destroy();
        super.onDestroy();
    }

    private void showFbBannerAds() {
        // The placement id comes from the fb_banner string resource, and the banner is 50 dp tall.
        adView = new AdView(this, getResources().getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        binding.adView.addView(adView);
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d(TAG, "onError: " + adError.getErrorMessage() + " Code " + adError.getErrorCode());
                // The Unity banner is added to the same container, which still holds the Facebook
                // view.
                BannerAdManager bannerAdManager = new BannerAdManager();
                bannerAdManager.loadBanner(MainActivity.this, binding.adView);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "onAdLoaded: ");
                // Counted when an ad loads, not when onLoggingImpression reports an impression.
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

        // Loading is asynchronous, and its results arrive only through the listener above.
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
    }

    private void bannerImpressionCount() {
        // Both counters rise together on each load. For example, a stored 4 becomes 5.
        int i = storeuserData.getInt("BANNER_IMPRESSION") + 1;
        storeuserData.putInt("BANNER_IMPRESSION", i);

        int j = storeuserData.getInt("BANNER_INSTALL_IMPRESSION_COUNT") + 1;
        storeuserData.putInt("BANNER_INSTALL_IMPRESSION_COUNT", j);

        Log.d(TAG, "bannerImpressionCount I: " + i);
        Log.d(TAG, "bannerImpressionCount J: " + j);
    }
}
