/*
 * Shows image items as rows and opens a full-screen viewer when one is tapped. RecyclerView's
 * create and bind callbacks forward to inflateHolder and bindHolder. Each holder loads its picture
 * through the shared ImageLoader and remembers the item and position it was last bound to. A tap
 * starts Full_Layout_Image with that item's URL, the whole list and the position, so the viewer
 * gets the same items the grid shows.
 */
package vn.pelnovia.team.cocamen.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import vn.pelnovia.team.cocamen.model.ImageItem;
import vn.pelnovia.team.cocamen.girlbigolivestreaming.Full_Layout_Image;
import vn.pelnovia.team.cocamen.girlbigolivestreaming.R;

public class ImageRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * The same reference is handed to every holder, which puts it into the launch intent on each
     * tap.
     */
    private ArrayList<ImageItem> images;
    
    public ImageRecyclerAdapter(ArrayList<ImageItem> images) {
        this.images = images;
    }

    public ImageRecyclerAdapter.ImageViewHolder inflateHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.image_row_item, viewGroup, false);
        return new ImageViewHolder(v,images);
    }
    
    public void bindHolder(ImageRecyclerAdapter.ImageViewHolder holder, int i) {
        holder.bind(images.get(i), i);
    }


    // Binds the holder at the given position
    @Override 
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ImageViewHolder)holder, position);
    }
    
    // Creates a new holder
    @Override 
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateHolder(viewGroup, i);
    }

    // Number of items
    @Override 
    public int getItemCount() {
        return images.size();
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ArrayList<ImageItem> images;
        ImageView imageView;
        ImageItem item;
        /**
         * Overwritten on every bind, so after a view is recycled it names the row it now shows,
         * not the one it was created for.
         */
        int position =0;
        public ImageViewHolder(View itemView,ArrayList<ImageItem>images) {
            super(itemView);
            this.images = images;
            imageView = (ImageView)itemView.findViewById(R.id.image_holder);
            imageView.setOnClickListener(this);
        }

        public void bind(ImageItem item, int position) {
            this.item = item;
            ImageLoader.getInstance().displayImage(this.item.getUrl(),imageView);
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(v.getContext(),Full_Layout_Image.class);
            intent.putExtra("url",item.getUrl());
            intent.putExtra("listImage",images);
            // The index is sent as text, so position 4 arrives as the string "4" rather than as an
            // int extra.
            intent.putExtra("index",""+position);
            v.getContext().startActivity(intent);
        }
    }

}
