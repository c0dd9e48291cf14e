// Stand-in for Firebase Messaging's obfuscated h_2: handles a message intent; no messages arrive here.
package com.google.firebase.messaging;

import android.content.Intent;

public class h_2 {
    public void a(Intent intent) {
    }
}
