/*
 * A scoped binding table. Each environment has its own bindings map and an optional parent, and
 * lookup and define walk the parent chain from the innermost scope outward. root is the nearest
 * environment on the chain that was built with forceRoot or without a parent. nodes holds
 * MatchRule entries: countNodes sums them and adds the counts of a parent that has the same owner,
 * and remove cuts the list at the last occurrence of a rule.
 */
package ads.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class Environment {

    public final HashMap bindings;
    public final Environment root;
    public ArrayList nodes;
    public final HashSet removedNodes;
    public Dispatcher owner;
    public BridgeContext context;

    public final Environment parent;
    public Environment outer;
    public int count;

    public Environment() {
        this.nodes = new ArrayList();
        this.removedNodes = new HashSet();
        this.count = 0;
        this.bindings = new HashMap();
        this.parent = null;
        this.root = null;
    }

    /**
     * Takes owner and outer from the parent, or null for both when there is no parent.
     */
    public Environment(HashMap inherited, Environment parent, boolean forceRoot) {
        this(inherited, parent, parent != null ? parent.owner : null,
             parent != null ? parent.outer : null, forceRoot);
    }

    public Environment(HashMap inherited, Environment parent, Dispatcher owner,
                       Environment outer, boolean forceRoot) {
        this.nodes = new ArrayList();
        this.removedNodes = new HashSet();
        this.count = 0;
        // The inherited map is copied, so later puts here leave the caller's map untouched.
        if (inherited != null) {
            this.bindings = new HashMap(inherited);
        } else {
            this.bindings = new HashMap();
        }
        this.parent = parent;
        if (forceRoot || parent == null) {
            this.root = this;
        } else {
            this.root = parent.root;
        }
        this.owner = owner;
        this.outer = outer;
        if (outer != null) {
            // context comes from outer first, then from parent, and is null when neither exists.
            this.context = outer.context;
        } else if (parent != null) {
            this.context = parent.context;
        } else {
            this.context = null;
        }
    }

    public int countNodes() {
        int sum = 0;
        ArrayList nodes = this.nodes;
        int len = nodes.size();
        for (int i = 0; i < len; i++) {
            sum += ((MatchRule) nodes.get(i)).count(this);
        }
        Environment parent = this.parent;
        // Recursion stops at the first ancestor with a different owner; owners are compared by
        // reference.
        if (parent != null && parent.owner == this.owner) {
            sum += parent.countNodes();
        }
        return sum;
    }

    public Object lookup(String key) {
        Environment current = this;
        while (current != null) {
            // The first scope that holds the key wins, even if its value is null, so inner
            // bindings shadow outer ones.
            if (current.bindings.containsKey(KeyUtils.keyOf(key))) {
                return current.bindings.get(KeyUtils.keyOf(key));
            }
            current = current.parent;
        }
        // No scope holds the key, so a RuntimeException is thrown with a message built from the
        // key.
        StringBuilder sb = new StringBuilder();
        ArgUtils.appendTo("", "", key, sb);
        String stack = ArgUtils.finish(sb, "", "");
        throw new RuntimeException(stack);
    }

    public void define(Object value, String key) {
        Environment current = this;
        // Updates the nearest existing binding; only when no scope holds the key is a new binding
        // added to this environment.
        while (current != null) {
            HashMap bindings = current.bindings;
            if (bindings.containsKey(KeyUtils.keyOf(key))) {
                bindings.put(KeyUtils.keyOf(key), value);
                return;
            }
            current = current.parent;
        }
        this.bindings.put(KeyUtils.keyOf(key), value);
    }

    public void remove(MatchRule rule) {
        this.removedNodes.remove(rule);
        ArrayList nodes = this.nodes;
        int idx = nodes.lastIndexOf(rule);
        if (idx < 0) return;
        // Drops the rule and everything after it: nodes [a, b, c] with b removed leave [a]. A new
        // list replaces the old one instead of changing it in place.
        this.nodes = new ArrayList(nodes.subList(0, idx));
    }
}
