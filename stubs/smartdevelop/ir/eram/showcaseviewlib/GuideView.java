// Stand-in for the GuideView showcase library: a tooltip at a target view, dismissed as its DismissArea says.
package smartdevelop.ir.eram.showcaseviewlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.widget.placement.DismissArea;

public class GuideView extends FrameLayout {

    private final View mTarget;
    private final DismissArea mDismissType;
    private final TextView mText;

    private GuideView(Context context, View target, String text, DismissArea dismissType,
            int textSizeSp) {
        super(context);
        mTarget = target;
        mDismissType = dismissType;
        // The whole screen is dimmed, target included; the library cuts a highlighted hole around
        // the target and draws a pointer to the message, and neither happens here.
        setBackgroundColor(0x80000000);
        mText = new TextView(context);
        mText.setText(text);
        mText.setTextSize(textSizeSp);
        mText.setTextColor(Color.BLACK);
        mText.setBackgroundColor(Color.WHITE);
        int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
        mText.setPadding(padding, padding, padding, padding);
        addView(mText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void show() {
        ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Removes the view at once and calls no listener; the library tells its GuideListener on
     * dismissal.
     */
    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The text sits above the target where it fits, else below it.
        Rect target = targetBounds();
        int above = target.top - mText.getHeight();
        mText.setX(Math.max(0, Math.min(target.left, getWidth() - mText.getWidth())));
        mText.setY(above >= 0 ? above : target.bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            Rect text = new Rect();
            mText.getHitRect(text);
            boolean dismiss;
            switch (mDismissType) {
                case outside:
                    dismiss = !text.contains(x, y);
                    break;
                case targetView:
                    dismiss = targetBounds().contains(x, y);
                    break;
                default:
                    dismiss = true;
            }
            if (dismiss) {
                dismiss();
            }
        }
        return true;
    }

    /** The target's bounds in this view's coordinates. */
    private Rect targetBounds() {
        int[] target = new int[2];
        int[] self = new int[2];
        mTarget.getLocationInWindow(target);
        getLocationInWindow(self);
        int left = target[0] - self[0];
        int top = target[1] - self[1];
        return new Rect(left, top, left + mTarget.getWidth(), top + mTarget.getHeight());
    }

    /**
     * This Builder has no setTitle or setGuideListener, which the library's Builder offers.
     */
    public static class Builder {
        private final Context mContext;
        private View mTarget;
        private String mText;
        private DismissArea mDismissType = DismissArea.anywhere;
        private int mTextSize = 14;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setContentText(String text) {
            mText = text;
            return this;
        }

        public Builder setTargetView(View target) {
            mTarget = target;
            return this;
        }

        public Builder setDismissType(DismissArea dismissType) {
            mDismissType = dismissType;
            return this;
        }

        public Builder setContentTextSize(int textSizeSp) {
            mTextSize = textSizeSp;
            return this;
        }

        public GuideView build() {
            return new GuideView(mContext, mTarget, mText, mDismissType, mTextSize);
        }
    }
}
