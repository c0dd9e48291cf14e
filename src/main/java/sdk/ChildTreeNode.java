/*
 * Walks a fragment manager's fragments depth first and looks each fragment's Lifecycle up in the
 * map held by retriever.primary. Every getDescendants call gathers the RequestManagers it finds
 * into a new set.
 */
package sdk;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import app.config2.KeysetMultiHandler;

/** The request managers kept for the child fragments of one fragment manager, at any depth. */
public final class ChildTreeNode implements RequestManagerTreeNode {
    public final KeysetMultiHandler retriever;
    public final FragmentManager fragmentManager;
    public final boolean includeSelf;

    public ChildTreeNode(KeysetMultiHandler retriever, FragmentManager fragmentManager, boolean includeSelf) {
        this.retriever = retriever;
        this.fragmentManager = fragmentManager;
        this.includeSelf = includeSelf;
    }

    @Override
    public Set<RequestManager> getDescendants() {
        Set<RequestManager> result = new HashSet<>();
        collect(fragmentManager, result);
        return result;
    }

    private void collect(FragmentManager manager, Set<RequestManager> result) {
        // Anything but a Map fails here with ClassCastException, and values that are not
        // RequestManagers fail at the cast below.
        Map<?, ?> managers = (Map<?, ?>) retriever.primary;
        for (Fragment child : manager.getFragments()) {
            Object found = managers.get(child.getLifecycle());
            if (found != null) {
                // The HashSet keeps a manager shared by several fragments only once.
                result.add((RequestManager) found);
            }
            // Recursion reaches every depth and ends at fragments whose child manager lists no
            // fragments.
            collect(child.getChildFragmentManager(), result);
        }
    }
}
