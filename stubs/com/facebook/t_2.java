// Stand-in for the Facebook SDK's obfuscated GraphRequest.Callback: takes a request's response.
package com.facebook;

public interface t_2 {
    void a(b0_2 response);
}
