package app.base;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public class ShareToastUtils {

    /**
     * Shows a toast with the text and, left of it, the icon. toastId names the toast for the
     * caller.
     */
    public static void show(Context context, int toastId, int iconRes, int textRes) {
        TextView view = new TextView(context);
        view.setText(textRes);
        view.setGravity(Gravity.CENTER_VERTICAL);
        // Only the left slot gets the icon; the zeros leave the top, right and bottom slots empty.
        view.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }
}
