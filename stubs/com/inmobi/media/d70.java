// Stand-in for InMobi's obfuscated d70: a value printed by name.
package com.inmobi.media;

public class d70 {
    private final String name;

    public d70(String name) {
        this.name = name;
    }

    public Boolean last;

    public static kotlin.Unit a(d70 owner, Boolean value) {
        owner.last = value;
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return name;
    }
}
