// Stand-in for Firebase App Indexing's FirebaseUserActions: accepts the calls and indexes nothing.
package com.google.firebase.appindexing;

public class FirebaseUserActions {
    private static final FirebaseUserActions INSTANCE = new FirebaseUserActions();

    public static FirebaseUserActions getInstance() {
        return INSTANCE;
    }

    /**
     * Returns nothing here; the real start and end return a Task.
     */
    public void start(Action action) {
    }

    public void end(Action action) {
    }
}
