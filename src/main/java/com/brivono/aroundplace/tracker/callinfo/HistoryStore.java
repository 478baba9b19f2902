/*
 * Keeps a list of search strings as one JSON array under SEARCH_KEY in the private SEARCH
 * preferences; saveHistory writes the whole list and getHistory reads it back.
 */
package com.brivono.aroundplace.tracker.callinfo;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HistoryStore {
    public SharedPreferences sp;

    public HistoryStore(Context context) {
        this.sp = context.getSharedPreferences("SEARCH", Context.MODE_PRIVATE);
        this.sp.edit();
    }

    public void saveHistory(Context context, List<String> history) {
        SharedPreferences.Editor editor = context.getSharedPreferences("SEARCH", Context.MODE_PRIVATE).edit();
        editor.putString("SEARCH_KEY", new Gson().toJson(history));
        // commit writes synchronously, so a getHistory call straight after sees the new list.
        editor.commit();
    }

    public ArrayList<String> getHistory(Context context) {
        ArrayList<String> searchList = new ArrayList<>();
        SharedPreferences prefs = context.getSharedPreferences("SEARCH", Context.MODE_PRIVATE);
        if (prefs.contains("SEARCH_KEY")) {
            // Gson parses the stored JSON as a String array; a stored ["a","b"] comes back as a
            // new two-item ArrayList.
            return new ArrayList<>(Arrays.asList(new Gson().fromJson(prefs.getString("SEARCH_KEY", null), String[].class)));
        }
        // An empty list is returned when nothing has been saved yet.
        return searchList;
    }
}
