/*
 * Builds a dialog with a title, a vertical layout holding the content text above an image, and one
 * button that only closes it. When a URL is given, Glide loads the image into the image view.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * 阅读训练营的阶段说明：标题、内容和进度条图片
 */
public class PhaseInfoDialog {

    private final AlertDialog dialog;

    public PhaseInfoDialog(Context context, String title, String content, String progressBarUrl) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels. At a density of 2.0 the padding is 32 px on each side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        TextView contentText = new TextView(context);
        contentText.setText(content);
        layout.addView(contentText);
        ImageView progressImage = new ImageView(context);
        // Lets the image view adjust its bounds to keep the loaded image's aspect ratio.
        progressImage.setAdjustViewBounds(true);
        layout.addView(progressImage);
        // With a null or empty URL no load starts and the image view stays empty.
        if (progressBarUrl != null && progressBarUrl.length() > 0) {
            Glide.with(context.getApplicationContext()).load(progressBarUrl).into(progressImage);
        }
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(layout)
                .setPositiveButton("知道了", null)
                .create();
    }

    public void show() {
        dialog.show();
    }
}
