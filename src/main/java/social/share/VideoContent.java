/*
 * Video share payload; callers set videoUri after constructing it.
 */
package social.share;

import android.net.Uri;

public final class VideoContent extends ShareContent {
    public Uri videoUri;

    public VideoContent(int i) {
        super(i);
    }
}
