/*
 * Holds the sizes and position of a puzzle piece within a larger image, together with three image
 * strings, each behind a plain getter and setter; the block comment lists the keys with sample
 * values.
 */
package com.syririo.linahu.aliuser.bean;

public class Captcha {

    /**
     * img_height : 300
     * puzzle_width : 60
     * modify_img :
     * puzzle_x_axis : 240
     * img_width : 400
     * puzzle_height : 54
     * puzzle_img :
     * puzzle_y_axis : 100
     * source_img :
     */

    private int img_height;
    private int puzzle_width;
    private String modify_img;
    /**
     * The x position is a String, unlike puzzle_y_axis and the width and height fields, which are
     * ints. Code that uses it as a number must parse it, e.g. Integer.parseInt on "240" gives 240,
     * and must handle a NumberFormatException for non-numeric text.
     */
    private String puzzle_x_axis;
    private int img_width;
    private int puzzle_height;
    private String puzzle_img;
    private int puzzle_y_axis;
    private String source_img;

    public int getImg_height() {
        return img_height;
    }

    public int getImg_width() {
        return img_width;
    }

    public String getModify_img() {
        return modify_img;
    }

    public int getPuzzle_height() {
        return puzzle_height;
    }

    public String getPuzzle_img() {
        return puzzle_img;
    }

    public int getPuzzle_width() {
        return puzzle_width;
    }

    public String getPuzzle_x_axis() {
        return puzzle_x_axis;
    }

    public int getPuzzle_y_axis() {
        return puzzle_y_axis;
    }

    public String getSource_img() {
        return source_img;
    }

    public void setImg_height(int img_height) {
        this.img_height = img_height;
    }

    public void setImg_width(int img_width) {
        this.img_width = img_width;
    }

    public void setModify_img(String modify_img) {
        this.modify_img = modify_img;
    }

    public void setPuzzle_height(int puzzle_height) {
        this.puzzle_height = puzzle_height;
    }

    public void setPuzzle_img(String puzzle_img) {
        this.puzzle_img = puzzle_img;
    }

    public void setPuzzle_width(int puzzle_width) {
        this.puzzle_width = puzzle_width;
    }

    public void setPuzzle_x_axis(String puzzle_x_axis) {
        this.puzzle_x_axis = puzzle_x_axis;
    }

    public void setPuzzle_y_axis(int puzzle_y_axis) {
        this.puzzle_y_axis = puzzle_y_axis;
    }

    public void setSource_img(String source_img) {
        this.source_img = source_img;
    }
}
