/*
 * One icon entry as read by Gson: name comes from the JSON key name and icon from the key icon,
 * and each stays null when its key is absent.
 */
package com.ralvotia.calory.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class IconData implements Serializable {
    @SerializedName("name")
  private String name;
    @SerializedName("icon")
  private String icon ;

    public final String getIcon() {
        return this.icon;
    }


    public final String getName() {
        return this.name;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
