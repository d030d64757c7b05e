/*
 * Shows one month's leaderboard in a RecyclerView. getInstance stores the month label in the
 * arguments, and onCreateView reads it and prepares the loader, list and layout manager. Every
 * onResume fetches the board again. The response is split into a key prefix and an encrypted
 * payload, decrypted, and checked as JSON before Gson maps it. The refreshed token is then saved
 * and the matching month's rows are shown through a new adapter. onCreateView must run before
 * onResume, because the fetch uses the fields it sets.
 */
package com.alvalix.ball.win.reward.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvalix.ball.win.reward.R;
import com.alvalix.ball.win.reward.adapter.LeaderboardAdapter;
import com.alvalix.ball.win.reward.databinding.FragmentThisMonthLeaderBoardBinding;
import com.google.gson.Gson;
import com.wang.avi.CustomLoader;

import app.api.model.RankingResponse;
import app.ballgame.util.ApiClient;
import app.ballgame.util.AppConstants;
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

import android.util.Log;

public class ThisMonthLeaderBoardFragment extends Fragment {

    public static final String TAG = "ThisMonthLeaderBoardFra";
    public FragmentThisMonthLeaderBoardBinding binding;
    public static final String encodedValue = "encnaywMuWmY=";
    public Activity activity;
    public String token, leaderBoardMonth;
    public CustomLoader customLoader;
    public PreferenceStore storeuserData;
    public LeaderboardAdapter adapter;
    /**
     * Holds the rows the adapter shows; it is cleared on each response, so repeated resumes do not
     * duplicate rows.
     */
    public List<Object> leaderBoardList;

    public ThisMonthLeaderBoardFragment() {
        // Required empty public constructor
    }

    /**
     * Rows appear only if the label is "ThisMonth" or "LastMonth", matched ignoring case; any
     * other label leaves the list empty.
     */
    public static Fragment getInstance(String leaderBoardMonth) {

        Fragment fragment = new ThisMonthLeaderBoardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("leaderBoardMonth", leaderBoardMonth);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_this_month_leader_board, container, false);
        activity = getActivity();
        storeuserData = new PreferenceStore(activity);
        customLoader = new CustomLoader(activity, false);

        if (getArguments() != null){
            leaderBoardMonth = getArguments().getString("leaderBoardMonth");
        }

        leaderBoardList = new ArrayList<>();

        binding.recLeaderBoard.setLayoutManager(new LinearLayoutManager(activity));

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the screen reloads the board.
        getLeaderBoard();
    }

    private void getLeaderBoard() {

        // The loader is dismissed in both onResponse and onFailure, so every outcome hides it.
        customLoader.show();
        String token = AppConstants.buildToken(activity);
        final String buildMode = AppConstants.getReleaseString();

        // The EncodedStrings value fills the {method} path of getLeaderBoard; the token goes as a
        // header and buildMode as a form field.
        Call<ResponseBody> call = ApiClient.getApi().getLeaderBoard(EncodedStrings.getEncodedString(1005), token, buildMode);
        //asynchronous call
        call.enqueue(new Callback<ResponseBody>() {
            // On Android, Retrofit delivers this callback on the main thread, so Toasts and
            // adapter changes are allowed here.
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                customLoader.dismiss();
                leaderBoardList.clear();
                try {
                    if (response.body() == null) {
                        Toast.makeText(activity, R.string.server_error, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String body = response.body().string();

                    // the first 16 characters carry the key for the rest of the body
                    String rspKey = body.substring(0, 16);
                    // For a 40-character body the key is characters 0 to 15 and the payload the
                    // remaining 24. A body shorter than 16 characters throws
                    // StringIndexOutOfBoundsException, which the catch below turns into the server
                    // error toast.
                    String data = body.substring(16);

                    final String decResponse = CryptoUtil.aesDecrypt(data, rspKey);
                    JSONObject mainData = new JSONObject(decResponse);
                    // getString throws JSONException when "status" or "data" is missing, which is
                    // caught below.
                    if (mainData.getString("status").equals("1")) {

                        // An empty "data" string skips the display without any toast.
                        if (!mainData.getString("data").isEmpty()) {

                            Gson gson = new Gson();
                            final RankingResponse rankingResponse = gson.fromJson(decResponse, RankingResponse.class);
                            if (rankingResponse.getStatus().equals("1")) {
                                // Each successful response carries a new token, stored under
                                // "TOKEN" for later requests.
                                storeuserData.putString("TOKEN", rankingResponse.getData().getToken());
                                if (leaderBoardMonth.equalsIgnoreCase("ThisMonth")) {
                                    leaderBoardList.addAll(rankingResponse.getData().getThisMonth());
                                } else if (leaderBoardMonth.equalsIgnoreCase("LastMonth")) {
                                    leaderBoardList.addAll(rankingResponse.getData().getLastMonth());
                                }
                                adapter = new LeaderboardAdapter(activity, leaderBoardList, leaderBoardMonth);
                                binding.recLeaderBoard.setAdapter(adapter);

                            } else {
                                // The "" prefix turns a null error into the text "null" instead of
                                // throwing.
                                Toast.makeText(activity, "" + rankingResponse.getError(), Toast.LENGTH_SHORT).show();
                            }

                        }

                    } else {
                        Toast.makeText(activity, "" + mainData.getString("error"), Toast.LENGTH_SHORT).show();
                    }

                } catch (IOException | JSONException | StringIndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, R.string.server_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                customLoader.dismiss();
                // Network failures are only logged; the user sees no message.
                Log.d(TAG, "onFailure: " + t.getMessage());
            }
        });
    }
}
