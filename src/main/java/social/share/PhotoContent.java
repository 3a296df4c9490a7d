/*
 * Share payload for a photo, held as a Bitmap or Uri, with a caption and a user-generated flag;
 * all are mutable fields set after construction.
 */
package social.share;

import android.graphics.Bitmap;
import android.net.Uri;

public final class PhotoContent extends ShareContent {
    public Bitmap bitmap;
    public String caption;
    public boolean isUserGenerated;
    public Uri uri;

    public PhotoContent(int i) {
        super(i);
    }
}
