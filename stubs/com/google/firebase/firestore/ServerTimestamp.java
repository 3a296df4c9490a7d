// Stand-in for Firebase Firestore's @ServerTimestamp annotation (Firebase is not served).
// It marks the Date field that the in-memory FirebaseFirestore stand-in fills with the write time.
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface ServerTimestamp {
}
