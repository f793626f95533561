/*
 * Holds a search keyword and a creation time and is Serializable. The no-argument constructor
 * leaves the keyword empty and creatTime zero, and toString shows only the keyword.
 */
package com.torvero.zcx.bean;

import java.io.Serializable;

public class SearchEntity implements Serializable {

    public String search_key_word = "";

    public long creatTime;

    public SearchEntity() {
    }

    public SearchEntity(String search_key_word, long creatTime) {
        this.search_key_word = search_key_word;
        this.creatTime = creatTime;
    }

    @Override
    public String toString() {
        return "SearchEntity{" +
                "search_key_word='" + search_key_word + '\'' +
                '}';
    }
}
