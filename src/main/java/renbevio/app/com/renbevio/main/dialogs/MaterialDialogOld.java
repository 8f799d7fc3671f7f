package renbevio.app.com.renbevio.main.dialogs;

import android.content.Context;

/**
 * The older name of the app's confirmation dialog, kept for the screens that still use it; it
 * behaves exactly as {@link MaterialDialog}.
 */
public class MaterialDialogOld extends MaterialDialog {

    public MaterialDialogOld(Context context) {
        super(context);
    }
}
