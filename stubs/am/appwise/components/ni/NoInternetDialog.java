// Stand-in for the NoInternetDialog library: watches the connection and shows a plain "No internet" dialog.
package am.appwise.components.ni;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NoInternetDialog {

    private final Activity mActivity;
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onConnectionChanged();
        }
    };
    private ConnectionCallback mCallback;
    private AlertDialog mDialog;

    private NoInternetDialog(Activity activity) {
        mActivity = activity;
        activity.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void setConnectionCallback(ConnectionCallback callback) {
        mCallback = callback;
    }

    public void onDestroy() {
        mActivity.unregisterReceiver(mReceiver);
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private void onConnectionChanged() {
        ConnectivityManager manager =
                (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        boolean connected = network != null && network.isConnected();
        if (mCallback != null) {
            mCallback.hasActiveConnection(connected);
        }
        if (connected) {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        } else if (!mActivity.isFinishing()) {
            if (mDialog == null) {
                mDialog = new AlertDialog.Builder(mActivity)
                        .setTitle("No internet")
                        .setMessage("Check your connection.")
                        .create();
            }
            mDialog.show();
        }
    }

    public static class Builder {
        private final Activity mActivity;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public NoInternetDialog build() {
            return new NoInternetDialog(mActivity);
        }
    }
}
