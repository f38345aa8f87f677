/*
 * Data holder for an advertised app, with its title, image URL and app URL, exposed through
 * getters and setters.
 */
package com.Ixbenex.Malayalam.Model;

public class AdsModel {

    private String title;
    private String imageUrl;
    private String urlApp;

    public AdsModel() {

    }

    public String getUrlApp() {
        return urlApp;
    }

    public void setUrlApp(String urlApp) {
        this.urlApp = urlApp;
    }
    public String getImageUrl() {
        return imageUrl;
    }
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
    /**
     * The accessor pair is named AppTitle, while the backing field is title.
     */
    public String getAppTitle() {
        return title;
    }
    public void setAppTitle(String title) {
        this.title = title;
    }
}
