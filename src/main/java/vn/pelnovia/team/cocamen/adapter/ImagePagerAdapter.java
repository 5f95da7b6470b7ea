package vn.pelnovia.team.cocamen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import vn.pelnovia.team.cocamen.model.ImageItem;
import vn.pelnovia.team.cocamen.girlbigolivestreaming.R;

/**
 * Pages through the given images, one inflated page per item.
 */
public class ImagePagerAdapter extends PagerAdapter {

    Context context;
    ArrayList<ImageItem> images;
    LayoutInflater inflater;


    public ImagePagerAdapter(Context context, ArrayList<ImageItem> images) {
        this.context = context;
        this.images = images;
        inflater = (LayoutInflater)this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    // Number of pages
    @Override
    public int getCount() {
        return images.size();
    }

    // Whether the page view belongs to the given object
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Casts to LinearLayout, so the root of image_view_pager_item_row must be a LinearLayout
        // or this throws ClassCastException.
        return (view == ((LinearLayout) object));
    }

    // Creates the page at the given position
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // attachToRoot is false because the view is added to the container explicitly below.
        View viewLayout = inflater.inflate(R.layout.image_view_pager_item_row, container,
                false);

        ImageView imageView = (ImageView)viewLayout.findViewById(R.id.image_full);

        ImageLoader.getInstance().displayImage(images.get(position).getUrl(),imageView);

        // Tagged with its position so the shown page can be found among the kept ones.
        viewLayout.setTag(position);
        container.addView(viewLayout);

        // The returned view is the key object later handed back to isViewFromObject and
        // destroyItem.
        return viewLayout;
    }

    // Removes the page at the given position
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // Same LinearLayout cast as above; the object is the view returned when the page was
        // created.
        container.removeView((LinearLayout) object);

    }
}
