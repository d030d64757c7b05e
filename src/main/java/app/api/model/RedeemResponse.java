package app.api.model;

import d.e.c.a.c_2;

import java.util.List;

/**
 * Same status, error and data envelope as the other responses. A field never set stays null.
 */
public class RedeemResponse {
    @c_2("status")
    public String status;
    @c_2("error")
    public String error;
    @c_2("data")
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

    public static class RedeemData {
        @c_2("token")
        public String token;

        /**
         * redeem is null, not empty, when never set, so check it before iterating.
         */
        @c_2("redeem")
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
            @c_2("id")
            public String id;

            @c_2("user_id")
            public String userId;

            @c_2("method")
            public String method;

            @c_2("detail")
            public String detail;

            /**
             * amount and createdDate are Strings. Parse them before any arithmetic or date
             * comparison, because dates compared as text sort correctly only when every value
             * shares one fixed-width format.
             */
            @c_2("amount")
            public String amount;

            /**
             * This is separate from the response-level status; each entry carries its own.
             */
            @c_2("status")
            public String status;

            @c_2("created_date")
            public String createdDate;

            @c_2("note")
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
