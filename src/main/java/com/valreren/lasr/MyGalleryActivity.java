/*
 * Shows every entry of the shared static list MainActivity.imgArrayList as an image in a grid. The
 * adapter holds no copy: each count, item and cell is read from that list when the grid asks, so
 * the list must be filled before this screen opens.
 */
package com.valreren.lasr;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * Gallery screen: shows the images named in MainActivity.imgArrayList.
 */
public class MyGalleryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        GridView gallery = findViewById(R.id.gallery);
        gallery.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return MainActivity.imgArrayList.size();
            }

            @Override
            public ImageDetail getItem(int position) {
                return MainActivity.imgArrayList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A cell the grid hands back for reuse is kept; a new ImageView is made only when
                // none is passed in.
                ImageView image = convertView != null ? (ImageView) convertView : new ImageView(MyGalleryActivity.this);
                // Resolves img_name, e.g. "img_237", to a drawable id of this package on every
                // bind.
                image.setImageResource(getResources().getIdentifier(getItem(position).img_name, "drawable", getPackageName()));
                return image;
            }
        });
    }
}
