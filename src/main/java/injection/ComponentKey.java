/*
 * An immutable key pairing a type with a qualifier class. Two keys are equal only when both
 * classes match. `of` uses `QualifierMarker` as the plain no-qualifier default, and `toString`
 * leaves that marker out.
 */
package injection;

public final class ComponentKey {
  public final Class qualifier;

  public final Class type;

  public ComponentKey(Class qualifier, Class type) {
    this.qualifier = qualifier;
    this.type = type;
  }

  public static ComponentKey of(Class val) {
    return new ComponentKey(QualifierMarker.class, val);
  }

  @Override
  public boolean equals(Object o) {
    if (this != o) {
        if (o != null) {
            Class kClazz = o.getClass();
            if (ComponentKey.class == kClazz) {
              ComponentKey _k = (ComponentKey)o;
              // Compares `type` first and then `qualifier`; both fields must be non-null, since
              // `equals` is called on them.
              return !type.equals(_k.type) ? false : qualifier.equals(_k.qualifier);
            }
        }
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: a type hash of 2 and a qualifier hash of 5 give 31 × 2 + 5 = 67.
    int typeHash = 31 * type.hashCode();
    return typeHash + qualifier.hashCode();
  }

  @Override
  public String toString() {
    // Identity comparison against the marker class, so only keys built with that exact marker
    // print as the bare type name.
    if (qualifier == QualifierMarker.class) {
        return type.getName();
    }
    return "@" + qualifier.getName() + " " + type.getName();
  }
}
