// Stand-in for InMobi's obfuscated c1: a value its SDK callbacks pass on.
package com.inmobi.media;

public class c1 {
}
