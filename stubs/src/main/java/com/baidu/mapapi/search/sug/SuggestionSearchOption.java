/*
 * Stand-in for the Baidu map SDK's SuggestionSearchOption (com.baidu.mapapi.search.sug), written
 * from the app's callers: the city and keyword of a place-name suggestion query.
 */
package com.baidu.mapapi.search.sug;

public class SuggestionSearchOption {
    String mCity;
    String mKeyword;

    public SuggestionSearchOption city(String city) {
        this.mCity = city;
        return this;
    }

    public SuggestionSearchOption keyword(String keyword) {
        this.mKeyword = keyword;
        return this;
    }
}
