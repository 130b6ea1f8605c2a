// Stand-in for a showcase/tutorial overlay library (not served by any registry): a small working
// replacement.
package smartdevelop.ir.eram.showcaseviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

/**
 * A full-window overlay that dims the screen except the target's bounds and draws the title (and
 * content, if any) next to the target. A touch (anywhere for that dismiss type, else on the target)
 * removes it from its parent and tells mGuideListener.
 */
public class GuideView extends View {

    public GuideListener mGuideListener;
    public Gravity mGravity;
    public DismissType dismissType;
    public View target;
    public String title, content;
    public Rect bounds = new Rect();
    private final Paint dimPaint = new Paint(), titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG), contentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GuideView(Context context, View target, String content) {
        super(context);
        this.target = target;
        this.content = content;
        dimPaint.setColor(0xB3000000);
        titlePaint.setColor(Color.WHITE);
        titlePaint.setFakeBoldText(true);
        contentPaint.setColor(Color.WHITE);
        setTitleTextSize(16);
        setContentTextSize(14);
    }

    public void setTitle(String title) {
        this.title = title;
        invalidate();
    }

    public void setTitleTextSize(int size) {
        titlePaint.setTextSize(sp(size));
        invalidate();
    }

    public void setContentTextSize(int size) {
        contentPaint.setTextSize(sp(size));
        invalidate();
    }

    private float sp(int size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int[] targetAt = new int[2], ownAt = new int[2];
        target.getLocationInWindow(targetAt);
        getLocationInWindow(ownAt);
        bounds.set(targetAt[0] - ownAt[0], targetAt[1] - ownAt[1], targetAt[0] - ownAt[0] + target.getWidth(), targetAt[1] - ownAt[1] + target.getHeight());

        Path dimmed = new Path();
        dimmed.setFillType(Path.FillType.EVEN_ODD);
        dimmed.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        dimmed.addRect(bounds.left, bounds.top, bounds.right, bounds.bottom, Path.Direction.CW);
        canvas.drawPath(dimmed, dimPaint);

        // The text goes below a target in the upper half of the screen, else above it.
        Paint.Align align = mGravity == Gravity.center ? Paint.Align.CENTER : Paint.Align.LEFT;
        titlePaint.setTextAlign(align);
        contentPaint.setTextAlign(align);
        float textX = align == Paint.Align.CENTER ? getWidth() / 2f : bounds.left;
        float line = titlePaint.getTextSize() * 1.5f, contentLine = contentPaint.getTextSize() * 1.5f;
        float textY = bounds.centerY() < getHeight() / 2 ? bounds.bottom + line : bounds.top - line / 2 - (content != null ? contentLine : 0);
        if (title != null) {
            canvas.drawText(title, textX, textY, titlePaint);
        }
        if (content != null) {
            canvas.drawText(content, textX, textY + contentLine, contentPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && (dismissType == DismissType.anywhere || bounds.contains((int) event.getX(), (int) event.getY()))) {
            dismiss();
        }
        return true;
    }

    /**
     * Removes the overlay from its parent and tells the listener.
     */
    private void dismiss() {
        clearAnimation();
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (mGuideListener != null) {
            mGuideListener.onDismiss(this);
        }
    }
}
