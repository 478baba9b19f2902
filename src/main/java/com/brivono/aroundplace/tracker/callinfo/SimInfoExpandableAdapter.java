/*
 * Backs an ExpandableListView of SIM details: groupList gives the header rows in order, and
 * childMap maps each header string to the lines shown under it. Child lookups go through the
 * header text, so two groups with the same title share one child list. Row views are inflated on
 * first use and reused through convertView after that.
 */
package com.brivono.aroundplace.tracker.callinfo;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

public class SimInfoExpandableAdapter extends BaseExpandableListAdapter {
    private List<String> groupList;
    private HashMap<String, List<String>> childMap;
    private Context context;

    public SimInfoExpandableAdapter(Context context, List<String> groups, HashMap<String, List<String>> children) {
        this.context = context;
        this.groupList = groups;
        this.childMap = children;
    }

    public Object getChild(int groupPosition, int childPosition) {
        // A header with no entry in childMap throws here; getChildrenCount reports 0 for that
        // case, so the list asks for none of its children.
        return this.childMap.get(this.groupList.get(groupPosition)).get(childPosition);
    }

    public long getChildId(int groupPosition, int childPosition) {
        // Ids are unique only within their group; with hasStableIds returning false the list does
        // not rely on them staying fixed.
        return childPosition;
    }

    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        String childText = (String) getChild(groupPosition, childPosition);
        View view = convertView;
        if (view == null) {
            // Inflating with a null parent means the layout parameters on the XML root are not
            // applied.
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.sim_adapter_child_item, null);
        }
        ((TextView) view.findViewById(R.id.lblListItem)).setText(childText);
        return view;
    }

    public int getChildrenCount(int groupPosition) {
        List<String> nameList = this.childMap.get(this.groupList.get(groupPosition));
        // A header missing from childMap counts as having no children rather than failing.
        return nameList == null ? 0 : nameList.size();
    }

    public Object getGroup(int groupPosition) {
        return this.groupList.get(groupPosition);
    }

    public int getGroupCount() {
        return this.groupList.size();
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        View view = convertView;
        if (view == null) {
            // A recycled header view skips inflation; the text and typeface below are set again on
            // each call.
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.sim_information_parent_item, null);
        }
        TextView lblListHeader = (TextView) view.findViewById(R.id.lblListHeader);
        // A null family keeps the default face and only makes it bold.
        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(headerTitle);
        return view;
    }

    public boolean hasStableIds() {
        return false;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
