/*
 * Shows a one-button Material dialog whose title is the guide-mode attention text; tapping OK only
 * dismisses it.
 */
package renbevio.app.com.renbevio.main.guide;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

import renbevio.app.com.renbevio.R;

public class GuideModeDialog {

    /**
     * No content text or negative button is set, so the title carries the whole message and
     * nothing is recorded on OK.
     */
    public static void showBlockingGuideDialog(Context context) {
        new MaterialDialog.Builder(context)
                .title(R.string.dialog_guide_attention)
                .positiveText(R.string.dialog_base_ok)
                .onPositive((dialog, which) -> dialog.dismiss())
                .show();
    }

}
