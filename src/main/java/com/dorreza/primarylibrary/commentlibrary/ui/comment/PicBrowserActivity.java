/*
 * Reads the images, start index and thumbnail bounds from the intent, pages through the images in
 * a ViewPager and shows an "n/total" counter. Deleting is allowed only when type is TYPE_EDIT and
 * isEdit is not false. Each delete removes the image from infos, which also backs the pager
 * adapter, and sets the result again, so finishing by any route returns the shortened list. The
 * opening zoom runs once, after layout.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.comment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity;

import java.util.ArrayList;

/**
 * 翻看大图。extras：data（ArrayList&lt;ImageInfo&gt;）、index（起始页）、bdinfo（缩略图位置）、
 * type 为 3 时可删除（isEdit 为 false 时只看）。可删除时把剩下的图片以 ImageInfos 交回。
 */
public class PicBrowserActivity extends BaseActivity implements View.OnClickListener {
    public static final int TYPE_EDIT = 3;

    private ViewPager pager;
    private TextView indexText;
    private ArrayList<ImageInfo> infos;
    private final PicPagerAdapter adapter = new PicPagerAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_browser);
        Intent intent = getIntent();
        // Unchecked cast of the "data" extra; when the extra is missing, the page starts with an
        // empty list.
        infos = (ArrayList<ImageInfo>) intent.getSerializableExtra("data");
        if (infos == null) infos = new ArrayList<>();
        // isEdit defaults to true, so type 3 alone is enough to allow deleting.
        boolean editable = intent.getIntExtra("type", 0) == TYPE_EDIT && intent.getBooleanExtra("isEdit", true);

        pager = (ViewPager) findViewById(R.id.pic_pager);
        indexText = (TextView) findViewById(R.id.pic_index_txt);
        findViewById(R.id.pic_back_btn).setOnClickListener(this);
        View deleteBtn = findViewById(R.id.pic_delete_btn);
        deleteBtn.setVisibility(editable ? View.VISIBLE : View.GONE);
        deleteBtn.setOnClickListener(this);

        pager.setAdapter(adapter);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                showIndex();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        int index = intent.getIntExtra("index", 0);
        // The start index is clamped into range: index 5 with 3 images gives 2, a negative index
        // gives 0, and an empty list gives 0.
        pager.setCurrentItem(Math.max(0, Math.min(index, infos.size() - 1)));
        showIndex();
        ImageBDInfo from = (ImageBDInfo) intent.getSerializableExtra("bdinfo");
        // No zoom without bdinfo or with a zero-sized box.
        if (from != null && from.width > 0 && from.height > 0) zoomFrom(from);
    }

    /** 从被点的缩略图处放大到全屏 */
    private void zoomFrom(final ImageBDInfo from) {
        // Posted so it runs after the pager has been measured. If the size is still 0, the zoom is
        // skipped.
        pager.post(new Runnable() {
            @Override
            public void run() {
                if (pager.getWidth() == 0 || pager.getHeight() == 0) return;
                // Starts at thumbnail/pager size and grows to 1. For example, a 200-wide thumbnail
                // on a 1000-wide pager starts at 0.2. The pivot is the thumbnail's center in
                // absolute coordinates.
                ScaleAnimation zoom = new ScaleAnimation((float) from.width / pager.getWidth(), 1f,
                        (float) from.height / pager.getHeight(), 1f,
                        Animation.ABSOLUTE, from.x + from.width / 2f, Animation.ABSOLUTE, from.y + from.height / 2f);
                zoom.setDuration(250);
                pager.startAnimation(zoom);
            }
        });
    }

    private void showIndex() {
        // The second of 5 images shows "2/5"; an empty list shows blank.
        indexText.setText(infos.isEmpty() ? "" : (pager.getCurrentItem() + 1) + "/" + infos.size());
    }

    /** 删掉当前一张；结果随时交回，删光后关闭 */
    private void deleteCurrent() {
        int current = pager.getCurrentItem();
        if (current >= infos.size()) return;
        infos.remove(current);
        // Set on every delete so the back button also returns the remaining images.
        setResult(RESULT_OK, new Intent().putExtra("ImageInfos", infos));
        // Deleting the last image closes the page, with the empty list as its result.
        if (infos.isEmpty()) {
            finish();
            return;
        }
        adapter.notifyDataSetChanged();
        // Setting the adapter again, together with POSITION_NONE, rebuilds every page after
        // positions shift.
        pager.setAdapter(adapter);
        // Stays at the same index, or steps back when the last one was removed: deleting index 4
        // of 5 lands on 3.
        pager.setCurrentItem(Math.min(current, infos.size() - 1));
        showIndex();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pic_back_btn) {
            finish();
        } else if (v.getId() == R.id.pic_delete_btn) {
            deleteCurrent();
        }
    }

    /**
     * Reads infos directly, so removing an image changes getCount at once.
     */
    private class PicPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return infos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageInfo info = infos.get(position);
            // Loads with the application context and prefers url over souceurl.
            Glide.with(getApplicationContext()).load(info.url != null ? info.url : info.souceurl).into(image);
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager drop and rebuild every page on notify, which
            // deleting needs because later images shift down one position.
            return POSITION_NONE;
        }
    }
}
