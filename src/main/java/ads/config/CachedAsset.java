/*
 * Immutable value pairing a cache-hit flag with a size in bytes, compared and hashed by both
 * fields.
 */
package ads.config;

public final class CachedAsset {
  public final boolean fromCache;

  public final long sizeBytes;

  public CachedAsset(boolean fromCache, long sizeBytes) {
    this.fromCache = fromCache;
    this.sizeBytes = sizeBytes;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof CachedAsset)) return false;
    CachedAsset rhs = (CachedAsset) other;
    if (this.fromCache != rhs.fromCache) return false;
    return this.sizeBytes == rhs.sizeBytes;
  }

  @Override
  public final int hashCode() {
    int result = 0;
    // Uses the same 1231 and 1237 as Boolean.hashCode and folds the long as Long.hashCode does;
    // fromCache true with size 0 gives 31 * 1231 = 38161.
    result = 31 * result + (this.fromCache ? 1231 : 1237);
    long size = this.sizeBytes;
    result = 31 * result + (int) (size ^ (size >>> 32));
    return result;
  }

  @Override
  public final String toString() {
    return "CachedAsset(fromCache=" + this.fromCache + ", sizeBytes=" + this.sizeBytes + ")";
  }

}
