// Stands in for android.support.design.widget.CollapsingToolbarLayout: shows its title on the Toolbar inside
// it, in the expanded colour and top margin while the AppBarLayout around it is open and in the collapsed
// colour once that is closed.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.Toolbar;

public class CollapsingToolbarLayout extends FrameLayout implements AppBarLayout.OnOffsetChangedListener {
    private CharSequence title;
    private int expandedColor = Color.WHITE;
    private int collapsedColor = Color.WHITE;
    private int expandedMarginTop;
    private boolean collapsed;

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        showTitle();
    }

    public void setExpandedTitleColor(int color) {
        expandedColor = color;
        showTitle();
    }

    public void setCollapsedTitleTextColor(int color) {
        collapsedColor = color;
        showTitle();
    }

    public void setExpandedTitleMarginTop(int margin) {
        expandedMarginTop = margin;
        showTitle();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        // Title colour and margin switch only at full collapse, and the stub sets the Toolbar's
        // own title. The real CollapsingToolbarLayout draws the title itself and blends it
        // gradually between expanded and collapsed as the offset changes.
        collapsed = range > 0 && -verticalOffset >= range;
        showTitle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getParent() instanceof AppBarLayout) {
            ((AppBarLayout) getParent()).listeners.add(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (getParent() instanceof AppBarLayout) {
            ((AppBarLayout) getParent()).listeners.remove(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showTitle();
    }

    private void showTitle() {
        Toolbar toolbar = AppBarLayout.findToolbar(this);
        if (toolbar == null) {
            return;
        }
        if (title != null) {
            toolbar.setTitle(title);
        }
        toolbar.setTitleTextColor(collapsed ? collapsedColor : expandedColor);
        toolbar.setTitleMarginTop(collapsed ? 0 : expandedMarginTop);
    }
}
