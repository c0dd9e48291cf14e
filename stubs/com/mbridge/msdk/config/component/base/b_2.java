// Stand-in for Mintegral's obfuscated base b_2: a component's shared state.
package com.mbridge.msdk.config.component.base;

public class b_2 {
}
