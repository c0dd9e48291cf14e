// Stand-in for the Facebook SDK's obfuscated GraphResponse: the answer to a request; nothing is requested here.
package com.facebook;

public class b0_2 {
}
