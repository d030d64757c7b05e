// Stand-in for the Facebook Audience Network SDK: the error a failed request reports.
package com.facebook.ads;

/**
 * Offers no shared errors such as the SDK's AdError.NO_FILL.
 */
public class AdError {

    private final int mErrorCode;
    private final String mErrorMessage;

    public AdError(int errorCode, String errorMessage) {
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }
}
