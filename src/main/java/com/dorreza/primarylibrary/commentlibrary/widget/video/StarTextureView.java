/*
 * TextureView that sizes itself to a video's aspect ratio within the parent's measure constraints.
 * setVideoSize stores the dimensions and requests a new layout, and onMeasure then fits the view.
 * When the view is rotated by exactly 90 or 270 degrees, onMeasure swaps the width and height
 * bounds. Until a nonzero size is set, it measures like a plain view.
 */
package com.dorreza.primarylibrary.commentlibrary.widget.video;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.TextureView;

public class StarTextureView extends TextureView {
    /**
     * Video dimensions in pixels. 0x0 means the size is unknown, and aspect fitting is skipped.
     */
    private Point videoSize;

    public StarTextureView(Context context) {
        super(context);
        initSize();
    }

    public StarTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSize();
    }

    private void initSize() {
        videoSize = new Point(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int videoWidth = videoSize.x;
        int videoHeight = videoSize.y;
        // These are the results used while the video size is unknown: the spec size for EXACTLY or
        // AT_MOST, or the video dimension for UNSPECIFIED.
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {
            int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
            //测量角度
            float rotation = this.getRotation();
            int tempSpecSize;
            // At exactly 90 or 270 degrees, the width bound comes from the height spec and the
            // height bound from the width spec. Take a 1920x1080 video in an exact 1080x1920 slot
            // rotated 90: it measures 1920x1080 and fills the slot once turned. Any other angle,
            // including -90, keeps the specs as given.
            if (rotation != 90f && rotation != 270f) {
                tempSpecSize = widthSpecSize;
            } else {
                tempSpecSize = heightSpecSize;
                heightSpecSize = widthSpecSize;
            }
            // When both sizes are fixed, the code keeps the bound the video fills and shrinks the
            // other. Take a 1920x1080 video in an exact 1080x1920 slot at rotation 0: 1920*1920 is
            // greater than 1080*1080, so height becomes 1080*1080/1920 = 607 and the view is
            // 1080x607.
            if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
                width = tempSpecSize;
                height = heightSpecSize;
                if(videoWidth * heightSpecSize < tempSpecSize * videoHeight) {
                    width = heightSpecSize * videoWidth / videoHeight;
                } else if(videoWidth * heightSpecSize > tempSpecSize * videoHeight) {
                    height = tempSpecSize * videoHeight / videoWidth;
                }
            } else if(widthSpecMode == MeasureSpec.EXACTLY) {
                width = tempSpecSize;
                height = tempSpecSize * videoHeight / videoWidth;
                if(heightSpecMode == MeasureSpec.AT_MOST && height > heightSpecSize) {
                    height = heightSpecSize;
                }
            } else if(heightSpecMode == MeasureSpec.EXACTLY) {
                height = heightSpecSize;
                width = heightSpecSize * videoWidth / videoHeight;
                if(widthSpecMode == MeasureSpec.AT_MOST && width > tempSpecSize) {
                    width = tempSpecSize;
                }
            } else {
                width = videoWidth;
                height = videoHeight;
                if(heightSpecMode == MeasureSpec.AT_MOST && height > heightSpecSize) {
                    height = heightSpecSize;
                    width = heightSpecSize * videoWidth / videoHeight;
                }

                if(widthSpecMode == MeasureSpec.AT_MOST && width > tempSpecSize) {
                    width = tempSpecSize;
                    height = tempSpecSize * videoHeight / videoWidth;
                }
            }
        }
        setMeasuredDimension(width, height);
    }

    /**
     * An equal size skips requestLayout, so the view is laid out again only when the dimensions
     * change.
     */
    public void setVideoSize(Point video) {
        if (!this.videoSize.equals(video)) {
            this.videoSize = video;
            requestLayout();
        }
    }
}
