/*
 * Fills each list row with a high score's name and its score after a "Score: " prefix. Row views
 * that come back recycled are reused through a ViewHolder kept in the view's tag. Two helpers load
 * an image from the app's assets: one wraps it in a new ImageView, the other returns the bare
 * Bitmap.
 */
package com.fennedex.kaunbanegaarabpati.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennedex.kaunbanegaarabpati.R;
import com.fennedex.kaunbanegaarabpati.model.HighScore;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class HighScoreListAdapter extends ArrayAdapter<HighScore> {
    /**
     * Kept so getView can get the layout inflater and the asset helpers can open assets.
     */
    Context context;

    public HighScoreListAdapter(Context context, int textViewResourceId, List<HighScore> objects) {
        super(context, textViewResourceId, objects);
        this.context=context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HighScore rowItem = getItem(position);

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder holder = null;

        // A null convertView means no recycled row, so one is inflated and its two TextViews are
        // cached in a holder on the tag, which spares later reuses the findViewById lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.high_scrore_list_item, null);
            holder = new ViewHolder();

            holder.txtScorerName = convertView.findViewById(R.id.txt_high_scorer_name);
            holder.txtScore = convertView.findViewById(R.id.txt_high_score);

            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder attached when it was first inflated.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.txtScorerName.setText(rowItem.name);
        holder.txtScore.setText("Score: "+rowItem.score);

        return convertView;
    }

    /**
     * Always returns an ImageView; if the asset cannot be opened the stack trace is printed and
     * the view is left without a bitmap.
     */
    ImageView getImageViewFromAssets(String imageAssetName) {
        ImageView img = new ImageView(context);
        InputStream imageStream = null;
        try {
            imageStream = context.getAssets().open(imageAssetName);
            Bitmap bit = BitmapFactory.decodeStream(imageStream);

            img.setImageBitmap(bit);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream stays null when open threw, so only a stream that was opened gets closed.
            if (imageStream != null) {
                try {
                    imageStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


        return img;

    }

    /**
     * Returns null when the asset cannot be opened, or when decodeStream cannot decode it.
     */
    Bitmap getBitmapFromAssets(String imageAssetName) {
        InputStream imageStream = null;
        Bitmap bit = null;

        try {
            imageStream = context.getAssets().open(imageAssetName);
            bit = BitmapFactory.decodeStream(imageStream);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (imageStream != null) {
                try {
                    imageStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


        return bit;

    }


    private class ViewHolder {
        TextView txtScorerName;
        TextView txtScore;
    }
}
