/*
 * Carries an IResultReceiver binder across a Parcel so the receiving side can send an int code and
 * a Bundle back. Writing to a parcel creates a local ResultStub if none exists; the stub's send
 * forwards to deliverResult. Reading from a parcel wraps the incoming binder, either as the
 * in-process object or as a proxy. sendResult then calls whichever receiver is held.
 */
package app.ipc;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.support.v4.os.IResultReceiver;

import androidx.annotation.RestrictTo;

@SuppressLint("BanParcelableUsage")
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class ResultParcel implements Parcelable {
    public static final Creator<ResultParcel> CREATOR;
    public IResultReceiver receiver;

    public class ResultStub extends IResultReceiver.Stub {
        @Override
        public void send(int i, Bundle bundle) {
            ResultParcel.this.deliverResult(i, bundle);
        }
    }

    /**
     * Empty here, so results reaching ResultStub are dropped unless a subclass overrides this
     * method.
     */
    public void deliverResult(int i, Bundle bundle) {
    }

    public ResultParcel(Parcel parcel) {
        IBinder binder = parcel.readStrongBinder();
        IResultReceiver wrapped;
        if (binder == null) {
            wrapped = null;
        } else {
            // Use the local object when the binder lives in this process, else talk to it through a proxy.
            IInterface local = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            wrapped = local != null && local instanceof IResultReceiver ? (IResultReceiver) local : IResultReceiver.Stub.asInterface(binder);
        }
        this.receiver = wrapped;
    }

    /**
     * With no receiver (a null binder was read) nothing is sent. A RemoteException from the remote
     * side is swallowed, so the caller gets no sign that delivery failed.
     */
    public void sendResult(int i, Bundle bundle) {
        IResultReceiver receiver = this.receiver;
        if (receiver != null) {
            try {
                receiver.send(i, bundle);
            } catch (RemoteException unused) {
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The lock makes concurrent writes share one stub rather than each create its own. An
        // instance built from a parcel already holds a receiver, so writing it passes that same
        // binder on instead of a new stub.
        synchronized (this) {
            if (this.receiver == null) {
                this.receiver = new ResultStub();
            }
            parcel.writeStrongBinder(this.receiver.asBinder());
        }
    }

    static {
        CREATOR = new Creator<ResultParcel>() {
            @Override
            public ResultParcel createFromParcel(Parcel parcel) {
                return new ResultParcel(parcel);
            }

            @Override
            public ResultParcel[] newArray(int i) {
                return new ResultParcel[i];
            }
        };
    }
}
