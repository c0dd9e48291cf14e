// Stand-in for the Facebook SDK's obfuscated GraphRequestBatch: the batch's completion callbacks (e).
package com.facebook;

import java.util.ArrayList;
import java.util.List;

public class a0_2 {
    public final List<Object> e = new ArrayList<>();
}
