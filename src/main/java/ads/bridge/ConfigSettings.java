/*
 * Mutable settings whose equality covers all eleven fields, so equal settings can share one cache
 * key.
 */
package ads.bridge;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Limits of a field scan: how deep it goes, from which depth it matches, follows weak references,
 * collections, maps and arrays or adds superclass fields, which types it descends into, and the
 * class it runs on. Settings that are equal share one cached path.
 */
public final class ConfigSettings {
    /**
     * No depth limit until a caller sets one.
     */
    public int maxDepth = Integer.MAX_VALUE;
    public int minMatchDepth;
    public int minWeakRefDepth;
    public int minCollectionDepth;
    public int minMapDepth;
    public int minArrayDepth;
    public int superclassDepthThreshold;
    public int superclassLevels;
    public boolean markVisitedContainers;
    /**
     * Compared as a list, so order counts: [A, B] and [B, A] give different keys.
     */
    public List scanTypes = new ArrayList();
    public Class<?> targetClass;

    /**
     * Every field takes part, as it does in hashCode. Changing a field after the object has keyed
     * a map changes its hash, and the cached entry can no longer be found.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ConfigSettings)) return false;
        ConfigSettings other = (ConfigSettings) o;
        return maxDepth == other.maxDepth && minMatchDepth == other.minMatchDepth
                && minWeakRefDepth == other.minWeakRefDepth && minCollectionDepth == other.minCollectionDepth
                && minMapDepth == other.minMapDepth && minArrayDepth == other.minArrayDepth
                && superclassDepthThreshold == other.superclassDepthThreshold
                && superclassLevels == other.superclassLevels
                && markVisitedContainers == other.markVisitedContainers
                && Objects.equals(scanTypes, other.scanTypes) && Objects.equals(targetClass, other.targetClass);
    }

    @Override
    public int hashCode() {
        // Equal settings always give equal hashes, because this hashes the same fields that equals
        // checks.
        return Objects.hash(maxDepth, minMatchDepth, minWeakRefDepth, minCollectionDepth, minMapDepth,
                minArrayDepth, superclassDepthThreshold, superclassLevels, markVisitedContainers, scanTypes,
                targetClass);
    }
}
