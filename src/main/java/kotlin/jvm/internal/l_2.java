package kotlin.jvm.internal;

/** Kotlin's Lambda base class (a function object of the given arity), under the name that compiled lambdas extend. */
public abstract class l_2 extends Lambda<Object> {
    public l_2(int arity) {
        super(arity);
    }
}
