// Stand-in for InMobi's obfuscated d70: a value printed by name.
package com.inmobi.media;

public class d70 {
    private final String name;

    public d70(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
