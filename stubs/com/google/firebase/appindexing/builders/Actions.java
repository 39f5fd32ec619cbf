// Stand-in for Firebase App Indexing's Actions builders.
package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Action;

public class Actions {
    /**
     * Ignores name and url; the real builder puts both into the Action.
     */
    public static Action newView(String name, String url) {
        return new Action();
    }
}
