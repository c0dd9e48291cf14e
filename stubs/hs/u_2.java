// Stand-in for a bundled parser's obfuscated tree builder hs.u_2: nodes are kept with the tag open when they came.
package hs;

import gs.m_2;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class u_2 {
    private final ArrayDeque<String> openTags = new ArrayDeque<>();
    private final List<m_2> nodes = new ArrayList<>();
    private final List<String> nodeTags = new ArrayList<>();

    public String getCurrentTag() {
        return openTags.peek();
    }

    public void d(m_2 node, String tag) {
        nodes.add(node);
        nodeTags.add(tag);
    }
}
