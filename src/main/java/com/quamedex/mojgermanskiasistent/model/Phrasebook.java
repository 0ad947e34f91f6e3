/*
 * Carries one phrase: its English and German text and the sound resource that PhrasebookAdapter
 * plays with MediaPlayer.create.
 */
package com.quamedex.mojgermanskiasistent.model;

public class Phrasebook {


    /**
     * The English text is the key that favourite lookup and deletion match on.
     */
    public String english_phrase;
    public String german_phrase;

    public int sound;
    /**
     * Stays 0 unless setId is called; DBSQLiteHandler sets it from the row id when reading
     * favourites.
     */
    private int id;

    public Phrasebook(String english_phrase, String german_phrase,int sound) {
        this.english_phrase = english_phrase;
        this.german_phrase = german_phrase;
        this.sound = sound;
    }

    public String getEnglish_phrase() {
        return english_phrase;
    }

    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }

    public void setEnglish_phrase(String english_phrase) {
        this.english_phrase = english_phrase;
    }

    public String getGerman_phrase() {
        return german_phrase;
    }

    public void setGerman_phrase(String german_phrase) {
        this.german_phrase = german_phrase;
    }

    public int getSound() {
        return sound;
    }

    public void setSound(int sound) {
        this.sound = sound;
    }
}
