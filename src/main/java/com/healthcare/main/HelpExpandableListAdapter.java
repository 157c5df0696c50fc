/*
 * Feeds the help screen's expandable list. Nine question titles are the groups, and each group has
 * exactly one child holding the matching answer text. Both string arrays are read from resources
 * once in the constructor and must stay index-aligned, because getChild picks the answer by group
 * position. Each row is inflated fresh from its layout. A group row also shows an arrow image
 * picked from states by whether the group is expanded.
 */
package com.healthcare.main;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class HelpExpandableListAdapter extends BaseExpandableListAdapter {
  /**
   * Arrow drawables indexed by expansion state: 0 is used for a collapsed group and 1 for an
   * expanded one.
   */
  int[] states = new int[] { R.drawable.arrow_down, R.drawable.arrow_up };
    
  private String[] armTypes;
  private String[] arms;
    
  private Context context;
    
  /**
   * Titles and answers come from string resources through the given context, so the text follows
   * the app's current resource configuration. Each array has nine entries, one per group.
   */
  public HelpExpandableListAdapter(Context context) {
    this.context = context;
    this.armTypes = new String[] { context.getResources().getString(R.string.howtobuy),
        context.getResources().getString(R.string.whatis_bmi), context.getResources().getString(R.string.whatis_age1), 
        context.getResources().getString(R.string.whatis_bmr1), context.getResources().getString(R.string.whatis_fat1), 
        context.getResources().getString(R.string.whatis_age2), context.getResources().getString(R.string.whatis_bmr2), 
        context.getResources().getString(R.string.whatis_fat2), context.getResources().getString(R.string.whatis_age3)};
    this.arms = new String[] {context.getResources().getString(R.string.content1),context.getResources().getString(R.string.content2),
        context.getResources().getString(R.string.content3),context.getResources().getString(R.string.content4),
        context.getResources().getString(R.string.content5),context.getResources().getString(R.string.content6),
        context.getResources().getString(R.string.content7),context.getResources().getString(R.string.content8),
        context.getResources().getString(R.string.content9)};
  }
    
  @Override
  public int getGroupCount() {
    return armTypes.length;
  }
    
  @Override
  public int getChildrenCount(int groupPosition) {
    // Each group has a single child, the answer, so child positions passed to this adapter are 0.
    return 1;
  }
    
  @Override
  public Object getGroup(int groupPosition) {
    return armTypes[groupPosition];
  }
    
  @Override
  public Object getChild(int groupPosition, int childPosition) {
    // The child position is ignored; the answer is taken from arms at the group position.
    return arms[groupPosition];
  }
    
  @Override
  public long getGroupId(int groupPosition) {
    return groupPosition;
  }
    
  @Override
  public long getChildId(int groupPosition, int childPosition) {
    return childPosition;
  }
    
  @Override
  public boolean hasStableIds() {
    return true;
  }
    
  /**
     * 更新组标题及展开状态图标
     */
  @Override
  public View getGroupView(int groupPosition, boolean isExpanded,
      View convertView, ViewGroup parent) {
    // A new row is inflated on every call; convertView is not reused.
    View view = LayoutInflater.from(context).inflate(R.layout.list_helpgroup, null);
        
    ImageView app_state = (ImageView) view.findViewById(R.id.state);
    TextView app_tilte = (TextView) view.findViewById(R.id.app_title);
    app_tilte.setText(getGroup(groupPosition).toString());
        
    // Maps the expanded flag to an index into states: expanded gives 1 and collapsed gives 0.
    int stateType = 0;
    if(isExpanded){
      stateType = 1;
    }else{
      stateType = 0;
    }
    app_state.setImageResource(this.states[stateType]);
    return view;
  }
    
  @Override
  public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
      View convertView, ViewGroup parent) {
    // The answer row is built the same way: a fresh inflate, with the answer text set on its
    // app_title view.
    View view = LayoutInflater.from(context).inflate(R.layout.list_helpchild, null);
        
    TextView app_tilte = (TextView) view.findViewById(R.id.app_title);
    app_tilte.setText(getChild(groupPosition, childPosition).toString());
    return view;
  }
    
  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition) {
    return true;
  }
    
  /**
     * get TextView
     */
  private TextView getTextView() {
    // Builds a full-width row 64 pixels high. Text is vertically centred and left-aligned,
    // indented 36 pixels, with size 20.
    AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 64);
    TextView textView = new TextView(context);
    textView.setLayoutParams(lp);
    textView.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
    textView.setPadding(36, 0, 0, 0);
    textView.setTextSize(20);
    return textView;
  }
    
}
