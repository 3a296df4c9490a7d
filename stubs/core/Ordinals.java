// Stand-in for an R8 helper of Cloud Firestore's (Firebase is not served): whether an enum value is the
// one at the given position.
package core;

public final class Ordinals {
    private Ordinals() {
    }

    public static boolean matches(Object value, int ordinal) {
        return value instanceof Enum && ((Enum<?>) value).ordinal() == ordinal;
    }
}
