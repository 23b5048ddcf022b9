/*
 * Holds one section's id, two language texts and an image string, all set in the constructor and
 * only read through getters.
 */
package com.talvavel.turkmengeplesik;

public class SectionsModel {
    private int id;
    private String lang_1,lang_2,image;
    public SectionsModel(int id, String lang_1, String lang_2, String image) {
        this.id = id;
        this.lang_1 = lang_1;
        this.lang_2 = lang_2;
        this.image=image;
    }
    public int getId() {
        return id;
    }
    public String getLang_1() {
        return lang_1;
    }
    public String getLang_2() {
        return lang_2;
    }
    public String getImage(){return image;}
}
