package kotlin.jvm.internal;

/** Kotlin's Ref.DoubleRef (a double that lambdas share and change), its value as the field a. */
public final class u_2 {
    public double a;

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}
