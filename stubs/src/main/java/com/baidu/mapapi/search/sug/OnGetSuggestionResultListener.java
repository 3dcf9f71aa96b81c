/*
 * Stand-in for the Baidu map SDK's OnGetSuggestionResultListener (com.baidu.mapapi.search.sug),
 * written from the app's callers: receives a suggestion query's answer on the main thread.
 */
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
