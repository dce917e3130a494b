/*
 * Settings record that LitePal stores. It holds text, background colour, resource, type and
 * picture path, text colour and size, and the type, px, face and duration ints. One constructor
 * takes six raw values and the other copies another bean; the other members are plain getters and
 * setters.
 */
package com.ralmeria.lines.rone.entity;

import org.litepal.crud.LitePalSupport;

public class SettingsBean extends LitePalSupport {
    /**
     * Boxed Long, so it stays null until it is set.
     */
    private Long id;
    private String text;
    private int bgcolor;
    private int bgresource;
    private int textcolor;
    private int bgtype;
    private String bgpic;
    private int type;
    private int size;
    private int px;
    private int face;
    private int duration;

    /**
     * Sets only these six values. Text, bgpic and id stay null, while bgtype, bgresource and type
     * stay 0.
     */
    public SettingsBean(int duration, int size, int textColor, int bgColor, int px, int face) {
        this.duration = duration;
        this.size = size;
        this.textcolor = textColor;
        this.bgcolor = bgColor;
        this.px = px;
        this.face = face;
    }

    /**
     * Copies each field except id, which stays null. Type is not copied but set to 2, so a copy of
     * a type-0 bean has type 2. A null bean throws a NullPointerException at the first field read.
     */
    public SettingsBean(SettingsBean bean) {
        this.duration = bean.duration;
        this.size = bean.size;
        this.textcolor = bean.textcolor;
        this.bgcolor = bean.bgcolor;
        this.px = bean.px;
        this.face = bean.face;
        // Fixed at 2 whatever bean.type holds.
        this.type = 2;
        this.bgtype = bean.bgtype;
        this.bgpic = bean.bgpic;
        this.bgresource = bean.bgresource;
        this.text = bean.text;
    }


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }


    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }


    public int getBgtype() {
        return bgtype;
    }

    public void setBgtype(int bgtype) {
        this.bgtype = bgtype;
    }

    public int getBgresource() {
        return bgresource;
    }

    public void setBgresource(int bgresource) {
        this.bgresource = bgresource;
    }

    public String getBgpic() {
        return bgpic;
    }

    public void setBgpic(String bgpic) {
        this.bgpic = bgpic;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    //背景色
    public int getBgcolor() {
        return bgcolor;
    }

    //设置背景色
    public void setBgcolor(int color) {
        this.bgcolor = color;
    }


    //获取字体大小
    public int getSize() {
        return size;
    }

    //设置字体大小
    public void setSize(int size) {
        this.size = size;
    }


    //字体颜色
    public int getTextcolor() {
        return textcolor;
    }

    //设置字体颜色
    public void setTextcolor(int color) {
        this.textcolor = color;
    }

    public int getPx() {
        return px;
    }

    public void setPx(int px) {
        this.px = px;
    }


    public int getFace() {
        return face;
    }

    public void setFace(int face) {
        this.face = face;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }


}
