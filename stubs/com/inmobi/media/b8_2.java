// Stand-in for InMobi's obfuscated b8_2: a value its SDK callbacks pass on.
package com.inmobi.media;

public class b8_2 {
}
