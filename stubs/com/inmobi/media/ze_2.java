// Stand-in for InMobi's obfuscated ze_2: a value its SDK callbacks pass on.
package com.inmobi.media;

public class ze_2 {
}
