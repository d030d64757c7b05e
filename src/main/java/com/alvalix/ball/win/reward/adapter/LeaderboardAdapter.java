/*
 * Shows leaderboard rows in a RecyclerView from a list of ranking entries for either the current
 * or the previous month. The month string given to the constructor decides which entry class
 * onBindViewHolder casts each item to, so the list must hold only that class. onCreateViewHolder
 * inflates one row layout and wraps it in LeaderboardViewHolder, whose data binding gives
 * onBindViewHolder direct access to the row's views. The first three list positions get their own
 * rank image, avatar, team icon and badge background; every later position hides the rank image
 * and uses the generic drawables.
 */
package com.alvalix.ball.win.reward.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alvalix.ball.win.reward.R;
import com.alvalix.ball.win.reward.databinding.AdapterLeaderBoardBinding;

import app.api.model.RankingResponse;

import java.util.List;

public class LeaderboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used both to inflate rows in onCreateViewHolder and to load every drawable set during
     * binding.
     */
    public Context context;
    /**
     * Items are typed as Object because their real class depends on leaderBoardMonth; the adapter
     * keeps the caller's list, and getItemCount reads its size on each call.
     */
    public List<Object> leaderBoardList;
    /**
     * Compared ignoring case against "ThisMonth" and "LastMonth"; any other value leaves rows
     * unbound, and null throws when equalsIgnoreCase is called on it.
     */
    public String leaderBoardMonth;


    public LeaderboardAdapter(Context context, List<Object> leaderBoardList, String leaderBoardMonth) {
        this.context = context;
        this.leaderBoardList = leaderBoardList;
        this.leaderBoardMonth = leaderBoardMonth;
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView keeps a separate
     * holder pool per position and a holder is only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // An empty list yields zero rows, so onBindViewHolder is never called and no cast is
        // attempted.
        return leaderBoardList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Guards the cast below; onCreateViewHolder only ever returns LeaderboardViewHolder, so
        // this check passes for every holder the adapter makes.
        if (holder instanceof LeaderboardViewHolder) {
            LeaderboardAdapter.LeaderboardViewHolder leaderboardViewHolder = (LeaderboardAdapter.LeaderboardViewHolder) holder;
            // "thismonth" or "THISMONTH" also match, because the comparison ignores case.
            if (leaderBoardMonth.equalsIgnoreCase("ThisMonth")) {
                // If an item is not a ThisMonthEntry while the mode is "ThisMonth", this cast
                // throws ClassCastException.
                RankingResponse.RankingData.ThisMonthEntry thisMonthEntry = (RankingResponse.RankingData.ThisMonthEntry) leaderBoardList.get(position);

                leaderboardViewHolder.binding.userName.setText(thisMonthEntry.getName());
                // For an id of 42 the label reads " (ID : 42)", with the leading space separating
                // it from the name beside it.
                leaderboardViewHolder.binding.userId.setText(" (ID : " + thisMonthEntry.getId() + ")");
                leaderboardViewHolder.binding.teamReferral.setText(thisMonthEntry.getReferrals());
                // For a rank of 5 the badge text is "No. 5".
                leaderboardViewHolder.binding.userRank.setText("No. " + thisMonthEntry.getRank());
                // Concatenating with an empty string turns the prize into text whatever its type.
                leaderboardViewHolder.binding.referralIncome.setText("" + thisMonthEntry.getPrize());
                // Styling follows list position, not getRank, so the gold, silver and bronze looks
                // land on whichever three entries come first in the list.
                if (position == 0) {
                    leaderboardViewHolder.binding.imgRank.setVisibility(View.VISIBLE);
                    leaderboardViewHolder.binding.imgRank.setImageDrawable(context.getResources().getDrawable(R.drawable.rank_1));
                    leaderboardViewHolder.binding.userIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.rank_1_user));
                    leaderboardViewHolder.binding.imgTeam.setImageDrawable(context.getResources().getDrawable(R.drawable.rank_1_team));
                    leaderboardViewHolder.binding.userRank.setBackground(context.getResources().getDrawable(R.drawable.leaderboard_rank_1));
                } else if (position == 1) {
                    leaderboardViewHolder.binding.imgRank.setVisibility(View.VISIBLE);
                    leaderboardViewHolder.binding.imgRank.setImageDrawable(context.getResources().getDrawable(R.drawable.rank_2));
                    leaderboardViewHolder.binding.userIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.rank_2_user));
                    leaderboardViewHolder.binding.imgTeam.setImageDrawable(context.getResources().getDrawable(R.drawable.rank_2_team));
                    leaderboardViewHolder.binding.userRank.setBackground(context.getResources().getDrawable(R.drawable.leaderboard_rank_2));
                } else if (position == 2) {
                    leaderboardViewHolder.binding.imgRank.setVisibility(View.VISIBLE);
                    leaderboardViewHolder.binding.imgRank.setImageDrawable(context.getResources().getDrawable(R.drawable.rank_3));
                    leaderboardViewHolder.binding.userIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.rank_3_user));
                    leaderboardViewHolder.binding.imgTeam.setImageDrawable(context.getResources().getDrawable(R.drawable.rank_3_team));
                    leaderboardViewHolder.binding.userRank.setBackground(context.getResources().getDrawable(R.drawable.leaderboard_rank_3));
                } else {
                    // GONE removes the rank image from layout entirely, so rows below the top
                    // three take no space for it.
                    leaderboardViewHolder.binding.imgRank.setVisibility(View.GONE);
                    leaderboardViewHolder.binding.userIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.user_icon));
                    leaderboardViewHolder.binding.imgTeam.setImageDrawable(context.getResources().getDrawable(R.drawable.team));
                    leaderboardViewHolder.binding.userRank.setBackground(context.getResources().getDrawable(R.drawable.leaderboard_rank));
                }
            } else if (leaderBoardMonth.equalsIgnoreCase("LastMonth")) {
                RankingResponse.RankingData.LastMonthEntry lastMonthEntry = (RankingResponse.RankingData.LastMonthEntry) leaderBoardList.get(position);

                leaderboardViewHolder.binding.userName.setText(lastMonthEntry.getName());
                leaderboardViewHolder.binding.userId.setText(" (ID : " + lastMonthEntry.getId() + ")");
                leaderboardViewHolder.binding.teamReferral.setText(lastMonthEntry.getReferrals());
                leaderboardViewHolder.binding.userRank.setText("No. " + lastMonthEntry.getRank());
                leaderboardViewHolder.binding.referralIncome.setText("" + lastMonthEntry.getPrize());

                // As above, positions 0, 1 and 2 get the medal drawables no matter what rank the
                // entry reports.
                if (position == 0) {
                    leaderboardViewHolder.binding.imgRank.setVisibility(View.VISIBLE);
                    leaderboardViewHolder.binding.imgRank.setImageDrawable(context.getResources().getDrawable(R.drawable.rank_1));
                    leaderboardViewHolder.binding.userIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.rank_1_user));
                    leaderboardViewHolder.binding.imgTeam.setImageDrawable(context.getResources().getDrawable(R.drawable.rank_1_team));
                    leaderboardViewHolder.binding.userRank.setBackground(context.getResources().getDrawable(R.drawable.leaderboard_rank_1));
                } else if (position == 1) {
                    leaderboardViewHolder.binding.imgRank.setVisibility(View.VISIBLE);
                    leaderboardViewHolder.binding.imgRank.setImageDrawable(context.getResources().getDrawable(R.drawable.rank_2));
                    leaderboardViewHolder.binding.userIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.rank_2_user));
                    leaderboardViewHolder.binding.imgTeam.setImageDrawable(context.getResources().getDrawable(R.drawable.rank_2_team));
                    leaderboardViewHolder.binding.userRank.setBackground(context.getResources().getDrawable(R.drawable.leaderboard_rank_2));
                } else if (position == 2) {
                    leaderboardViewHolder.binding.imgRank.setVisibility(View.VISIBLE);
                    leaderboardViewHolder.binding.imgRank.setImageDrawable(context.getResources().getDrawable(R.drawable.rank_3));
                    leaderboardViewHolder.binding.userIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.rank_3_user));
                    leaderboardViewHolder.binding.imgTeam.setImageDrawable(context.getResources().getDrawable(R.drawable.rank_3_team));
                    leaderboardViewHolder.binding.userRank.setBackground(context.getResources().getDrawable(R.drawable.leaderboard_rank_3));
                } else {
                    leaderboardViewHolder.binding.imgRank.setVisibility(View.GONE);
                    leaderboardViewHolder.binding.userIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.user_icon));
                    leaderboardViewHolder.binding.imgTeam.setImageDrawable(context.getResources().getDrawable(R.drawable.team));
                    leaderboardViewHolder.binding.userRank.setBackground(context.getResources().getDrawable(R.drawable.leaderboard_rank));
                }
            }
        }
    }

    /**
     * viewType is ignored, so every position gets the same row layout even though each has its own
     * type.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing false for attachToRoot lets RecyclerView add the row to the parent itself; the
        // parent is still used for the row's layout params.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.adapter_leader_board, parent, false);
        return new LeaderboardAdapter.LeaderboardViewHolder(view);
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to the adapter that created it.
     */
    public class LeaderboardViewHolder extends RecyclerView.ViewHolder {

        public AdapterLeaderBoardBinding binding;

        public LeaderboardViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding once here lets every later onBindViewHolder use the generated view fields
            // instead of looking views up again.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
