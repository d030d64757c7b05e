/*
 * Lets the user ask for a coin payout. It shows the stored balance and minimum, checks the amount
 * and payment detail typed into the form, and sends them encrypted to the redeem endpoint. On
 * success it stores the returned token, sets a redeem flag and calls getBalanceApi, which
 * refreshes current_balance, the screen and the stored USER_BALANCE. Two tabs pick the payment
 * method, which sets paymentMethod and the input type of the detail field. A banner is loaded at
 * creation and falls back to BannerAdManager on error; onDestroy needs the adView that
 * showFbBannerAds creates.
 */
package com.alvalix.ball.win.reward.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alvalix.ball.win.reward.R;
import com.alvalix.ball.win.reward.databinding.ActivityRedeemBinding;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.wang.avi.CustomLoader;

import app.ballgame.util.AppConstants;
import app.ballgame.util.BannerAdManager;
import app.ballgame.util.ApiClient;
import app.ballgame.util.CryptoUtil;
import app.ballgame.util.PreferenceStore;
import app.ballgame.util.EncodedStrings;

import okhttp3.ResponseBody;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Response;

public class RedeemActivity extends AppCompatActivity {

    /**
     * Drawables for the custom tab views, indexed by tab position; setUpTabIcon reads one entry
     * per tab, so the array needs at least as many entries as the two tabs added in onCreate.
     */
    public int tab_icon[] = {
            R.drawable.paytm,
            R.drawable.paypal
    };

    public String token;
    public int min_redeem_amount,current_balance;
    /**
     * Sent with the redeem request and used to choose the missing-detail message; it starts as
     * "paytm" to match tab 0, and the tab listener switches it between "paytm" and "paypal".
     */
    public String paymentMethod = "paytm";

    public ActivityRedeemBinding binding;
    public AdView adView;
    public CustomLoader customLoader;
    public PreferenceStore storeuserData;
    public static final String TAG = "RedeemActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(RedeemActivity.this,R.layout.activity_redeem);

        storeuserData = new PreferenceStore(RedeemActivity.this);
        customLoader = new CustomLoader(RedeemActivity.this, false);

        // Read at creation and kept in step by getBalanceApi; onResume displays current_balance.
        min_redeem_amount = storeuserData.getInt("MIN_REDEEM_AMOUNT");
        current_balance = storeuserData.getInt("USER_BALANCE");
        binding.txtMinRedeemAmount.setText("Minimum redeem " + storeuserData.getInt("MIN_REDEEM_AMOUNT") + " coins");

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.btnRedeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isEmpty is tested first so parseInt never receives an empty string. An empty
                // amount passes this gate and is rejected by the inner check, after the detail
                // field. With a minimum of 100, "50" shows the minimum dialog, and "150" with a
                // detail entered calls the API. An amount that is no int is refused here.
                try {
                    if (!binding.edtAmount.getText().toString().isEmpty())
                        Integer.parseInt(binding.edtAmount.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(RedeemActivity.this, "Please enter a valid amount", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (binding.edtAmount.getText().toString().isEmpty()
                        || Integer.parseInt(binding.edtAmount.getText().toString()) >= min_redeem_amount){
                    if(!binding.edtDetail.getText().toString().isEmpty()){
                        if(!binding.edtAmount.getText().toString().isEmpty()){
                            callRedeemApi(binding.edtDetail.getText().toString(),binding.edtAmount.getText().toString());
                        }else{
                            Toast.makeText(RedeemActivity.this, "Please enter amount", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        // The message follows the selected tab through paymentMethod; since only
                        // the two tab values are ever assigned, one of these toasts always shows.
                        if (paymentMethod.equals("paytm")){
                            Toast.makeText(RedeemActivity.this, "Please enter paytm mobile number", Toast.LENGTH_SHORT).show();
                        }else if (paymentMethod.equals("paypal")){
                            Toast.makeText(RedeemActivity.this, "Please enter payapl wallet address", Toast.LENGTH_SHORT).show();
                        }
                    }

                }else {
                    // Status "0" keeps the screen open when OK is pressed, so the user can correct
                    // the amount.
                    redeemCompleteDialog("Min redeem is " + storeuserData.getInt("MIN_REDEEM_AMOUNT") + " Coins","0");
                }

            }
        });

        // The first tab added becomes selected before the listener below is registered, so
        // onTabSelected does not run for it. Tab 0's hint and input type come from the layout, and
        // its method comes from paymentMethod's initial value.
        binding.redeemTab.addTab(binding.redeemTab.newTab());
        binding.redeemTab.addTab(binding.redeemTab.newTab());
        setUpTabIcon();

        binding.redeemTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 takes digits only and position 1 takes free text; any other position
                // leaves the hint, input type and method unchanged.
                if (tab.getPosition() == 0){

                    binding.edtDetail.setHint("Enter your paymt number");
                    binding.edtDetail.setInputType(InputType.TYPE_CLASS_NUMBER);
                    paymentMethod = "paytm";

                }else if(tab.getPosition() == 1){

                    binding.edtDetail.setHint("Enter your paypal wallet id");
                    binding.edtDetail.setInputType(InputType.TYPE_CLASS_TEXT);
                    paymentMethod = "paypal";
                }
            }
        });

        showFbBannerAds();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Shows the field rather than re-reading the store; getBalanceApi updates both the field
        // and the view after a redeem, so resuming later shows the latest value.
        binding.currentWalletBalance.setText(""+current_balance);
    }

    /**
     * Runs only after the click handler's checks pass. It shows the loader, which both callbacks
     * dismiss, and sends the detail, amount and method, each encrypted under its own fresh random
     * key.
     */
    private void callRedeemApi(String paymentDetail,String amount){

        customLoader.show();
        String token = AppConstants.buildToken(RedeemActivity.this);

        // each value is encrypted with a random key that is prepended, then encrypted again with the signing hash
        String rand_key = CryptoUtil.randomString();
        String encdata_r = rand_key + CryptoUtil.aesEncrypt(paymentDetail,rand_key);
        String enc_payment_detail = CryptoUtil.aesEncrypt(encdata_r, AppConstants.getSigningHash(RedeemActivity.this));

        String rand_key1 = CryptoUtil.randomString();
        String encdata_r1 = rand_key1 + CryptoUtil.aesEncrypt(amount,rand_key1);
        String enc_amount = CryptoUtil.aesEncrypt(encdata_r1, AppConstants.getSigningHash(RedeemActivity.this));

        String rand_key2 = CryptoUtil.randomString();
        String encdata_r2 = rand_key2 + CryptoUtil.aesEncrypt(paymentMethod,rand_key2);
        String enc_payment_method = CryptoUtil.aesEncrypt(encdata_r2, AppConstants.getSigningHash(RedeemActivity.this));

        String buildMode = AppConstants.getReleaseString();

        // enqueue runs the request off the main thread; Retrofit on Android delivers the callbacks
        // on the main thread, so they can touch views and show dialogs.
        retrofit2.Call<ResponseBody> call = ApiClient.getApi().
                makeRedeem(EncodedStrings.getEncodedString(1003),token,enc_payment_detail,enc_amount,enc_payment_method,buildMode);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {

                customLoader.dismiss();
                try {
                    // Retrofit gives a null body for a non-2xx reply, so such a reply ends here
                    // with the loader already dismissed and nothing shown.
                    if (response.body() == null) {
                        return;
                    }
                    // the first 16 characters of the response are the IV
                    String ss = response.body().string();
                    String iv = ss.substring(0, 16);
                    String cc = ss.substring(16);
                    String decrypt_data = CryptoUtil.aesDecrypt(cc, iv);
                    Log.d(TAG, "onResponse");

                    JSONObject jsonObject = new JSONObject(decrypt_data);
                    String status = jsonObject.getString("status");
                    // On status "1" the new token is saved, then the redeem flag, then the balance
                    // refresh starts. The dialog shows the server's "error" text as its message
                    // even on success, and its "1" makes OK close the screen.
                    if (status.equals("1")) {

                        JSONObject object = jsonObject.getJSONObject("data");
                        storeuserData.putString("TOKEN", object.getString("token"));


                        storeuserData.putBoolean("IS_MAKE_REDEEM_REQ",true);
                        getBalanceApi();

                        redeemCompleteDialog(jsonObject.getString("error"),"1");

                    } else {
                        // Any other status shows the server's message with "0", so the form stays
                        // open for another try.
                        redeemCompleteDialog(jsonObject.getString("error"),"0");
                    }

                } catch (IOException | JSONException | StringIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                // A network failure is only logged; the form stays as it was, so the user can
                // press redeem again.
                customLoader.dismiss();
                Log.d(TAG, "onFailure: " + t.getMessage());
            }
        });

    }

    /**
     * Shows msg with a single OK button. After dismissing, status "1" leaves the screen through
     * onBackPressed and any other value stays. For example, a failed minimum check passes "0" and
     * the form remains.
     */
    public void redeemCompleteDialog(String msg, String status){
        AlertDialog.Builder builder1 = new AlertDialog.Builder(RedeemActivity.this);
        builder1.setTitle("Cash connect");
        builder1.setMessage(msg);
        builder1.setPositiveButton(
                "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        if(status.equals("1")){
                            onBackPressed();
                        }
                    }
                });

        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    /**
     * Refreshes the balance after a successful redeem. Unlike callRedeemApi, it also requires
     * response.isSuccessful(). On status "1" it updates the view, current_balance, the stored
     * token and USER_BALANCE, which SelectPackActivity reads in its onResume.
     */
    private void getBalanceApi(){
        customLoader.show();

        String token = AppConstants.buildToken(RedeemActivity.this);
        String buildMode = AppConstants.getReleaseString();

        retrofit2.Call<ResponseBody> call = ApiClient.getApi().
                getBalance(EncodedStrings.getEncodedString(1001),token,buildMode);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {

                customLoader.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            String ss = response.body().string();
                            Log.d(TAG, "onResponse: "+ss);
                            String iv = ss.substring(0, 16);
                            String cc = ss.substring(16);
                            String decrypt_data = CryptoUtil.aesDecrypt(cc, iv);

                            JSONObject jsonObject = new JSONObject(decrypt_data);
                            String status = jsonObject.getString("status");
                            if (status.equals("1")) {

                                JSONObject object = jsonObject.getJSONObject("data");

                                int balance = object.getInt("balance");
                                binding.currentWalletBalance.setText(""+ balance);
                                current_balance = balance;
                                storeuserData.putString("TOKEN", object.getString("token"));

                                storeuserData.putInt("USER_BALANCE",balance);

                            } else {

                                // A non-"1" status shows the server's error text as a toast and
                                // leaves the shown balance unchanged.
                                Toast.makeText(RedeemActivity.this, "" + jsonObject.getString("error"), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                } catch (IOException | JSONException | StringIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                customLoader.dismiss();
                Log.d(TAG, "onFailure: "+t.getMessage());
            }
        });

    }

    /**
     * Each tab gets a freshly inflated customtab view whose icon is tab_icon at the same index; a
     * tab count above the array length would throw ArrayIndexOutOfBoundsException.
     */
    private void setUpTabIcon(){
        for (int i = 0; i < binding.redeemTab.getTabCount(); i++){
            View view  = LayoutInflater.from(RedeemActivity.this).inflate(R.layout.customtab,null);
            ImageView tabIcon = view.findViewById(R.id.tab_icon);
            tabIcon.setImageDrawable(getResources().getDrawable(tab_icon[i]));
            binding.redeemTab.getTabAt(i).setCustomView(view);
        }
    }

    @Override
    public void onDestroy() {
        // adView is always assigned in onCreate through showFbBannerAds, so it is non-null here as
        // long as onCreate completed.
        adView.destroy();
        super.onDestroy();
    }

    private void showFbBannerAds(){
        adView = new AdView(RedeemActivity.this,getResources().getString(R.string.fb_banner), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        binding.adView.addView(adView);

        adView.loadAd(adView.buildLoadAdConfig().withAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // On load error, BannerAdManager fills the same container instead, so the banner
                // area is not left empty.
                Log.d(TAG, "onError: "+adError.getErrorMessage()+" Code "+adError.getErrorCode());
                BannerAdManager bannerAdManager = new BannerAdManager();
                bannerAdManager.loadBanner(RedeemActivity.this,binding.adView);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "onAdLoaded: ");
                // Only a loaded primary banner is counted here; the fallback from BannerAdManager
                // does not call this method.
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
     * Adds one to each of two stored counters on every banner load; for example, stored values 4
     * and 9 become 5 and 10. SelectPackActivity writes the same keys, so both screens add to one
     * shared total.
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
