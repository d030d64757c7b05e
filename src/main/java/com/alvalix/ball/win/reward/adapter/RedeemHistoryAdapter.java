/*
 * Fills redeem-history rows from a list of redeem entries, showing method and detail, amount,
 * date, a note and a status label whose text and colour come from a status code.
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
import com.alvalix.ball.win.reward.databinding.AdapterRedeemHistoryBinding;

import app.api.model.RedeemResponse;

import java.util.List;

public class RedeemHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Items are typed as Object; each one must be a RedeemEntry, or the cast in onBindViewHolder
     * throws ClassCastException.
     */
    public List<Object> redeemList;

    public RedeemHistoryAdapter(Context context, List<Object> redeemList) {
        this.context = context;
        this.redeemList = redeemList;
    }

    @Override
    public int getItemCount() {
        return redeemList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        if (holder instanceof RedeemViewHolder) {
            RedeemHistoryAdapter.RedeemViewHolder redeemViewHolder = (RedeemHistoryAdapter.RedeemViewHolder) holder;
            RedeemResponse.RedeemData.RedeemEntry redeemEntry = (RedeemResponse.RedeemData.RedeemEntry) redeemList.get(position);

            // A method of "PayPal" with detail "a@b" displays as "PayPal - a@b".
            redeemViewHolder.binding.detail.setText(redeemEntry.getMethod() + " - " + redeemEntry.getDetail());
            // Concatenating with an empty string turns the amount into text whatever its type.
            redeemViewHolder.binding.redeemAmount.setText("" + redeemEntry.getAmount());
            redeemViewHolder.binding.redeemDate.setText(redeemEntry.getCreatedDate());
            // The note always gets a "* " prefix, so an empty note still shows "* ".
            redeemViewHolder.binding.redeemNote.setText("* " + redeemEntry.getNote());
            // Status codes are compared as exact strings: "0" pending, "1" success, "2" fail; any
            // other code leaves the label untouched, and a null status throws here.
            if (redeemEntry.getStatus().equals("0")) {
                redeemViewHolder.binding.redeemStatus.setText("Pending");
                redeemViewHolder.binding.redeemStatus.setTextColor(context.getResources().getColor(R.color.redeem_pending_color));
            } else if (redeemEntry.getStatus().equals("1")) {
                redeemViewHolder.binding.redeemStatus.setText("Success");
                redeemViewHolder.binding.redeemStatus.setTextColor(context.getResources().getColor(R.color.redeem_success_color));
            } else if (redeemEntry.getStatus().equals("2")) {
                redeemViewHolder.binding.redeemStatus.setText("Fail");
                redeemViewHolder.binding.redeemStatus.setTextColor(context.getResources().getColor(R.color.redeem_fail_color));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The row is inflated without attaching it to the parent, since RecyclerView adds the view
        // itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.adapter_redeem_history, parent, false);
        return new RedeemHistoryAdapter.RedeemViewHolder(view);

    }

    public class RedeemViewHolder extends RecyclerView.ViewHolder {

        public AdapterRedeemHistoryBinding binding;

        public RedeemViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
