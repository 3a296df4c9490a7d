package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

/** Play in-app review helper: the review manager over one review service (a). */
public final class b_2 implements ReviewManager {
    public final d_2 a;

    public b_2(d_2 service) {
        this.a = service;
    }

    @Override
    public Task<ReviewInfo> requestReviewFlow() {
        return a.manager.requestReviewFlow();
    }

    @Override
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return a.manager.launchReviewFlow(activity, reviewInfo);
    }
}
