package com.welvodex.android.cdac.utils;

import android.app.Dialog;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public final class DialogUtils {

    private DialogUtils() {}

    /**
     * @return the button of the fragment's alert dialog (e.g. {@link AlertDialog#BUTTON_POSITIVE}),
     * or null when the fragment shows no alert dialog
     */
    public static Button getAlertButton(final DialogFragment fragment, final int whichButton) {
        final Dialog dialog = fragment.getDialog();
        if (dialog instanceof AlertDialog) return ((AlertDialog) dialog).getButton(whichButton);
        return null;
    }
}
