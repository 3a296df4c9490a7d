package com.google.android.play.core.review;

import android.content.Context;
import android.content.pm.PackageManager;

import com.android.billingclient.api.l_2;

import playservice.ServiceConnectionManager;

/**
 * Play in-app review helper: the review service of one app, as the rating prompt was compiled to
 * name it. It has a connection (a) only where the Play Store app is installed; its requests go
 * through the library's own ReviewManager.
 */
public final class d_2 {
    /** The review service's log, tagged "ReviewService". */
    public static final l_2 c = new l_2(0);

    static {
        c.a = "ReviewService";
    }

    /** The connection to the Play Store's review service; null when there is no Play Store. */
    public final ServiceConnectionManager a;
    /** The package whose review is asked for. */
    public final String b;
    public final ReviewManager manager;

    public d_2(Context context) {
        b = context.getPackageName();
        manager = ReviewManagerFactory.create(context);
        a = hasPlayStore(context) ? new ServiceConnectionManager(c) : null;
    }

    private static boolean hasPlayStore(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
