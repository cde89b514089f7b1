/*
 * Shows an alert that closes its activity when acknowledged, and manages one app-wide progress
 * spinner. The spinner is held in a single static field that both synchronized methods share, so
 * each showProgress call first dismisses any earlier spinner and then stores the new one.
 */
package privilio.gangutech.com.privilio;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;

class DialogHelper {
    /**
     * Holds the one tracked progress dialog, or null when none is tracked.
     */
    private static ProgressDialog progressDialog;

    public static void showAlert(final Activity activity,String title, String message){
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(title);
            builder.setMessage(message);
            // Pressing OK closes the dialog and also finishes the activity that owns it, so the
            // alert ends that screen; setCancelable(false) makes OK the only way out.
            builder.setPositiveButton(activity.getResources().getString(R.string.dlg_btn_ok),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            activity.finish();
                        }
                    });
            builder.setCancelable(false);
            builder.show();
        } catch (Exception e) {

        }
    }

    public static synchronized void showProgress(Context context, String title, String message){
        if(progressDialog != null) {
            if(context == progressDialog.getContext())
                DialogHelper.dismissProgress();
            else {
                DialogHelper.dismissProgress();
            }
        }

        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static synchronized void dismissProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                // The dialog's context is unwrapped to reach the activity it was created with, so
                // that a spinner whose activity is already finishing is not dismissed.
                Context context = ((ContextWrapper) progressDialog.getContext())
                        .getBaseContext();
                if (context instanceof Activity) {
                    if (!((Activity) context).isFinishing())
                        progressDialog.dismiss();
                }
                // The reference is cleared whether or not dismiss ran. A dialog that is no longer
                // showing keeps its reference until the next showProgress replaces it.
                progressDialog = null;
            }
        }
    }
}
