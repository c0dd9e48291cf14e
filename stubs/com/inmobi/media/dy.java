// Stand-in for InMobi's obfuscated dy: a value its SDK callbacks pass on.
package com.inmobi.media;

public class dy {
}
