// Stand-in for Firebase's FirebaseOptions (Firebase is not served): the ids an app is set up with.
// The in-memory Firestore stand-in's default app has no database URL, so it gives none.
package com.google.firebase;

public final class FirebaseOptions {
    private String applicationId;
    private String apiKey;
    private String databaseUrl;

    public String getApplicationId() {
        return applicationId;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getDatabaseUrl() {
        return databaseUrl;
    }

    public static final class Builder {
        private final FirebaseOptions options = new FirebaseOptions();

        public Builder setApplicationId(String applicationId) {
            options.applicationId = applicationId;
            return this;
        }

        public Builder setApiKey(String apiKey) {
            options.apiKey = apiKey;
            return this;
        }

        public Builder setDatabaseUrl(String databaseUrl) {
            options.databaseUrl = databaseUrl;
            return this;
        }

        public FirebaseOptions build() {
            return options;
        }
    }
}
