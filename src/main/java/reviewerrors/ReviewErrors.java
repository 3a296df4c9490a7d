package reviewerrors;

import com.google.android.play.core.review.model.ReviewErrorCode;

import java.util.HashMap;

/**
 * Play in-app review's error texts: a description and the anchor of the ReviewErrorCode reference
 * page for each code.
 */
public final class ReviewErrors {
    public static final HashMap<Integer, String> descriptions = new HashMap<>();
    public static final HashMap<Integer, String> anchors = new HashMap<>();

    static {
        put(ReviewErrorCode.PLAY_STORE_NOT_FOUND, "The Play Store app is either not installed or not the official version.", "PLAY_STORE_NOT_FOUND");
        put(ReviewErrorCode.INVALID_REQUEST, "The request is invalid.", "INVALID_REQUEST");
        put(ReviewErrorCode.INTERNAL_ERROR, "An unknown error occurred.", "INTERNAL_ERROR");
    }

    private static void put(int code, String description, String anchor) {
        descriptions.put(code, description);
        anchors.put(code, anchor);
    }
}
