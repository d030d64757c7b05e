/*
 * Describes a ranking reply for Gson: status and error strings at the top and a data object with a
 * token and two lists of entries, one under this_month and one under last_month. Gson builds each
 * list element from the JSON object at that position and keeps the array order. The getters hand
 * back the stored lists themselves, not copies, so changing a returned list changes this object.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RankingResponse {
    @SerializedName("status")
    public String status;
    @SerializedName("error")
    public String error;
    @SerializedName("data")
    public RankingData data;

    public void setError(String error) {
        this.error = error;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public RankingData getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public void setData(RankingData data) {
        this.data = data;
    }

    /**
     * A missing this_month or last_month key leaves that list null, while an empty JSON array
     * gives an empty list, so callers must handle both cases before iterating.
     */
    public static class RankingData {
        @SerializedName("token")
        public String token;

        /**
         * Each array element must be a JSON object; Gson maps its keys onto a new ThisMonthEntry.
         */
        @SerializedName("this_month")
        public List<ThisMonthEntry> thisMonth;

        @SerializedName("last_month")
        public List<LastMonthEntry> lastMonth;

        public void setToken(String token) {
            this.token = token;
        }

        public List<ThisMonthEntry> getThisMonth() {
            return thisMonth;
        }

        public String getToken() {
            return token;
        }

        public List<LastMonthEntry> getLastMonth() {
            return lastMonth;
        }

        public void setThisMonth(List<ThisMonthEntry> thisMonth) {
            this.thisMonth = thisMonth;
        }

        public void setLastMonth(List<LastMonthEntry> lastMonth) {
            this.lastMonth = lastMonth;
        }

        /**
         * Same fields and keys as ThisMonthEntry but a separate type, so the two lists cannot be
         * mixed without conversion, and a change to one class does not carry over to the other.
         */
        public static class LastMonthEntry {
            @SerializedName("id")
            public String id;

            @SerializedName("udid")
            public String udid;

            @SerializedName("name")
            public String name;

            /**
             * referrals, prize and rank are all Strings, so ordering by them as numbers needs
             * parsing first; compared as text, "10" sorts before "9".
             */
            @SerializedName("referrals")
            public String referrals;

            @SerializedName("prize")
            public String prize;

            @SerializedName("rank")
            public String rank;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPrize() {
                return prize;
            }

            public String getRank() {
                return rank;
            }

            public String getReferrals() {
                return referrals;
            }

            public String getUdid() {
                return udid;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrize(String prize) {
                this.prize = prize;
            }

            public void setRank(String rank) {
                this.rank = rank;
            }

            public void setReferrals(String referrals) {
                this.referrals = referrals;
            }

            public void setUdid(String udid) {
                this.udid = udid;
            }
        }

        /**
         * Every field is a String and is null when its key is absent from that array element.
         */
        public static class ThisMonthEntry {
            @SerializedName("id")
            public String id;

            @SerializedName("udid")
            public String udid;

            @SerializedName("name")
            public String name;

            @SerializedName("referrals")
            public String referrals;

            @SerializedName("prize")
            public String prize;

            @SerializedName("rank")
            public String rank;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPrize() {
                return prize;
            }

            public String getRank() {
                return rank;
            }

            public String getReferrals() {
                return referrals;
            }

            public String getUdid() {
                return udid;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrize(String prize) {
                this.prize = prize;
            }

            public void setRank(String rank) {
                this.rank = rank;
            }

            public void setReferrals(String referrals) {
                this.referrals = referrals;
            }

            public void setUdid(String udid) {
                this.udid = udid;
            }
        }
    }
}
