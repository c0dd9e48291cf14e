// Stand-in for Firebase Sessions FirebaseSessionsRegistrar: its component factories make an inert
// sessions component that reports nothing.
package com.google.firebase.sessions;

public final class FirebaseSessionsRegistrar {
    public static Object a(Object container) {
        return new FirebaseSessionsRegistrar();
    }

    public static Object b(Object container) {
        return new FirebaseSessionsRegistrar();
    }
}
