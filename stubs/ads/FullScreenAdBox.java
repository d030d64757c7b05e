// Stand-in for the full screen ad that Facebook Audience Network and Unity Ads show over the activity:
// a box in one solid colour with the word "Ad", which reports a tap and its closing.
package ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public final class FullScreenAdBox {

    private FullScreenAdBox() {
    }

    /** Shows the box full screen: a tap on it runs onTap, closing it (back) runs onClose. */
    public static void show(Context context, Runnable onTap, Runnable onClose) {
        TextView box = new TextView(context);
        box.setText("Ad");
        box.setTextSize(48);
        box.setTextColor(Color.WHITE);
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(Color.rgb(0x1F, 0x3A, 0x93));
        box.setOnClickListener(v -> onTap.run());
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(box);
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
    }
}
