package com.bumptech.glide.request.a;

/**
 * Forwards the value from adapter.a() to the listener it is built with, but only when that value
 * is non-null.
 */
public class l<R> implements d<R> {
    private m a;

    public l(m a) {
        this.a = a;
    }

    /**
     * Always returns false, whether or not the listener was called.
     */
    @Override
    public boolean a(R data, e adapter) {
        // A null value is skipped, so the listener never receives null from here.
        if (adapter.a() != null) {
            a.a(adapter.a());
        }
        return false;
    }
}
