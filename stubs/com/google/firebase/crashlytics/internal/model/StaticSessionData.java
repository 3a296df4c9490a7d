// Stand-in for Crashlytics' StaticSessionData (Crashlytics is not served): the app, OS and device facts that a
// crash session is opened with, handed on as they are.
package com.google.firebase.crashlytics.internal.model;

public final class StaticSessionData {
}
