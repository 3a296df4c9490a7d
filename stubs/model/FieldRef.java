// Stand-in for Cloud Firestore's FieldPath (Firebase is not served): a top-level field's name.
package model;

public final class FieldRef {
    public final String name;

    public FieldRef(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FieldRef && ((FieldRef) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
