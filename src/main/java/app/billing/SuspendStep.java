/*
 * A continuation tied to one BillingUtils, whose resumption re-enters that owner's queryPurchases.
 */
package app.billing;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStep extends ContinuationImpl {

    public BillingUtils L$0;


    public Object L$1;
    public Object L$2;
    public Object result;


    public int label;
    public final BillingUtils owner;

    public SuspendStep(BillingUtils owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Keeps the resumed value, sets label's sign bit, then passes this object as the
        // continuation, with null for the other arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.queryPurchases(null, null, this);
    }
}
