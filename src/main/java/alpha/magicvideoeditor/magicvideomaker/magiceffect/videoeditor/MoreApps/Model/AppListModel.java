/*
 * Holds one app-list entry that Gson fills from the JSON keys id, appname, logourl and appurl,
 * mapped onto the fields id, title, thumb_url and app_url. Getters and setters expose each field.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.MoreApps.Model;

import com.google.gson.annotations.SerializedName;

public class AppListModel {
    @SerializedName("id")
    private int id;
    /**
     * The JSON key differs from the field name, so this annotation decides which key fills title.
     */
    @SerializedName("appname")
    private String title;
    @SerializedName("logourl")
    private String thumb_url;
    @SerializedName("appurl")
    private String app_url;

    public AppListModel(int id, String title, String thumb_url, String app_url) {
        this.id = id;
        this.title = title;
        this.thumb_url = thumb_url;
        this.app_url = app_url;
    }

    public String getApp_url() {
        return app_url;
    }

    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
