/*
 * Stand-in for com.github.javiersantos:MaterialStyledDialogs (not served by any registry here).
 * Only the Builder members that the app calls; it hands the dialog on to the real material-dialogs
 * MaterialDialog.Builder. The header icon is shown only in the HEADER_WITH_ICON style, the header
 * colour tints the title, and the dialog animation is not drawn.
 */
package com.github.javiersantos.materialstyleddialogs;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;

/**
 * Builder hands title, cancelability, button texts, callbacks and header colour straight to a
 * MaterialDialog.Builder, but keeps description, custom view, scroll flag, icon and style until
 * show(), which applies them in one pass and opens the dialog; a scroll flag set with no custom
 * view is never passed on.
 */
public class MaterialStyledDialog {

    public static class Builder {
        private final Context context;
        private final MaterialDialog.Builder builder;
        private CharSequence description;
        private View customView;
        private boolean scrollable;
        private int icon;
        private Style style = Style.HEADER_WITH_ICON;

        public Builder(Context context) {
            this.context = context;
            this.builder = new MaterialDialog.Builder(context);
        }

        public Builder setTitle(CharSequence title) {
            builder.title(title);
            return this;
        }

        public Builder setDescription(CharSequence description) {
            this.description = description;
            return this;
        }

        public Builder setIcon(int iconRes) {
            this.icon = iconRes;
            return this;
        }

        public Builder setStyle(Style style) {
            this.style = style;
            return this;
        }

        public Builder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            builder.cancelable(cancelable);
            return this;
        }

        public Builder setScrollable(boolean scrollable) {
            this.scrollable = scrollable;
            return this;
        }

        public Builder withDialogAnimation(boolean withAnimation) {
            return this;
        }

        public Builder setHeaderColor(int colorRes) {
            builder.titleColorRes(colorRes);
            return this;
        }

        public Builder setPositiveText(CharSequence text) {
            builder.positiveText(text);
            return this;
        }

        public Builder setNegativeText(CharSequence text) {
            builder.negativeText(text);
            return this;
        }

        public Builder onPositive(MaterialDialog.SingleButtonCallback callback) {
            builder.onPositive(callback);
            return this;
        }

        public Builder onNegative(MaterialDialog.SingleButtonCallback callback) {
            builder.onNegative(callback);
            return this;
        }

        public MaterialDialog show() {
            if (icon != 0 && style == Style.HEADER_WITH_ICON) {
                builder.iconRes(icon);
            }
            if (customView == null) {
                if (description != null) {
                    builder.content(description);
                }
            } else if (description == null) {
                builder.customView(customView, scrollable);
            } else {
                // MaterialDialog takes no content beside a custom view: the description goes above it
                LinearLayout both = new LinearLayout(context);
                both.setOrientation(LinearLayout.VERTICAL);
                TextView text = new TextView(context);
                text.setText(description);
                both.addView(text);
                both.addView(customView);
                builder.customView(both, scrollable);
            }
            return builder.show();
        }
    }
}
