// Stands in for recyclerview-animators' item animator (not served). The RecyclerView stand-in
// changes rows without animation, so this only marks the list as animated.
package jp.wasabeef.recyclerview.animators;

import android.support.v7.widget.RecyclerView;

public class FadeInAnimator extends RecyclerView.ItemAnimator {
}
