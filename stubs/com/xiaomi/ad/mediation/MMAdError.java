// Stand-in for the Xiaomi mediation ad SDK's error; the SDK can't be had here.
package com.xiaomi.ad.mediation;

public class MMAdError {
    private final int mErrorCode;
    private final String mErrorMessage;

    public MMAdError(int errorCode, String errorMessage) {
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "MMAdError{errorCode=" + mErrorCode + ", errorMessage=" + mErrorMessage + "}";
    }
}
