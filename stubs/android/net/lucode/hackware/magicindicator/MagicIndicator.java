// Stand-in for MagicIndicator (not served by any registry here): the view used as a page-dot indicator, with the members com.ext calls.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 页码小圆点：一排圆点居中放在内部的横向 LinearLayout 里，选中页的圆点用选中色。
 * 每个圆点 6dp，左右各 3dp 间距（每页占 12dp）。颜色为已解析的 ARGB 值。
 */
public class MagicIndicator extends FrameLayout {

    private final LinearLayout mDotLayout;
    private int mNormalColor;
    private int mSelectedColor;
    private int mSelectedIndex;

    public MagicIndicator(Context context) {
        this(context, null);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDotLayout = new LinearLayout(context);
        mDotLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(mDotLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Replaces the dots with {@code count} new ones; the first is selected. */
    public void setDots(int count, int normalColor, int selectedColor) {
        mNormalColor = normalColor;
        mSelectedColor = selectedColor;
        mDotLayout.removeAllViews();
        int size = UIUtil.dip2px(getContext(), 6);
        int margin = UIUtil.dip2px(getContext(), 3);
        for (int i = 0; i < count; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            View view = new View(getContext());
            view.setBackground(dot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            mDotLayout.addView(view, params);
        }
        mSelectedIndex = 0;
        showDot(0);
    }

    /** Selects the dot of this page (ignored when out of range). */
    public void selectDot(int position) {
        if (position < 0 || position >= mDotLayout.getChildCount()) {
            return;
        }
        mSelectedIndex = position;
        showDot(position);
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    // ViewPager 的三个回调，可直接转发过来

    public void onPageSelected(int position) {
        selectDot(position);
    }

    /** While dragging, the dot of the page that covers most of the screen is lit. */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int shown = positionOffset > 0.5f ? position + 1 : position;
        if (shown >= 0 && shown < mDotLayout.getChildCount()) {
            showDot(shown);
        }
    }

    /** When the pager comes to rest, the selected page's dot is lit again (a drag may have been cancelled). */
    public void onPageScrollStateChanged(int state) {
        if (state == 0) { // ViewPager.SCROLL_STATE_IDLE
            showDot(mSelectedIndex);
        }
    }

    private void showDot(int lit) {
        for (int i = 0; i < mDotLayout.getChildCount(); i++) {
            GradientDrawable dot = (GradientDrawable) mDotLayout.getChildAt(i).getBackground();
            dot.setColor(i == lit ? mSelectedColor : mNormalColor);
        }
    }
}
