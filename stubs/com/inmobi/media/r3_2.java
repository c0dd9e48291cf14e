// Stand-in for InMobi's obfuscated r3_2: an ad type, printed by name.
package com.inmobi.media;

public class r3_2 {
    private final String name;

    public r3_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
