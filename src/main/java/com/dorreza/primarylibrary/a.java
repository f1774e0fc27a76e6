/*
 * Abstract base for k that stores the a_2 passed to a(a_2) and returns it from c(), which gives
 * null until that call. Every other callback is an empty no-op, so subclasses override only what
 * they need.
 */
package com.dorreza.primarylibrary;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.a_2;

public abstract class a<Z> implements k<Z> {
    private a_2 a_3;

    @Override
    public void d() {

    }

    @Override
    public void e() {

    }

    @Override
    public void f() {

    }

    @Override
    public void a(a_2 request) {
        this.a_3 = request;
    }

    @Override
    public a_2 c() {
        return a_3;
    }

    @Override
    public void a(Exception e, Drawable errorDrawable) {

    }

    @Override
    public void b(Drawable placeholderDrawable) {

    }

    @Override
    public void c(Drawable placeholderDrawable) {

    }
}
