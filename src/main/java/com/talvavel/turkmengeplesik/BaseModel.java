/*
 * Holds one phrase's three language texts, its transcription, its id and section index, and like
 * and viewed flags. Like and viewed are the only fields that can change after construction.
 */
package com.talvavel.turkmengeplesik;

// BaseModel class holding the data of one phrase
public class BaseModel {

    private String lang_1, lang_2, lang_3, transcription;
    private int id, section_index, like, viewed;

    public BaseModel(int id, int section_index, String lang_1, String lang_2, String lang_3, String transcription, int like, int viewed) {
        this.id = id;
        this.section_index = section_index;
        this.lang_1 = lang_1;
        this.lang_2 = lang_2;
        this.lang_3 = lang_3;
        this.transcription = transcription;
        this.like = like;
        this.viewed = viewed;
    }

    public String getLang_1() {
        return lang_1;
    }

    public String getLang_2() {
        return lang_2;
    }

    public String getLang_3() {
        return lang_3;
    }

    public String getTranscription() {
        return transcription;
    }

    public int getSectionIndex() {
        return section_index;
    }

    public int getId() {
        return id;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public void setViewed(int viewed) {
        this.viewed = viewed;
    }

    public int getViewed() {
        return viewed;
    }

    /**
     * Hashing and equality use only lang_1 and lang_2, so two phrases with the same texts but a
     * different id, section or lang_3 count as equal. Both methods need lang_1 and lang_2 to be
     * non-null.
     */
    @Override
    public int hashCode() {
        // Summing the two string hashes keeps hashCode consistent with equals, since equal objects
        // share lang_1 and lang_2.
        return lang_1.hashCode() + lang_2.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;

        if (!(obj instanceof BaseModel))
            return false;

        BaseModel baseModel = (BaseModel) obj;
        return baseModel.lang_1.equals(this.lang_1) && baseModel.lang_2.equals(this.lang_2);
    }
}
