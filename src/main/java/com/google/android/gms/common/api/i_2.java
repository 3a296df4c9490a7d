package com.google.android.gms.common.api;

/**
 * A Play services API as the sync screen was compiled to name it (its Api): the API's name, which
 * the sign-in client is built for.
 */
public final class i_2 {
    public final String name;

    public i_2(String name) {
        this.name = name;
    }
}
