/*
 * Shows a full-size center-cropped photo with tag labels that can be placed, dragged and deleted
 * by touch. setData stores the PostsPicVo and loads its image; labels for its saved entries are
 * created 200 ms after the view is attached to a window, once only. The layout is its own touch
 * listener: a press selects the label under the finger, movement drags it through
 * LabelView.showAt, and a short tap deletes that label or, on empty space, opens a LabelDialog.
 * addLabel places a new label at the last press point and appends its entry to the data's list.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.other.labelview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsPicSiteVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsPicVo;
import com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.dialog.LabelDialog;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;

@SuppressLint("NewApi")
public class PictureTagLayout2 extends RelativeLayout implements View.OnTouchListener {

    private boolean editable = true;

    /**
     * Stops the delayed label creation from adding a second set when the view is attached again.
     */
    boolean loaded = false;

    /**
     * Last ACTION_DOWN point; addLabel also uses it as the spot for a new label.
     */
    int downX = 0;
    int downY = 0;

    /**
     * Selected label's left/top at ACTION_DOWN, the base that drag deltas are added to.
     */
    int labelOffsetX = 0;
    int labelOffsetY = 0;

    Activity activity;

    public ImageView imageView;

    private PostsPicVo data;

    public PictureTagLayout2(final Activity activity) {
        super(activity, null);

        setOnTouchListener(this);

        this.activity = activity;
        imageView = new ImageView(this.activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(imageView, lp);

    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();


        // attachTag reads this layout's width and height when it runs, so labels are placed from
        // the size it has after the 200 ms delay.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!loaded && data != null && data.getPostsPicSiteVoArr() != null) {

                    for (int i = 0; i < data.getPostsPicSiteVoArr().size(); i++) {
                        //添加标签
                        LabelView labelView = new LabelView(getContext());
                        labelView.attachTag(PictureTagLayout2.this,
                                data.getPostsPicSiteVoArr().get(i));

                    }
                    loaded = true;

                }
            }
        }, 200);

        // Runs at once, so it only restarts labels already present, as on a repeat attach; on the
        // first attach there are none yet.
        playLabelAnimations();
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }


    private void playLabelAnimations() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof LabelView) {
                ((LabelView) v).playAnimation();
            }
        }
    }

    /**
     * Label pressed during the current gesture; null when the press missed every label.
     */
    private LabelView selectedLabel;

    private void dragSelectedLabel(int x, int y) {
        if (selectedLabel != null) {
            // New position is the label's start corner plus finger travel: start (100, 50), press
            // (120, 60), finger now (150, 90) gives (130, 80). showAt clamps and restarts the
            // animation on each move.
            selectedLabel.showAt(x - downX + labelOffsetX, y - downY + labelOffsetY);
            selectedLabel.invalidate();
        }
    }

    private boolean findLabelAt(int x, int y) {
        boolean find = false;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof LabelView) {
                int left = (int) v.getX();
                int top = (int) v.getY();
                int right = v.getRight();
                int bottom = v.getBottom();

                Rect rect = new Rect(left, top, right, bottom);
                if (rect.contains(x, y)) {
                    selectedLabel = (LabelView) v;
                    // bringToFront moves the label to the end of the child list so it draws on
                    // top; the first child hit in list order wins.
                    selectedLabel.bringToFront();
                    find = true;
                    break;
                }
            }
        }
        if (!find) {
            selectedLabel = null;
        }
        return find;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {


        boolean handled = false;
        // While editable every event is consumed, which keeps MOVE and UP arriving after DOWN;
        // otherwise false is returned and nothing is tracked.
        if (editable) {
            handled = true;

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    selectedLabel = null;
                    downX = (int) event.getX();
                    downY = (int) event.getY();
                    if (findLabelAt(downX, downY)) {
                        labelOffsetX = selectedLabel.getLeft();
                        labelOffsetY = selectedLabel.getTop();
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    dragSelectedLabel((int) event.getX(), (int) event.getY());
                    break;

                case MotionEvent.ACTION_UP:
                    int upX = (int) event.getX();
                    int upY = (int) event.getY();

                    int offsetX = Math.abs(upX - downX);
                    int offsetY = Math.abs(upY - downY);
                    // Under 5 px of travel on both axes counts as a tap; a tap on a label removes
                    // it and its entry, the same object attachTag or addLabel holds in the list.
                    if (selectedLabel != null && offsetX < 5 && offsetY < 5) {
                        removeView(selectedLabel);
                        this.data.getPostsPicSiteVoArr().remove(selectedLabel.getTagInfo());

                        selectedLabel = null;
                    } else if (offsetX < 5 && offsetY < 5) {
                        showDialog();
                    }
                    selectedLabel = null;
                    break;

            }
        }
        return handled;
    }

    public void showDialog() {

        LabelDialog dlg = new LabelDialog(activity);
        dlg.show();
    }

    /**
     * A null tagInfo is ignored; data and its list must already be set, and the label goes at the
     * last press point.
     */
    public void addLabel(PostsPicSiteVo tagInfo) {


        if (tagInfo != null) {

            final LabelView labelView = new LabelView(getContext());
            labelView.setTagInfo(tagInfo);
            labelView.attachAt(this, downX, downY);
            labelView.playAnimation();
            this.data.getPostsPicSiteVoArr().add(labelView.getTagInfo());
        }

    }


    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * Only stores data and starts the image load; saved labels appear through onAttachedToWindow,
     * so this must run before attaching.
     */
    public void setData(PostsPicVo data) {
        this.data = data;

        ImageLoader2.loadImage(imageView, data.getFileUrl());
    }


    public PostsPicVo getData() {
        return data;
    }

}
