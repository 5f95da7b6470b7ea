/*
 * Serializable record of one video's title, thumbnail URL, description and id. It is filled field
 * by field from parsed playlist JSON, and its Serializable type lets a list of them be passed in
 * an intent. Its fields are public, and description has a setter but no getter.
 */
package vn.pelnovia.team.cocamen.model;

import java.io.Serializable;

public class VideoItem implements Serializable {

    public String title;
    public String thumbnail;
    public String description;
    public String videoId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;

    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;

    }

    public void setDescription(String description) {
        this.description = description;

    }

    public String getVideoId(){
        return videoId;
    }
    public void setVideoId(String videoId){
        this.videoId = videoId;
    } 
    

}
