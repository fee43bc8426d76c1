/*
 * Stand-in for the support library's alert-dialog builder (shipped under this short name; no
 * registry serves it). Builds a framework AlertDialog.
 */
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ad extends AlertDialog.Builder {

    public ad(Context context) {
        super(context);
    }

    /** Sets the message. */
    public ad b(CharSequence message) {
        setMessage(message);
        return this;
    }

    /** Sets the positive button. */
    public ad a(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    /** Sets what a cancel calls. */
    public ad a(DialogInterface.OnCancelListener listener) {
        setOnCancelListener(listener);
        return this;
    }

    /** Creates the dialog. */
    public AlertDialog b() {
        return create();
    }
}
