/*
 * Logs the device in at launch and then hands off to the main screen. onCreate starts the ad SDK,
 * reads ANDROID_ID into udid and opens an Install Referrer connection. Whatever result that
 * connection reports, makeLogin runs with the referral code kept in the preference store.
 * makeLogin wraps udid and the code in two layers of AES and sends them. It then decrypts the
 * reply, whose first 16 characters carry its key, and copies the profile, settings, update and
 * offer fields into the preference store before openActivity starts MainActivity. The preference
 * store is the only state this screen passes on to later screens.
 */
package com.alvalix.ball.win.reward.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.alvalix.ball.win.reward.R;
import com.alvalix.ball.win.reward.databinding.ActivitySplashBinding;
import com.google.gson.Gson;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.wang.avi.CustomLoader;

import am.appwise.components.ni.ConnectionCallback;
import am.appwise.components.ni.NoInternetDialog;
import app.api.model.ProfileResponse;
import app.ballgame.util.ApiClient;
import app.ballgame.util.AppConstants;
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

/**
 * Launch screen with no user controls: the referrer lookup, the login call and the ad listener
 * decide when it moves on.
 */
public class SplashActivity extends AppCompatActivity
{

    public ActivitySplashBinding binding;
    /**
     * Holds INVITE_REFER_CODE across launches and receives every field the login reply carries,
     * for later screens to read.
     */
    public PreferenceStore storeuserData;
    public UnityInterstitialListener unityInterstitialAd;
    public NoInternetDialog noInternetDialog;
    public InstallReferrerClient referrerClient;
    /**
     * ANDROID_ID, read in onCreate before the referrer connection starts, so it is always set by
     * the time any referrer callback calls makeLogin.
     */
    public String udid;
    public static final String TAG = "SplashActivity";

    @SuppressLint("HardwareIds")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        storeuserData = new PreferenceStore(this);

        // unity init
        unityInterstitialAd = new UnityInterstitialListener();
        // The last argument turns test mode off; the listener passed here also moves on to
        // MainActivity when an ad finishes.
        UnityAds.initialize(this, "3450974", unityInterstitialAd, false);

        // This per-device string is the identity the login call sends, in encrypted form.
        udid = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.d(TAG, "onCreate: " + udid);

        //check internet connection
        noInternetDialog = new NoInternetDialog.Builder(this).build();
        // A lost connection only produces a toast; the login flow is neither blocked nor retried
        // here.
        noInternetDialog.setConnectionCallback(new ConnectionCallback() {
            @Override
            public void hasActiveConnection(boolean connected)
            {
                if (!connected)
                    Toast.makeText(SplashActivity.this, "Error", Toast.LENGTH_SHORT).show();
            }
        });

        referrerClient = InstallReferrerClient.newBuilder(this).build();
        // Every outcome below ends in makeLogin, so login still happens when the referrer service
        // is missing, unavailable or fails.
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        Log.d("Install_referral", "Connection establish");
                        // Connection established.
                        ReferrerDetails response = null;
                        try {
                            // getInstallReferrer can throw RemoteException; the catch below lets
                            // the flow reach makeLogin anyway, using whatever code is already
                            // stored.
                            response = referrerClient.getInstallReferrer();
                            String INSTALL_REF= response.getInstallReferrer();
                            Log.d("InstallReferralCode", "onInstallReferrerSetupFinished: "+INSTALL_REF);

                            // A referrer containing utm_source is taken as a store campaign tag
                            // and not saved; any other string is saved as the invite code as it
                            // stands, so a later login sends it.
                            if(!response.getInstallReferrer().contains("utm_source"))
                            {
                                storeuserData.putString("INVITE_REFER_CODE",INSTALL_REF);
                            }

                            Log.d("InstallReferralCode", "onInstallReferrerSetupFinished: "+response.getGooglePlayInstantParam());
                            Log.d("InstallReferralCode", "onInstallReferrerSetupFinished: "+response.getInstallBeginTimestampSeconds());
                            Log.d("InstallReferralCode", "onInstallReferrerSetupFinished: "+response.getReferrerClickTimestampSeconds());
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }

                        // Reads the code back from the store rather than using INSTALL_REF, so a
                        // skipped campaign referrer still sends a code saved on an earlier launch.
                        makeLogin(storeuserData.getString("INVITE_REFER_CODE"));
                        Log.d("Install_referral", "Refer_Code : "+storeuserData.getString("INVITE_REFER_CODE"));

                        break;
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        Log.d("Install_referral", "Api not available in current play store app");
                        // API not available in the current Play Store app.
                        makeLogin(storeuserData.getString("INVITE_REFER_CODE"));

                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        // Connection couldn't be established.
                        Log.d("Install_referral", "Connection not establish");
                        makeLogin(storeuserData.getString("INVITE_REFER_CODE"));
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED:
                        Log.d("Install_referral", "Install referral service disconnected: ");
                        makeLogin(storeuserData.getString("INVITE_REFER_CODE"));
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR:
                        Log.d("Install_referral", "Install referral developer error: ");
                        makeLogin(storeuserData.getString("INVITE_REFER_CODE"));
                        break;
                }
                // The connection serves a single lookup and is closed after every branch.
                referrerClient.endConnection();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                Log.d(TAG, "onInstallReferrerServiceDisconnected: ");
                // A dropped service connection also leads to a login attempt with the stored code.
                makeLogin(storeuserData.getString("INVITE_REFER_CODE"));
            }
        });
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Stops the splash progress indicator and releases the connectivity dialog.
        binding.progress.hide();
        noInternetDialog.onDestroy();
    }

    /**
     * Sends the encrypted login and, on success, stores the profile and moves on. udid is
     * encrypted with a fresh random key, and that key is placed in front of the ciphertext. The
     * joined string is encrypted again with the app signing hash, so reading udid takes the
     * signing hash first and the inner key second.
     */
    private void makeLogin(String referCode)
    {
        String key = CryptoUtil.randomString();
        String encryptedUdid = CryptoUtil.aesEncrypt(udid, key);
        String loginUdid = key+encryptedUdid;
        loginUdid = CryptoUtil.aesEncrypt(loginUdid, AppConstants.getSigningHash(this));

        // An empty code is sent as it is; a non-empty one gets the same
        // random-key-prefix-then-signing-hash wrapping as udid.
        if(!referCode.isEmpty())
        {
            String subkey = CryptoUtil.randomString();
            referCode = subkey+CryptoUtil.aesEncrypt(referCode, subkey);
            referCode = CryptoUtil.aesEncrypt(referCode, AppConstants.getSigningHash(this));
            Log.d(TAG, "callLoginApi: "+referCode);
        }

        String buildMode = AppConstants.getReleaseString();

        Call<ResponseBody> loginCall = ApiClient.getApi().makeLogin(EncodedStrings.getEncodedString(1000),
                loginUdid, referCode, buildMode);

        // enqueue is asynchronous, so this callback runs after onCreate has returned.
        loginCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String responseStr;
                String key;
                String data;
                try {
                    // An empty body shows the generic server error and stops: nothing is stored
                    // and the screen stays open.
                    if (response.body() == null) {
                        CustomLoader.showErrorDialog(SplashActivity.this, getString(R.string.server_error));
                        return;
                    }
                    responseStr = response.body().string();
                    Log.d(TAG, "onResponse: ");
                    // The reply carries its own 16-character key in front of the ciphertext. For
                    // example, a 40-character body splits into a key of characters 0 to 15 and
                    // data of characters 16 to 39. A body shorter than 16 characters throws
                    // StringIndexOutOfBoundsException, which the catch below handles.
                    key = responseStr.substring(0, 16);
                    data = responseStr.substring(16);
                    String decryptedData = CryptoUtil.aesDecrypt(data, key);

                    JSONObject jsonObject = new JSONObject(decryptedData);

                    // The status is read from raw JSON first, so a reply with status "0" shows its
                    // error text before any Gson mapping; any other value goes on to full parsing,
                    // where only "1" counts as success.
                    if(jsonObject.getString("status").equals("0"))
                    {
                        CustomLoader.showErrorDialog(SplashActivity.this, jsonObject.getString("error"));
                    }
                    else
                    {
                        ProfileResponse loginResponse = new Gson().fromJson(decryptedData, ProfileResponse.class);

                        if (loginResponse.getStatus().equals("1"))
                        {
                            storeuserData.putString("TOKEN", loginResponse.getData().getToken());

                            storeuserData.putString("LEVEL_COMPLETE_BONUS", loginResponse.getData().getSettings().getBonus());

                            // The redeem amount and the balance arrive as strings and are parsed
                            // to int, so "50" is stored as 50.
                            storeuserData.putInt("MIN_REDEEM_AMOUNT", Integer.parseInt(loginResponse.getData().getSettings().getRedeem()));

                            storeuserData.putString("USER_NAME", loginResponse.getData().getName());
                            storeuserData.putString("USER_ID", loginResponse.getData().getId());
                            storeuserData.putInt("USER_BALANCE", Integer.parseInt(loginResponse.getData().getBalance()));

                            // WalletActivity shows its redeem button only when this value is 1.
                            storeuserData.putInt("IS_OPEN_WALLET", loginResponse.getData().getSettings().getWallet());

                            storeuserData.putString("SHARE_MSG", loginResponse.getData().getSettings().getShareMsg());

                            // Four ad-reward settings, fixed and boost, each for click and
                            // install, with their messages just below; all are stored for other
                            // screens to read.
                            storeuserData.putInt("FULL_SCREEN_CLICK", loginResponse.getData().getSettings().getFixedExtra());
                            storeuserData.putInt("BANNER_CLICK", loginResponse.getData().getSettings().getBoostExtra());
                            storeuserData.putInt("FULL_SCREEN_INSTALL", loginResponse.getData().getSettings().getFixedInterstitialExtra());
                            storeuserData.putInt("BANNER_INSTALL", loginResponse.getData().getSettings().getBoostInterstitialExtra());

                            storeuserData.putString("F_CLICK_MESSAGE", loginResponse.getData().getSettings().getFixedExtraMessage());
                            storeuserData.putString("F_INSTALL_MESSAGE", loginResponse.getData().getSettings().getFixedInterstitialExtraMessage());

                            storeuserData.putString("B_CLICK_MESSAGE", loginResponse.getData().getSettings().getBoostExtraMessage());
                            storeuserData.putString("B_INSTALL_MESSAGE", loginResponse.getData().getSettings().getBoostInterstitialExtraMessage());

                            // The update version, link, message and skip flag are stored together
                            // as one group of four keys.
                            storeuserData.putInt("UPDATE_APP_VERSION", loginResponse.getData().getSettings().getUpdate().getVersion());
                            storeuserData.putString("UPDATE_APP_LINK", loginResponse.getData().getSettings().getUpdate().getLink());
                            storeuserData.putString("UPDATE_MESSAGE", loginResponse.getData().getSettings().getUpdate().getMessage());
                            storeuserData.putString("UPDATE_SKIP", loginResponse.getData().getSettings().getUpdate().getSkip());

                            // The offer may be absent; the else branch overwrites every offer key
                            // with empty text and zero coins, so an offer from an earlier login
                            // does not stay behind.
                            if(loginResponse.getData().getSettings().getOffer() != null)
                            {
                                storeuserData.putString("APP_OFFER_ID", loginResponse.getData().getSettings().getOffer().getId());
                                storeuserData.putString("APP_OFFER_TITLE", loginResponse.getData().getSettings().getOffer().getTitle());
                                storeuserData.putString("APP_OFFER_DESCRIPTION", loginResponse.getData().getSettings().getOffer().getDescription());
                                storeuserData.putString("APP_OFFER_ICON", loginResponse.getData().getSettings().getOffer().getIcon());
                                storeuserData.putString("APP_OFFER_PACKAGE", loginResponse.getData().getSettings().getOffer().getPackage());
                                storeuserData.putString("APP_OFFER_LINK", loginResponse.getData().getSettings().getOffer().getLink());
                                storeuserData.putString("APP_OFFER_FLAG", loginResponse.getData().getSettings().getOffer().getFlag());
                                storeuserData.putString("APP_OFFER_RANK", loginResponse.getData().getSettings().getOffer().getRank());
                                storeuserData.putInt("APP_INSTALL_COIN", loginResponse.getData().getSettings().getOffer().getAmount());
                            }
                            else
                            {
                                storeuserData.putString("APP_OFFER_ID", "");
                                storeuserData.putString("APP_OFFER_TITLE", "");
                                storeuserData.putString("APP_OFFER_DESCRIPTION", "");
                                storeuserData.putString("APP_OFFER_ICON", "");
                                storeuserData.putString("APP_OFFER_PACKAGE", "");
                                storeuserData.putString("APP_OFFER_LINK", "");
                                storeuserData.putString("APP_OFFER_FLAG", "");
                                storeuserData.putString("APP_OFFER_RANK", "");
                                storeuserData.putInt("APP_INSTALL_COIN", 0);
                            }

                            // The referral code is cleared only after a successful login, so a
                            // failed attempt keeps it for the next launch.
                            storeuserData.putString("INVITE_REFER_CODE", "");

                            // Only this success path leaves the splash screen; every error path
                            // shows a dialog or toast and stays.
                            openActivity();
                        }
                        else
                        {
                            // Concatenating with "" turns a null error into the text "null"
                            // instead of throwing.
                            Toast.makeText(SplashActivity.this, loginResponse.getError()+"", Toast.LENGTH_SHORT).show();
                        }
                    }

                } catch (IOException | JSONException | StringIndexOutOfBoundsException e) {
                    // Read failures, decrypted text that is not JSON, and bodies shorter than the
                    // key all end in the same server-error dialog.
                    e.printStackTrace();
                    CustomLoader.showErrorDialog(SplashActivity.this, getString(R.string.server_error));
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(TAG, "onFailure: "+t.getMessage());
                // A network failure shows the same dialog and does not retry.
                CustomLoader.showErrorDialog(SplashActivity.this, getString(R.string.server_error));
            }
        });
    }

    /**
     * Sets IS_OPEN_FROM_SPLASH for MainActivity and finishes this screen, so Back does not return
     * to the splash.
     */
    private void openActivity()
    {
        Intent mIntent = new Intent(SplashActivity.this, MainActivity.class);
        mIntent.putExtra("IS_OPEN_FROM_SPLASH", true);
        startActivity(mIntent);
        SplashActivity.this.finish();
    }

    private void loadUnityAds()
    {
        if(UnityAds.isInitialized())
        {
            if(UnityAds.isReady())
            {
                UnityAds.setListener(unityInterstitialAd);
                UnityAds.show(SplashActivity.this, "video");
            }
        }
        else
        {
            UnityAds.initialize(SplashActivity.this, "3450974", unityInterstitialAd, false);
        }
    }

    /**
     * Ad callbacks: only onUnityAdsFinish acts, moving on to MainActivity the same way a
     * successful login does.
     */
    public class UnityInterstitialListener implements IUnityAdsListener
    {

        @Override
        public void onUnityAdsReady(String placementId) {
            Log.d(TAG, "onUnityAdsReady: ");
        }

        @Override
        public void onUnityAdsStart(String placementId) {
            Log.d(TAG, "onUnityAdsStart: ");
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
            Log.d(TAG, "onUnityAdsFinish: ");
            openActivity();
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message)
        {
            Log.d(TAG, "onUnityAdsError: ");
        }
    }
}
