/*
 * A button that only dismisses the dialog it holds; the stored mode records which dialog it serves
 * but leads to no different action.
 */
package clap;

import android.app.AlertDialog;
import android.view.View;

/**
 * Closes its dialog in every mode: 0 the permission-denied dialog, 1 the overlay dialog, 2 the exit
 * dialog.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int mode;

    public DismissClickListener(AlertDialog alertDialog, int mode) {
        this.mode = mode;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
