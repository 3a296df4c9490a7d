// Stand-in for Firebase Firestore's @Exclude annotation (Firebase is not served).
// It marks a getter that the object mapping leaves out; the in-memory FirebaseFirestore stand-in maps fields alone.
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Exclude {
}
