/*
 * Shows an untitled dialog whose only content is a ProgressBar, with cancelability set by the
 * caller, and offers a static helper that shows a plain message with an OK button.
 */
package com.wang.avi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A modal loading dialog shown while a request runs, and the error dialog the screens share.
 */
public class CustomLoader extends Dialog {

    public CustomLoader(Activity activity, boolean cancelable) {
        super(activity);
        // Must come before setContentView, because window features cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(activity));
        setCancelable(cancelable);
    }

    public static void showErrorDialog(Activity activity, String message) {
        // A null listener still closes the dialog when OK is tapped.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }
}
