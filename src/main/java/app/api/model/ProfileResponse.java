/*
 * Describes the JSON shape of a profile reply for Gson: a top-level status and error string plus a
 * data object holding a token, user fields and a settings block. Gson fills the public fields from
 * the key named in each @SerializedName, so JSON keys map onto the fields whatever the Java names
 * are, and the getters and setters only read and write those same fields. Settings nest an offer
 * object and an update object. A reader therefore walks response, data, settings, then offer or
 * update, and any level is null when its key is missing from the reply.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * A reply without a data key leaves getData() null, so code that reaches into settings, offer or
 * update needs a null check at each level before dereferencing.
 */
public class ProfileResponse {
    @SerializedName("status")
    public String status;
    @SerializedName("error")
    public String error;
    /**
     * Holds the whole nested payload; Gson builds it, and the objects below it, only if the reply
     * has a data key.
     */
    @SerializedName("data")
    public ProfileData data;

    public void setError(String error) {
        this.error = error;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public ProfileData getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public void setData(ProfileData data) {
        this.data = data;
    }

    /**
     * Static nested, so instances exist without an enclosing ProfileResponse and Gson can create
     * them through the implicit no-argument constructor.
     */
    public static class ProfileData {

        /**
         * A token key inside data is separate from anything at the top level; it is null when the
         * reply omits it.
         */
        @SerializedName("token")
        public String token;

        /**
         * The is_signup key is read into a String, so a JSON number or boolean here arrives as its
         * text form, for example true becomes "true".
         */
        @SerializedName("is_signup")
        public String signup;

        @SerializedName("id")
        public String id;

        @SerializedName("settings")
        public ProfileSettings settings;

        @SerializedName("name")
        public String name;

        /**
         * Kept as a String, so any arithmetic needs parsing first; a numeric JSON value such as
         * 12.5 arrives as the text "12.5".
         */
        @SerializedName("balance")
        public String balance;

        public String getBalance() {
            return balance;
        }

        public String getId() {
            return id;
        }

        public String getSignup() {
            return signup;
        }

        public String getName() {
            return name;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getToken() {
            return token;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSignup(String signup) {
            this.signup = signup;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ProfileSettings getSettings() {
            return settings;
        }

        public void setSettings(ProfileSettings settings) {
            this.settings = settings;
        }

        /**
         * The int fields default to 0 when their keys are absent, so a 0 cannot be told apart from
         * a missing value; the String and object fields default to null instead.
         */
        public static class ProfileSettings {
            @SerializedName("bonus")
            public String bonus;

            public void setOffer(OfferInfo offer) {
                this.offer = offer;
            }

            /**
             * Gson reads this as an int: a quoted numeric string such as "5" still becomes 5,
             * while a non-numeric value or one beyond the int range makes the whole parse fail,
             * not just this field.
             */
            @SerializedName("daily_bonus")
            public int dailyBonus;

            @SerializedName("share_msg")
            public String shareMsg;

            /**
             * Each of the four int amounts has its own _msg text field below; they are separate
             * keys, so an amount can be present while its message is null, or the reverse.
             */
            @SerializedName("f_i_extra")
            public int fixedInterstitialExtra;

            @SerializedName("b_i_extra")
            public int boostInterstitialExtra;

            @SerializedName("f_extra")
            public int fixedExtra;

            @SerializedName("b_extra")
            public int boostExtra;

            @SerializedName("redeem")
            public String redeem;

            @SerializedName("f_extra_msg")
            public String fixedExtraMessage;

            @SerializedName("b_extra_msg")
            public String boostExtraMessage;

            @SerializedName("f_i_extra_msg")
            public String fixedInterstitialExtraMessage;

            @SerializedName("b_i_extra_msg")
            public String boostInterstitialExtraMessage;

            /**
             * Null unless the settings object carries an update key; getUpdate() returns this
             * reference without checking.
             */
            @SerializedName("update")
            public UpdateInfo update;

            @SerializedName("offer")
            public OfferInfo offer;

            /**
             * Another int field, so the same rules apply as for dailyBonus: missing gives 0, and a
             * value that cannot be read as an int fails the parse.
             */
            @SerializedName("wallet")
            public int wallet;

            public int getBoostInterstitialExtra() {
                return boostInterstitialExtra;
            }

            public void setDailyBonus(int dailyBonus) {
                this.dailyBonus = dailyBonus;
            }

            public void setFixedExtra(int fixedExtra) {
                this.fixedExtra = fixedExtra;
            }

            public String getBonus() {
                return bonus;
            }

            public int getDailyBonus() {
                return dailyBonus;
            }

            public void setShareMsg(String shareMsg) {
                this.shareMsg = shareMsg;
            }

            public int getFixedInterstitialExtra() {
                return fixedInterstitialExtra;
            }

            public String getFixedExtraMessage() {
                return fixedExtraMessage;
            }

            public String getFixedInterstitialExtraMessage() {
                return fixedInterstitialExtraMessage;
            }

            public OfferInfo getOffer() {
                return offer;
            }

            public String getRedeem() {
                return redeem;
            }

            public String getShareMsg() {
                return shareMsg;
            }

            public UpdateInfo getUpdate() {
                return update;
            }

            public int getWallet() {
                return wallet;
            }

            public int getBoostExtra() {
                return boostExtra;
            }

            public void setBoostInterstitialExtra(int boostInterstitialExtra) {
                this.boostInterstitialExtra = boostInterstitialExtra;
            }

            public void setBonus(String bonus) {
                this.bonus = bonus;
            }

            public void setFixedExtraMessage(String fixedExtraMessage) {
                this.fixedExtraMessage = fixedExtraMessage;
            }

            public void setFixedInterstitialExtra(int fixedInterstitialExtra) {
                this.fixedInterstitialExtra = fixedInterstitialExtra;
            }

            public void setRedeem(String redeem) {
                this.redeem = redeem;
            }

            public int getFixedExtra() {
                return fixedExtra;
            }

            public void setBoostExtra(int boostExtra) {
                this.boostExtra = boostExtra;
            }

            public void setBoostInterstitialExtraMessage(String boostInterstitialExtraMessage) {
                this.boostInterstitialExtraMessage = boostInterstitialExtraMessage;
            }

            public String getBoostExtraMessage() {
                return boostExtraMessage;
            }

            public String getBoostInterstitialExtraMessage() {
                return boostInterstitialExtraMessage;
            }

            public void setFixedInterstitialExtraMessage(String fixedInterstitialExtraMessage) {
                this.fixedInterstitialExtraMessage = fixedInterstitialExtraMessage;
            }

            public void setWallet(int wallet) {
                this.wallet = wallet;
            }

            public void setUpdate(UpdateInfo update) {
                this.update = update;
            }

            public void setBoostExtraMessage(String boostExtraMessage) {
                this.boostExtraMessage = boostExtraMessage;
            }

            /**
             * Only amount is numeric here; rank, id, flag and the other fields stay as the raw
             * strings from the reply.
             */
            public static class OfferInfo {

                @SerializedName("rank")
                public String rank;

                @SerializedName("title")
                public String title;

                @SerializedName("icon")
                public String icon;

                @SerializedName("description")
                public String description;

                /**
                 * Defaults to 0 when the offer object has no amount key.
                 */
                @SerializedName("amount")
                public int amount;

                @SerializedName("flag")
                public String flag;

                @SerializedName("id")
                public String id;

                @SerializedName("package")
                public String _package;

                @SerializedName("link")
                public String link;

                public void setDescription(String description) {
                    this.description = description;
                }

                public String getDescription() {
                    return description;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getId() {
                    return id;
                }

                public String getLink() {
                    return link;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getTitle() {
                    return title;
                }

                public String getPackage() {
                    return _package;
                }

                public int getAmount() {
                    return amount;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }

                public String getFlag() {
                    return flag;
                }

                public String getIcon() {
                    return icon;
                }

                public void setLink(String link) {
                    this.link = link;
                }

                public void setRank(String rank) {
                    this.rank = rank;
                }

                public String getRank() {
                    return rank;
                }

                public void setPackage(String _package) {
                    this._package = _package;
                }

                public void setAmount(int amount) {
                    this.amount = amount;
                }
            }

            /**
             * version is the only numeric field here and defaults to 0 when absent; link, message
             * and skip come back as the unparsed strings from the reply.
             */
            public static class UpdateInfo {
                @SerializedName("link")
                public String link;

                @SerializedName("version")
                public int version;

                @SerializedName("message")
                public String message;

                @SerializedName("skip")
                public String skip;

                public void setVersion(int version) {
                    this.version = version;
                }

                public String getMessage() {
                    return message;
                }

                public String getSkip() {
                    return skip;
                }

                public int getVersion() {
                    return version;
                }

                public String getLink() {
                    return link;
                }

                public void setMessage(String message) {
                    this.message = message;
                }

                public void setSkip(String skip) {
                    this.skip = skip;
                }

                public void setLink(String link) {
                    this.link = link;
                }
            }
        }
    }
}
