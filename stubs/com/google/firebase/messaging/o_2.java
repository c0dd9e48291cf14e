// Stand-in for Firebase Messaging's obfuscated o_2: the messaging client; a token needs the server, which is not reachable here.
package com.google.firebase.messaging;

import java.io.IOException;

public class o_2 {
    public String h() throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}
