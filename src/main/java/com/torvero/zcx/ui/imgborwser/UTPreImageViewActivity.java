package com.torvero.zcx.ui.imgborwser;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torvero.zcx.ui.imgborwser.helper.UTPreImageViewHelper;

import java.util.ArrayList;

/**
 * Full-screen picture browser opened by UTPreImageViewHelper: swipe between pictures, tap to
 * close, "保存" saves the current one to the gallery.
 */
public class UTPreImageViewActivity extends AppCompatActivity {
    public static final String EXTRA_URLS = "urls";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_INDICATOR = "indicatorStyle";
    public static final String EXTRA_SAVE_MARGIN = "saveTextMargin";

    private ArrayList<String> urls;
    private ViewPager viewPager;
    private TextView tvNumber;
    private LinearLayout dots;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        if (urls == null) {
            urls = new ArrayList<>();
        }
        int style = getIntent().getIntExtra(EXTRA_INDICATOR, UTPreImageViewHelper.INDICATOR_DOT);
        int[] margin = getIntent().getIntArrayExtra(EXTRA_SAVE_MARGIN);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(this);
        root.addView(viewPager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        tvNumber = new TextView(this);
        tvNumber.setTextColor(Color.WHITE);
        tvNumber.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        FrameLayout.LayoutParams numLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        numLp.topMargin = dp(30);
        root.addView(tvNumber, numLp);

        dots = new LinearLayout(this);
        FrameLayout.LayoutParams dotLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotLp.bottomMargin = dp(40);
        root.addView(dots, dotLp);
        for (int i = 0; i < urls.size(); i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(7), dp(7));
            lp.leftMargin = lp.rightMargin = dp(4);
            dots.addView(new View(this), lp);
        }
        boolean numberStyle = style == UTPreImageViewHelper.INDICATOR_NUMBER;
        tvNumber.setVisibility(numberStyle && urls.size() > 1 ? View.VISIBLE : View.GONE);
        dots.setVisibility(!numberStyle && urls.size() > 1 ? View.VISIBLE : View.GONE);

        TextView tvSave = new TextView(this);
        tvSave.setText("保存");
        tvSave.setTextColor(Color.WHITE);
        tvSave.setPadding(dp(12), dp(6), dp(12), dp(6));
        FrameLayout.LayoutParams saveLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        if (margin != null && margin.length == 4) {
            saveLp.setMargins(margin[0], margin[1], margin[2], margin[3]);
        }
        root.addView(tvSave, saveLp);
        tvSave.setOnClickListener(v -> saveCurrent());
        setContentView(root);

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView iv = new ImageView(container.getContext());
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iv.setOnClickListener(v -> finish());
                Glide.with(UTPreImageViewActivity.this).load(path(urls.get(position))).into(iv);
                container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return iv;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        viewPager.setCurrentItem(position, false);
        updateIndicator(viewPager.getCurrentItem());
    }

    private void updateIndicator(int position) {
        tvNumber.setText((position + 1) + "/" + urls.size());
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == position ? Color.WHITE : Color.GRAY);
            dots.getChildAt(i).setBackground(d);
        }
    }

    private void saveCurrent() {
        if (urls.isEmpty()) {
            return;
        }
        Glide.with(this).asBitmap().load(path(urls.get(viewPager.getCurrentItem()))).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                String uri = null;
                try {
                    uri = MediaStore.Images.Media.insertImage(getContentResolver(), resource,
                            "IMG_" + System.currentTimeMillis(), null);
                } catch (Exception ignored) {
                    // no storage permission or no gallery
                }
                Toast.makeText(UTPreImageViewActivity.this, uri != null ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                Toast.makeText(UTPreImageViewActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Web addresses as they are; anything else is a local file path.
     */
    private static String path(String url) {
        if (url == null) {
            return "";
        }
        return url.startsWith("http") || url.startsWith("file") || url.startsWith("content") ? url : "file://" + url;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }
}
