// Stand-in for Cloud Firestore's FirestoreClient (Firebase is not served): the client a user change is
// handed to; the app's Firestore stand-in does its work.
package client;

public class DataClient {
}
