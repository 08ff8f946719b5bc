/*
 * Holds a single photo address string for a suggestion, null until set.
 */
package com.brirafen.couriers.bean;

public class SuggestBean {

    private String PhotoUrl;

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        PhotoUrl = photoUrl;
    }
}
