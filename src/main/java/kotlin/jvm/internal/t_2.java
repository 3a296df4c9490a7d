package kotlin.jvm.internal;

/** Kotlin's Ref.BooleanRef (a boolean that lambdas share and change), its value as the field a. */
public final class t_2 {
    public boolean a;

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}
