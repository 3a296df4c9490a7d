// Stand-in for the Google Mobile Ads SDK's AdError (the ads SDK is not served): why an ad could not be shown.
package adsdk;

public class ShowError {
    private final int code;
    private final String message;

    public ShowError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
