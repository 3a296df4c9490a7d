package com.ralvotia.calory.model;

import java.io.Serializable;

import tj.b_2;

/**
 * Both fields start null, and the getters return null until the setters run.
 */
public final class IconData implements Serializable {
    @b_2("name")
  private String name;
    @b_2("icon")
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
