/* Stand-in for ZoomPreviewPicture (com.previewlibrary): a small working replacement written from this app's calls, not the library's code. */
package com.previewlibrary;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;

/**
 * Pages through the pictures given by GPreviewBuilder, with a "n/total" indicator. The subclass
 * gives its layout from setContentLayout(), a vertical LinearLayout; the picture pager and the
 * indicator are appended to it.
 */
public abstract class GPreviewActivity extends AppCompatActivity {

    private ArrayList<IThumbViewInfo> imgUrls;
    private int currentIndex;
    private boolean isSingleFling;
    private TextView indicator;

    /** Layout of the screen: a LinearLayout. */
    public abstract int setContentLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imgUrls = getIntent().getParcelableArrayListExtra(GPreviewBuilder.KEY_IMAGE_PATHS);
        if (imgUrls == null) imgUrls = new ArrayList<>();
        currentIndex = getIntent().getIntExtra(GPreviewBuilder.KEY_POSITION, 0);
        isSingleFling = getIntent().getBooleanExtra(GPreviewBuilder.KEY_SINGLE_FLING, false);

        setContentView(setContentLayout());
        ViewGroup content = findViewById(android.R.id.content);
        LinearLayout root = (LinearLayout) content.getChildAt(0);
        ViewPager viewPager = new ViewPager(this);
        viewPager.setId(View.generateViewId());
        viewPager.setBackgroundColor(Color.BLACK);
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        indicator = new TextView(this);
        indicator.setTextColor(Color.DKGRAY);
        indicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        indicator.setGravity(Gravity.CENTER);
        indicator.setPadding(0, dp(8), 0, dp(8));
        root.addView(indicator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgUrls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(GPreviewActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Loads each picture with Glide directly into a plain ImageView that cannot zoom;
                // the library instead loads through the image loader registered with it and lets
                // the picture be zoomed.
                Glide.with(GPreviewActivity.this).load(imgUrls.get(position).getUrl()).into(image);
                if (isSingleFling) image.setOnClickListener(v -> transformOut());
                container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                updateIndicator();
            }
        });
        if (currentIndex >= 0 && currentIndex < imgUrls.size()) viewPager.setCurrentItem(currentIndex, false);
        updateIndicator();
    }

    private void updateIndicator() {
        int total = imgUrls.size();
        if (total <= 1) {
            indicator.setVisibility(View.GONE);
            return;
        }
        indicator.setVisibility(View.VISIBLE);
        indicator.setText((currentIndex + 1) + "/" + total);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Closes the preview. */
    public void transformOut() {
        // Closes at once with no animation; the library's transformOut first shrinks the picture
        // back to its thumbnail bounds, which this stub never reads.
        finish();
        overridePendingTransition(0, 0);
    }
}
