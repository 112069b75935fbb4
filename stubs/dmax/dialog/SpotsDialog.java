/*
 * Stand-in for com.github.d-max:spots-dialog: the registry serves only 0.7, which has no Builder.
 * build() gives a plain AlertDialog with a loading message.
 */
package dmax.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class SpotsDialog {

    public static class Builder {
        private Context context;
        private boolean cancelable = true;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public AlertDialog build() {
            return new AlertDialog.Builder(context).setMessage("Loading...").setCancelable(cancelable).create();
        }
    }
}
