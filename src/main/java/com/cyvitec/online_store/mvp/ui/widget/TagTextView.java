/*
 * Draws a product title preceded by tag badges, either as labels drawn from a small inflated
 * layout or as downloaded pictures. setTags is the entry point and picks one of the two paths.
 * Both paths build a SpannableString with one character range per tag and put an ImageSpan bitmap
 * over that range. In picture mode every tag's image loads in parallel, and the text is set only
 * once every load has finished. A generation counter shared with the load callbacks discards
 * results that arrive after a newer setTags call.
 */
package com.cyvitec.online_store.mvp.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import core.kit.common.util.PriceFormatter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.CommodityTag;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品标题标签控件（支持本地 TextView 和网络图片两种模式）
 */
public class TagTextView extends AppCompatTextView {

    /**
     * Reassigned for every tag in buildInflatedTags, so after a build it holds the label of the
     * last tag only.
     */
    public TextView tagView;
    public Context context;
    /**
     * Bumped by each setTags call. Image loads capture the value they started with and apply their
     * result only if it still matches, so a slow download for an earlier title cannot overwrite
     * newer text.
     */
    private int loadGeneration;

    public TagTextView(Context context) {
        super(context);
        this.context = context;
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setTags(String title, List<CommodityTag> tags) {
        // Incremented before the empty check as well, so even clearing the tags makes pending
        // image results be ignored.
        loadGeneration++;
        if (tags == null || tags.size() == 0) {
            setText(title);
            return;
        }
        // 判断用图片还是本地 TextView
        if (!TextUtils.isEmpty(tags.get(0).getPicUrl())) {
            loadTagImages(title, tags);
        } else {
            buildInflatedTags(title, tags);
        }
    }

    /**
     * 本地 TextView 标签模式
     */
    public final void buildInflatedTags(String title, List<CommodityTag> tags) {
        // Tag names are written into the text ahead of the title so each span below covers real
        // characters; tags "New" and "Hot" with title "Shoes" give "NewHotShoes".
        StringBuffer sb = new StringBuffer();
        for (CommodityTag tag : tags) {
            sb.append(tag.getTagName());
        }
        sb.append(title);
        SpannableString spannableString = new SpannableString(sb);

        for (int i = 0; i < tags.size(); i++) {
            CommodityTag tag = tags.get(i);
            // A fresh view is inflated per tag, because each bitmap is that view's own drawing
            // cache.
            final View view = LayoutInflater.from(context).inflate(R.layout.item_search_title_tag, null);
            tagView = view.findViewById(R.id.tag_name_tv);
            setTagBackground(tagView, tag.getTagBgColor());
            tagView.setText(tag.getTagName());
            Bitmap tagBitmap = captureViewBitmap(view);
            ImageSpan imageSpan = new ImageSpan(getContext(), tagBitmap, ImageSpan.ALIGN_BOTTOM);
            // For the second tag in the example above, tagLengthBefore returns 3, so its image
            // covers characters 3 to 6.
            int start = tagLengthBefore(tags, i);
            spannableString.setSpan(imageSpan, start, start + tag.getTagName().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannableString);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * 计算第 index 个 tag 之前所有 tag 的总文字长度
     */
    public final int tagLengthBefore(List<CommodityTag> tags, int index) {
        // Sums the name lengths of tags 0 to index-1; for index 0 the loop does not run and 0 is
        // returned.
        int total = 0;
        for (int j = 0; j < index; j++) {
            total += tags.get(j).getTagName().length();
        }
        return total;
    }

    /**
     * An empty or null colour falls back to the red frame drawable. A string Color.parseColor
     * cannot read throws, is caught, and leaves the layout's own background in place.
     */
    public final void setTagBackground(TextView tv, String bgColor) {
        if (!TextUtils.isEmpty(bgColor)) {
            try {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setColor(Color.parseColor(bgColor));
                drawable.setCornerRadius(50f);
                tv.setBackground(drawable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            tv.setBackgroundResource(R.drawable.button_frame_red);
        }
    }

    public static Bitmap captureViewBitmap(View view) {
        // UNSPECIFIED specs let the detached view take its natural size; layout at that size must
        // happen before a drawing cache can be built.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    /**
     * 网络图片标签模式
     * 并行下载所有 tagImage，全部就绪后构建 SpannableString
     */
    public final void loadTagImages(final String title, final List<CommodityTag> tags) {
        // Direct callers get the same empty handling as setTags.
        if (tags == null || tags.size() == 0) {
            setText(title);
            return;
        }

        // Results are keyed by picture URL, so tags sharing a URL share one entry while each still
        // counts down remaining.
        final HashMap<String, Bitmap> bitmapMap = new HashMap<>();
        // A one-element array gives the anonymous callbacks a mutable counter shared across all
        // tags. The text is built only when it reaches zero, after every load has succeeded or
        // failed.
        final int[] remaining = {tags.size()};
        // Compared on completion. loadTagImages itself never bumps loadGeneration; only setTags
        // does.
        final int generation = loadGeneration;

        for (final CommodityTag tag : tags) {
            Glide.with(getContext())
                    .asBitmap()
                    .load(tag.getPicUrl())
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource,
                                                    @Nullable Transition<? super Bitmap> transition) {
                            int realWidth = tag.getRealWidth();
                            int realHeight = tag.getRealHeight();
                            int bw = resource.getWidth();
                            int bh = resource.getHeight();
                            // 如果有真实尺寸，按比例缩放图片
                            int width = (realWidth > 0 && realHeight > 0) ? realWidth : bw;
                            int height = (realWidth > 0 && realHeight > 0) ? realHeight : bh;
                            if (width > 0 && height > 0) {
                                // Each image is brought to 40 px tall with its width kept in
                                // proportion. A real size of 120x60 gives a factor of about 0.667
                                // and newWidth 80; the matrix then maps the decoded bw x bh bitmap
                                // straight to 80x40.
                                double scale = PriceFormatter.divide(40, height);
                                int newWidth = (int) (width * scale);
                                int newHeight = 40;
                                Matrix matrix = new Matrix();
                                matrix.postScale((float) newWidth / bw, (float) newHeight / bh);
                                Bitmap scaled = Bitmap.createBitmap(resource, 0, 0, bw, bh, matrix, true);
                                bitmapMap.put(tag.getPicUrl(), scaled);
                            } else {
                                // With no usable size the downloaded bitmap is used unscaled.
                                bitmapMap.put(tag.getPicUrl(), resource);
                            }
                            remaining[0]--;
                            if (remaining[0] == 0 && generation == loadGeneration) {
                                applyBitmapTags(TagTextView.this, title, tags, bitmapMap);
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // A failed load still counts down so the other tags appear; its URL
                            // gets no map entry and its slot stays blank.
                            remaining[0]--;
                            if (remaining[0] == 0 && generation == loadGeneration) {
                                applyBitmapTags(TagTextView.this, title, tags, bitmapMap);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        }
    }

    /**
     * 将下载好的 Bitmap 设置到 TextView
     */
    public static void applyBitmapTags(TagTextView tv, String title,
                                       List<CommodityTag> tags,
                                       Map<String, Bitmap> bitmapMap) {
        tv.buildBitmapTagText(title, tags, bitmapMap);
    }

    /**
     * 用下载好的 Bitmap 构建 SpannableString 并设置到 TextView
     */
    public final void buildBitmapTagText(String title, List<CommodityTag> tags,
                                         Map<String, Bitmap> bitmapMap) {
        if (tags == null || bitmapMap == null) return;

        // Each tag reserves two spaces in front of the title; with three tags the title starts at
        // index 6.
        StringBuffer sb = new StringBuffer();
        for (CommodityTag tag : tags) {
            sb.append("  ");
        }
        sb.append(title);
        SpannableString spannableString = new SpannableString(sb);

        for (int i = 0; i < tags.size(); i++) {
            Bitmap bitmap = bitmapMap.get(tags.get(i).getPicUrl());
            // Missing or recycled bitmaps are skipped, leaving their two spaces as plain blank
            // text.
            if (bitmap == null || bitmap.isRecycled()) continue;
            ImageSpan imageSpan = new ImageSpan(getContext(), bitmap, ImageSpan.ALIGN_CENTER);
            // The span runs from i*2 to i*2+1 and covers only the first space of each pair, so the
            // second space remains as a gap; tag 1 draws over index 2.
            int start = i * 2;
            spannableString.setSpan(imageSpan, start, start + 2 - 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannableString);
        setGravity(Gravity.CENTER_VERTICAL);
    }
}
