/*
 * Supplies the pages of a ViewPager, one ImageView per entry of paths, each filled by Glide from
 * that path with a placeholder until it loads. The page view itself is the key object the pager
 * hands back, so adding it on create and removing it on destroy is all the bookkeeping.
 */
package com.valreren.lasr.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.valreren.lasr.R;

import java.util.ArrayList;

/**
 * One page per image or GIF path, loaded with Glide.
 */
public class ShareAdapter extends PagerAdapter {

    private final Context context;
    private final ArrayList<String> paths;

    public ShareAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the view it added.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        Glide.with(context).load(paths.get(position)).placeholder(R.drawable.ic_placeholder).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added for this position.
        container.removeView((View) object);
    }
}
