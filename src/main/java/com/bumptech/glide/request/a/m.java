/*
 * Callback that receives a single View; l passes its non-null value here.
 */
package com.bumptech.glide.request.a;

import android.view.View;

public interface m {
    public void a(View view);
}
