/*
 * Writes a ResultParcel into a Parcel, reads a copy back through CREATOR and checks that the
 * copy's sendResult reaches the original's deliverResult, while one built from a null binder has
 * no receiver and delivers nothing, not even to itself.
 */
package app.ipc;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A ResultParcel read back from a Parcel delivers to the original; one without a receiver does nothing. */
@RunWith(RobolectricTestRunner.class)
public class ResultParcelTest {
    /**
     * Records the last delivery; code stays -1 until one arrives.
     */
    static class Rec extends ResultParcel {
        int code = -1;
        Bundle data;

        Rec(Parcel p) {
            super(p);
        }

        @Override
        public void deliverResult(int i, Bundle bundle) {
            code = i;
            data = bundle;
        }
    }

    private static Parcel noBinder() {
        Parcel p = Parcel.obtain();
        p.writeStrongBinder(null);
        // Rewinds so the constructor reads the null binder from the start.
        p.setDataPosition(0);
        return p;
    }

    @Test
    public void resultGoesBackToOriginalOnlyWithReceiver() {
        Rec original = new Rec(noBinder());
        Parcel p = Parcel.obtain();
        original.writeToParcel(p, 0);
        p.setDataPosition(0);
        Bundle b = new Bundle();
        ResultParcel.CREATOR.createFromParcel(p).sendResult(7, b);
        assertEquals(7, original.code);
        assertSame(b, original.data);

        Rec none = new Rec(noBinder());
        assertNull(none.receiver);
        none.sendResult(3, b);
        ResultParcel.CREATOR.createFromParcel(noBinder()).sendResult(3, b);
        assertEquals(-1, none.code);
        assertEquals(7, original.code);
    }
}
