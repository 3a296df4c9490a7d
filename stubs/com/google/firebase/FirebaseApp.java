// Stand-in for Firebase's FirebaseApp (Firebase is not served): the one app that the Firestore
// stand-in belongs to.
package com.google.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class FirebaseApp {
    private static final FirebaseApp instance = new FirebaseApp("[DEFAULT]", new FirebaseOptions());
    private static final List<FirebaseApp> named = new ArrayList<>();
    private final String name;
    private final FirebaseOptions options;

    private FirebaseApp(String name, FirebaseOptions options) {
        this.name = name;
        this.options = options;
    }

    /** The apps that initializeApp has set up, in order. */
    public static synchronized List<FirebaseApp> getApps(Context context) {
        return new ArrayList<>(named);
    }

    public static synchronized FirebaseApp initializeApp(Context context, FirebaseOptions options, String name) {
        for (FirebaseApp app : named) {
            if (app.name.equals(name)) {
                throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
            }
        }
        FirebaseApp app = new FirebaseApp(name, options);
        named.add(app);
        return app;
    }

    public String getName() {
        return name;
    }

    /**
     * Always gives a built-in default app that getApps never lists, unlike Firebase, whose
     * getInstance throws until a default app is initialized.
     */
    public static FirebaseApp getInstance() {
        return instance;
    }

    public FirebaseOptions getOptions() {
        return options;
    }
}
