/*
 * Shows video rows with a thumbnail and title and opens the player when a thumbnail is tapped.
 * Create and bind callbacks forward to inflateHolder and bindHolder. Each bind installs a click
 * listener that captures that row's item and the page token the adapter was built with. The tap
 * starts PlayVideoList with the video's id, thumbnail, title, that token and the whole list, then
 * asks StartApp to show an ad.
 */
package vn.pelnovia.team.cocamen.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.Serializable;
import java.util.List;

import vn.pelnovia.team.cocamen.model.VideoItem;
import vn.pelnovia.team.cocamen.girlbigolivestreaming.PlayVideoList;
import vn.pelnovia.team.cocamen.girlbigolivestreaming.R;

public class VideoRecyclerAdapter extends RecyclerView.Adapter {

    private List<VideoItem> videos;
    /**
     * Taken once at construction, so a token fetched later reaches the rows only when a new
     * adapter is built with it.
     */
    private String nextPage;

    public VideoRecyclerAdapter(List<VideoItem> videos, String nextPage) {
        this.videos = videos;
        this.nextPage = nextPage;
    }

    public VideoViewHolder inflateHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_iteamm, viewGroup, false);
        return new VideoViewHolder(v);
    }
    
    public void bindHolder(VideoViewHolder holder, int i) {
        holder.bind(videos.get(i),nextPage);
    }


    // Binds the holder at the given position
    @Override 
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((VideoViewHolder)holder, position);
    }
    
    // Creates a new holder
    @Override 
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateHolder(viewGroup, i);
    }

    // Number of items
    @Override 
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Inner rather than static, so the click handler can read the adapter's videos list and put it
     * into the intent.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView thumbnail;
        TextView description;
        VideoItem item;

        public VideoViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.image_holder);
            description = (TextView) itemView.findViewById(R.id.description);
            // Points at the holder's own empty onClick; bind replaces it with a listener that
            // launches the player.
            thumbnail.setOnClickListener(this);
        }

        public void bind(final VideoItem videoItem,final String nextPage) {
            item = videoItem;
            ImageLoader.getInstance().displayImage(item.getThumbnail(), thumbnail);
            description.setText(videoItem.getTitle());
            thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(),PlayVideoList.class);
                    intent.putExtra("videoId",videoItem.getVideoId());
                    intent.putExtra("THUMBNAI",videoItem.getThumbnail());
                    intent.putExtra("nextpage",nextPage);
                    // The item's title, not its description, is sent under the "description" key.
                    intent.putExtra("description",videoItem.getTitle());
                    // The cast needs the list passed to the constructor to be a serializable type
                    // such as ArrayList; any other list type makes it throw ClassCastException.
                    intent.putExtra("videoList",(Serializable)videos);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    v.getContext().startActivity(intent);
                  StartAppAd.showAd(v.getContext());
                }
            });

        }


        @Override
        public void onClick(View v) {

        }
    }

}
