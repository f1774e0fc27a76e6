/*
 * A tag marker: an icon with a caption shown either to its right or its left, placed inside a
 * RelativeLayout parent by margins. Callers attach it by stored ratios (attachTag, attachByRatio)
 * or at a touch point (attachAt), and may later move it with showAt. Every placement goes through
 * layoutAt, which clamps the position to the parent and writes the resulting ratios back into the
 * shared PostsPicSiteVo. The parent size is cached only at attach time, so an attach call must
 * come before showAt.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.other.labelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsPicSiteVo;

public class LabelView extends LinearLayout {


    private ImageView icon;
    private TextView leftText;
    private TextView rightText;

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_label, this);

        icon = (ImageView) findViewById(R.id.label_icon);
        leftText = (TextView) findViewById(R.id.label_text_left);
        rightText = (TextView) findViewById(R.id.label_text_right);
    }

    public LabelView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_label, this);

        icon = (ImageView) findViewById(R.id.label_icon);
        leftText = (TextView) findViewById(R.id.label_text_left);
        rightText = (TextView) findViewById(R.id.label_text_right);
    }

    /**
     * Placement record this label reads and writes; setTagInfo swaps in the caller's object, so
     * layoutAt updates the caller's ratios directly.
     */
    private PostsPicSiteVo tagInfo = new PostsPicSiteVo();

    /**
     * Cached by attachByRatio/attachAt; layoutAt divides by these, so they must be set before any
     * placement.
     */
    private float parentWidth = 0;
    private float parentHeight = 0;

    private int left = -1;
    private int top = -1;

    private boolean empty = false;

    /*将控件视图改为x，y的位置*/
    private void layoutAt(final int x, final int y) {

        this.left = x;
        this.top = y;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Keeps the label inside the right and bottom edges: parent 1000 wide, label 100 wide, x =
        // 950 gives 1000 - 950 - 100 = -50, so left becomes 900 and the stored ratio is 0.9.
        // getWidth/getHeight are 0 before the label is measured, so an early call does not allow
        // for its own size.
        if ( parentWidth - left - getWidth() < 0){
            this.left = (int)(parentWidth - getWidth());
        }

        if ( parentHeight - top - getHeight() < 0){
            this.top = (int)(parentHeight - getHeight());
        }
        // A coordinate still negative here (passed in negative, or the label is larger than the
        // parent) switches to centering on that axis instead of a margin.
        if (left < 0 && top < 0) {
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        } else if (left < 0) {
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lp.setMargins(0, top, 0, 0);
        } else if (top < 0) {
            lp.addRule(RelativeLayout.CENTER_VERTICAL);
            lp.setMargins(left, 0, 0, 0);
        } else {
            lp.setMargins(left, top, 0, 0);
        }

        // parentWidth is a float, so this is float division; the saved ratio comes from the
        // clamped position, not the raw x.
        tagInfo.setxAxis(left / parentWidth);
        tagInfo.setyAxis(top / parentHeight);

        setLayoutParams(lp);

    }

    public void playAnimation() {

        // Only the icon pulses, growing to 1.5x about its center while fading to 10% opacity; the
        // set's 1800 ms duration applies to both children.
        AnimationSet set = new AnimationSet(true);

        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1.5f, 1f, 1.5f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1800);
        scaleAnimation.setRepeatCount(10);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.1f);
        alphaAnimation.setRepeatCount(10);

        set.setDuration(1800);
        set.addAnimation(scaleAnimation);
        set.addAnimation(alphaAnimation);
        icon.startAnimation(set);

    }


    // 将标签移动到 x, y（负值按 0 处理）并播放动画
    public void showAt(int x, int y){

        if ( x < 0 ){
            x = 0;
        }
        if ( y < 0 ){
            y = 0 ;
        }
        layoutAt(x, y );

        playAnimation();
    }


    //按比例加载标签信息
    public void attachByRatio(final ViewGroup parent, final double xRatio, final double yRatio, boolean left) {

        parentWidth = parent.getWidth();
        parentHeight = parent.getHeight();

        // left true shows the right-hand caption, so the text sits to the right of the icon.
        if (left) {
            rightText.setVisibility(VISIBLE);
            leftText.setVisibility(GONE);
        } else {
            rightText.setVisibility(GONE);
            leftText.setVisibility(VISIBLE);
        }

        // Ratios become pixels of the parent's current size, e.g. 0.25 of an 800-wide parent gives
        // x = 200.
        layoutAt((int) (parentWidth * xRatio), (int) (parentHeight * yRatio));
        parent.addView(this);
    }

    //添加标签，跟随手指
    public void attachAt(final ViewGroup parent, final int x, final int y) {

        // Only ever clears the flag; on the left half the value already in tagInfo is kept.
        if (x > parent.getWidth() / 2) {
            tagInfo.setLeft(false);
        }

        parentWidth = parent.getWidth();
        parentHeight = parent.getHeight();

        if (empty) {
            rightText.setVisibility(GONE);
            leftText.setVisibility(GONE);

            layoutAt(x, y);

            parent.addView(this);
        } else if (tagInfo.isLeft()) {
            //左边的显示在右边
            rightText.setVisibility(VISIBLE);
            leftText.setVisibility(GONE);

            layoutAt(x, y);

            parent.addView(this);
        } else {
            rightText.setVisibility(GONE);
            // INVISIBLE, unlike GONE, still takes layout space, so after layout getWidth includes
            // the caption.
            leftText.setVisibility(View.INVISIBLE);

            // Temporary spot; the real position needs the measured width, known only after layout,
            // hence the post below.
            layoutAt(20, 20);

            parent.addView(this);

            post(new Runnable() {
                @Override
                public void run() {
                    // Shifts the label so the icon stays under the touch point and the caption
                    // extends leftward: x = 800, width 300, icon 40 gives left 540.
                    layoutAt(x - getWidth() + icon.getWidth(), y);
                    leftText.setVisibility(View.VISIBLE);
                }
            });
        }

    }

    //加载标签信息
    public void attachTag(final ViewGroup parent, final PostsPicSiteVo vo) {

        setTagInfo(vo);
        attachByRatio(parent, vo.getxAxis(), vo.getyAxis(), vo.isLeft());

        playAnimation();

    }

    public void setTagInfo(PostsPicSiteVo tagInfo) {
        this.tagInfo = tagInfo;
        leftText.setText(tagInfo.getName());
        rightText.setText(tagInfo.getName());
    }

    public PostsPicSiteVo getTagInfo() {
        return tagInfo;
    }

    /**
     * Hides both captions; attachAt honours the flag, but attachByRatio resets caption visibility
     * regardless.
     */
    public void setEmpty() {
        this.empty = true;
        leftText.setVisibility(GONE);
        rightText.setVisibility(GONE);
    }
}
