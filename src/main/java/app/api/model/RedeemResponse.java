/*
 * Describes a redeem reply for Gson: status and error strings and a data object holding a token
 * and a list of redeem entries. Each entry is filled from the matching JSON keys, and the getters
 * return the stored objects directly rather than copies.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RedeemResponse {
    @SerializedName("status")
    public String status;
    @SerializedName("error")
    public String error;
    @SerializedName("data")
    public RedeemData data;

    public void setError(String error) {
        this.error = error;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public RedeemData getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public void setData(RedeemData data) {
        this.data = data;
    }

    /**
     * A missing redeem key leaves the list null rather than empty, so iteration needs a null
     * check.
     */
    public static class RedeemData {
        @SerializedName("token")
        public String token;

        @SerializedName("redeem")
        public List<RedeemEntry> redeem;

        public void setToken(String token) {
            this.token = token;
        }

        public String getToken() {
            return token;
        }

        public List<RedeemEntry> getRedeem() {
            return redeem;
        }

        public void setRedeem(List<RedeemEntry> redeem) {
            this.redeem = redeem;
        }

        public static class RedeemEntry {
            @SerializedName("id")
            public String id;

            @SerializedName("user_id")
            public String userId;

            @SerializedName("method")
            public String method;

            @SerializedName("detail")
            public String detail;

            /**
             * amount is a String, so a value like 100 arrives as "100" and must be parsed before
             * any sum; created_date is likewise left as unparsed text.
             */
            @SerializedName("amount")
            public String amount;

            /**
             * This per-entry status is distinct from the top-level RedeemResponse status; the two
             * come from different levels of the JSON.
             */
            @SerializedName("status")
            public String status;

            @SerializedName("created_date")
            public String createdDate;

            @SerializedName("note")
            public String note;

            public String getAmount() {
                return amount;
            }

            public String getCreatedDate() {
                return createdDate;
            }

            public String getDetail() {
                return detail;
            }

            public String getId() {
                return id;
            }

            public String getMethod() {
                return method;
            }

            public String getNote() {
                return note;
            }

            public String getStatus() {
                return status;
            }

            public String getUserId() {
                return userId;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setCreatedDate(String createdDate) {
                this.createdDate = createdDate;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMethod(String method) {
                this.method = method;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }
}
