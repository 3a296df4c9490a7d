/*
 * Base for share payloads; each instance gets its own empty extras Bundle, whatever int its
 * constructor receives.
 */
package social.share;

import android.os.Bundle;

public abstract class ShareContent {
    public final Bundle extras;

    public ShareContent(int i) {
        if (i != 1) {
            this.extras = new Bundle();
            return;
        }
        this.extras = new Bundle();
    }
}
