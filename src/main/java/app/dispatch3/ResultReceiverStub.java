/*
 * Receives binder calls and forwards each result to a wrapped ResultReceiver. onTransact delegates
 * to handleTransaction. That method replies to interface queries with the descriptor, unpacks the
 * single call code, and passes other codes to the default Binder handling.
 */
package app.dispatch3;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.os.ResultReceiver;

public final class ResultReceiverStub extends Binder implements ResultReceiverInterface {

    public static final int DEFAULT_CODE = 0;

    public final ResultReceiver receiver;

    public ResultReceiverStub(ResultReceiver receiver) {
        this.receiver = receiver;
        // Registers this object under DESCRIPTOR, so a same-process queryLocalInterface returns it
        // directly instead of a proxy.
        attachInterface(this, DESCRIPTOR);
    }

    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String responseDescriptor = DESCRIPTOR;

        // Call codes must begin with the matching interface token; otherwise enforceInterface
        // throws SecurityException.
        if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
            data.enforceInterface(responseDescriptor);
        }

        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(responseDescriptor);
            return true;
        }

        // The only call carries a result code followed by an optional bundle.
        if (code == FIRST_CALL_TRANSACTION) {
            int resultCode = data.readInt();

            Bundle result;

            // A nonzero int means a parcelled Bundle follows; zero delivers a null bundle.
            if (data.readInt() != 0) {
                result = Bundle.CREATOR.createFromParcel(data);
            } else {
                result = null;
            }

            receiver.send(resultCode, result);
            return true;
        }

        return super.onTransact(code, data, reply, flags);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
        return handleTransaction(code, data, reply, flags);
    }
}
