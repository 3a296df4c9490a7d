package com.google.android.gms.common.api;

import android.os.Looper;

import com.google.android.gms.common.api.internal.StatusExceptionMapper;

/**
 * A Play services client's settings as the sync screen was compiled to name them: GoogleApi.Settings
 * with the status-exception mapper and the looper that results arrive on.
 */
public final class l_2 {
    public final GoogleApi.Settings settings;

    public l_2(StatusExceptionMapper mapper, Looper looper) {
        settings = new GoogleApi.Settings.Builder().setMapper(mapper).setLooper(looper).build();
    }
}
