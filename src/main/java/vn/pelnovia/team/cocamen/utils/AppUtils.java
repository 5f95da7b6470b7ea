package vn.pelnovia.team.cocamen.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import androidx.appcompat.app.AlertDialog;

/**
 * Rating helpers: the store page, and a one-time prompt to rate after a few launches.
 */
public class AppUtils {

    static final String PREFS = "apprater";
    static final String LAUNCH_COUNT = "launch_count";
    static final String DONT_SHOW_AGAIN = "dontshowagain";
    /** The launch on which the rating prompt is offered. */
    static final int LAUNCHES_UNTIL_PROMPT = 3;

    /**
     * Counts this launch and, on the set launch, offers to rate unless an earlier prompt was
     * answered.
     */
    public static void onAppLaunched(final Context context) {
        final SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Once either button has been pressed, launches stop being counted and the prompt never
        // returns.
        if (prefs.getBoolean(DONT_SHOW_AGAIN, false)) {
            return;
        }
        // A missing count reads as 0, so the first launch stores 1 and the prompt first shows on
        // launch 3, then on every later launch until a button is pressed.
        int launches = prefs.getInt(LAUNCH_COUNT, 0) + 1;
        prefs.edit().putInt(LAUNCH_COUNT, launches).apply();
        if (launches < LAUNCHES_UNTIL_PROMPT) {
            return;
        }
        // Both buttons share this listener: either answer ends the prompts, and only the positive
        // one opens the store.
        DialogInterface.OnClickListener answered = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).apply();
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    rateApp(context);
                }
            }
        };
        // Not cancelable: Back would close it without calling the listener, leaving the flag
        // unset.
        new AlertDialog.Builder(context)
                .setMessage("If you enjoy this app, please take a moment to rate it.")
                .setCancelable(false)
                .setPositiveButton("Rate now", answered)
                .setNegativeButton("No, thanks", answered)
                .create().show();
    }

    /**
     * Opens the app's page in the store.
     */
    public static void rateApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName()));
        // Required when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
