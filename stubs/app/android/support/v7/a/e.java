// Stand-in for the shrunk support library's AlertDialog: its builder hands on to androidx's.
package android.support.v7.a;

import android.content.Context;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;

public class e {
    public static class a extends AlertDialog.Builder {
        public a(Context context) {
            super(context);
        }

        /** setMessage. */
        public a b(CharSequence message) {
            setMessage(message);
            return this;
        }

        /** setCancelable. */
        public a a(boolean cancelable) {
            setCancelable(cancelable);
            return this;
        }

        /** setNegativeButton. */
        public a b(CharSequence text, DialogInterface.OnClickListener listener) {
            setNegativeButton(text, listener);
            return this;
        }

        /** setPositiveButton. */
        public a a(CharSequence text, DialogInterface.OnClickListener listener) {
            setPositiveButton(text, listener);
            return this;
        }

        /** create. */
        public AlertDialog b() {
            return create();
        }
    }
}
