/*
 * Drives a body-composition list of seven group rows that never have children. Each row shows an
 * icon, a title, a value string and, for five of the groups, a coloured status button. Callers
 * push data in through setArmTypes_percent (display strings) and setWeightRecordBean (the raw
 * record). getGroupView then inflates a fresh row and calls refreshhealth, which compares record
 * values against fixed bounds that depend on the current user's sex and, for muscle rate, age. All
 * arrays are indexed by group position, so titles, icons and values must stay aligned at seven
 * entries.
 */
package com.healthcare.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.healthcare.constants.UtilConstants;
import com.healthcare.model.UserWeightRecordBean;

public class MyExpandableListAdapter extends BaseExpandableListAdapter {
  int[] states = new int[] { R.drawable.state_green, R.drawable.state_green, R.drawable.state_green, 
      R.drawable.state_green, R.drawable.state_green, R.drawable.state_green, R.drawable.state_green };
  /**
   * Icons in the same order as armTypes: index i is drawn in group row i.
   */
  int[] logos = new int[] { R.drawable.icon_jirou, R.drawable.icon_water, R.drawable.icon_daixie, 
      R.drawable.icon_bone, R.drawable.icon_bodyage, R.drawable.icon_neizang, R.drawable.icon_pixia };

  private String[] armTypes;
  /**
   * Value text per group, "--" until setArmTypes_percent replaces the array. Any replacement needs
   * at least seven entries because getGroupView indexes it by group position.
   */
  private String[] armTypes_percent;
  private String[] arms;

  private Context context;
  /**
   * Record the status buttons are computed from. While it is null, every button refreshhealth
   * handles reads "-.-" on a green background.
   */
  private UserWeightRecordBean weightrecordbean;

  public MyExpandableListAdapter(Context context) {
    this.context = context;
    // Titles are mostly literal text; index 2 comes from the R.string.my_bmr resource.
    this.armTypes = new String[] { "肌肉率", "水分", context.getResources().getString(R.string.my_bmr), "骨量", "身体年龄", "内脏脂肪", "皮下脂肪" };
    this.armTypes_percent = new String[] { "--", "--", "--", "--", "--", "--", "--" };
    this.arms = new String[] { context.getResources().getString(R.string.con_water), context.getResources().getString(R.string.con_muscle), 
        context.getResources().getString(R.string.con_bone), context.getResources().getString(R.string.con_bmr), "", "", "" };
  }

  @Override
  public int getGroupCount() {
    return armTypes.length;
  }

  @Override
  public int getChildrenCount(int groupPosition) {
    // With zero children per group, no child rows are ever requested, so getChildView and arms do
    // not affect what is shown.
    return 0;
  }

  @Override
  public Object getGroup(int groupPosition) {
    return armTypes[groupPosition];
  }

  @Override
  public Object getChild(int groupPosition, int childPosition) {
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
     * 更新组的图标、标题、数值及状态
     */
  @Override
  public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
    // A new group row is inflated on every call rather than reusing convertView.
    View view = LayoutInflater.from(context).inflate(R.layout.list_grouplayout, null);

    ImageView app_icon = (ImageView) view.findViewById(R.id.app_icon);
    Button app_state = (Button) view.findViewById(R.id.state);
    TextView app_tilte = (TextView) view.findViewById(R.id.app_title);
    TextView app_percent = (TextView) view.findViewById(R.id.percent);

    app_icon.setImageResource(logos[groupPosition]);
    app_tilte.setText(getGroup(groupPosition).toString());
    app_percent.setText(armTypes_percent[groupPosition]);

    // Groups 2 and 4 get no status button. refreshhealth has no branch for those positions, so
    // their button is never restyled.
    if(groupPosition == 2 || groupPosition == 4){
      app_state.setVisibility(View.INVISIBLE);
    }else{
      app_state.setVisibility(View.VISIBLE);
    }

    // Runs after visibility is set. It only changes the button for groups 0, 1, 3, 5 and 6.
    this.refreshhealth(groupPosition, app_state);		
    // Adds 5 pixels of bottom padding to separate consecutive rows.
    view.setPaddingRelative(0, 0, 0, 5);

    return view;
  }

  @Override
  public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
    View view = LayoutInflater.from(context).inflate(R.layout.list_childlayout, null);
    TextView app_tilte = (TextView) view.findViewById(R.id.app_title);
    app_tilte.setText(getChild(groupPosition, childPosition).toString());
    return view;
  }

  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition) {
    return true;
  }

  /**
   * The array reference is stored, not copied. Later changes to it, or a new array, show up the
   * next time rows are redrawn.
   */
  public void setArmTypes_percent(String[] armTypes_percent) {
    this.armTypes_percent = armTypes_percent;
  }

  /**
   * Passing null switches every handled status button back to "-.-".
   */
  public void setWeightRecordBean(UserWeightRecordBean weightrecordbean) {
    this.weightrecordbean = weightrecordbean;
  }

  /**
     * 刷新各项身体参数
     */
  private void refreshhealth(int groupPosition, Button app_state) {


    // CURRENT_USER must be set before any row is drawn, since its age is read even when the record
    // is null. Only the muscle-rate branch uses this age.
    int intbodyage;
    intbodyage = UtilConstants.CURRENT_USER.getAge();

    //肌肉率
    if (groupPosition == 0){
      // Muscle rate: sex code 1 uses the first table and any other code uses the second. Within
      // each age bracket, a value strictly above the upper bound is red "偏高", strictly below the
      // lower bound is red "偏低", and otherwise green "标准". For example, sex 1, age 35, value 30.0
      // is below 30.9, giving red "偏低"; exactly 45.5 at age 25 counts as "标准".
      if(weightrecordbean!=null){

        if(UtilConstants.CURRENT_USER.getSex() ==1){
          // This first bracket also catches ages of zero or below, and the final else covers every
          // age from 70 up.
          if(intbodyage<=29){
            if (weightrecordbean.getRmuscale() > 45.5) {
              app_state.setBackgroundResource(R.drawable.state_red);
              app_state.setText("偏高");
            } else if (weightrecordbean.getRmuscale() < 32.6) {
              app_state.setBackgroundResource(R.drawable.state_red);
              app_state.setText("偏低");
            } else {
              app_state.setBackgroundResource(R.drawable.state_green);
              app_state.setText("标准");
            }
          }else if(intbodyage>=30 && intbodyage <=39){
            if (weightrecordbean.getRmuscale() > 43.2) {
              app_state.setBackgroundResource(R.drawable.state_red);
              app_state.setText("偏高");
            } else if (weightrecordbean.getRmuscale() < 30.9) {
              app_state.setBackgroundResource(R.drawable.state_red);
              app_state.setText("偏低");
            } else {
              app_state.setBackgroundResource(R.drawable.state_green);
              app_state.setText("标准");
            }
          }else if(intbodyage>=40 && intbodyage <=49){
            if (weightrecordbean.getRmuscale() > 38.5) {
              app_state.setBackgroundResource(R.drawable.state_red);
              app_state.setText("偏高");
            } else if (weightrecordbean.getRmuscale() < 27.6) {
              app_state.setBackgroundResource(R.drawable.state_red);
              app_state.setText("偏低");
            } else {
              app_state.setBackgroundResource(R.drawable.state_green);
              app_state.setText("标准");
            }
          }else if(intbodyage>=50 && intbodyage <=59){
            if (weightrecordbean.getRmuscale() > 35.0) {
              app_state.setBackgroundResource(R.drawable.state_red);
              app_state.setText("偏高");
            } else if (weightrecordbean.getRmuscale() < 25.1) {
              app_state.setBackgroundResource(R.drawable.state_red);
              app_state.setText("偏低");
            } else {
              app_state.setBackgroundResource(R.drawable.state_green);
              app_state.setText("标准");
            }
          }else if(intbodyage>=60 && intbodyage <=69){
            if (weightrecordbean.getRmuscale() > 30.3) {
              app_state.setBackgroundResource(R.drawable.state_red);
              app_state.setText("偏高");
            } else if (weightrecordbean.getRmuscale() < 21.8) {
              app_state.setBackgroundResource(R.drawable.state_red);
              app_state.setText("偏低");
            } else {
              app_state.setBackgroundResource(R.drawable.state_green);
              app_state.setText("标准");
            }
          }else{
            if (weightrecordbean.getRmuscale() > 26.8) {
              app_state.setBackgroundResource(R.drawable.state_red);
              app_state.setText("偏高");
            } else if (weightrecordbean.getRmuscale() < 19.3) {
              app_state.setBackgroundResource(R.drawable.state_red);
              app_state.setText("偏低");
            } else {
              app_state.setBackgroundResource(R.drawable.state_green);
              app_state.setText("标准");
            }
          }										
        }else {
          // Same comparison with higher bounds. For example, age 25 with value 52.0 exceeds 51.3,
          // giving red "偏高".
          if(intbodyage<=29){
            if (weightrecordbean.getRmuscale() > 51.3) {
              app_state.setBackgroundResource(R.drawable.state_red);
              app_state.setText("偏高");
            } else if (weightrecordbean.getRmuscale() < 36.8) {
              app_state.setBackgroundResource(R.drawable.state_red);
              app_state.setText("偏低");
            } else {
              app_state.setBackgroundResource(R.drawable.state_green);
              app_state.setText("标准");
            }
          }else if(intbodyage>=30 && intbodyage <=39){
            if (weightrecordbean.getRmuscale() > 45.5) {
              app_state.setBackgroundResource(R.drawable.state_red);
              app_state.setText("偏高");
            } else if (weightrecordbean.getRmuscale() < 32.6) {
              app_state.setBackgroundResource(R.drawable.state_red);
              app_state.setText("偏低");
            } else {
              app_state.setBackgroundResource(R.drawable.state_green);
              app_state.setText("标准");
            }
          }else if(intbodyage>=40 && intbodyage <=49){
            if (weightrecordbean.getRmuscale() > 39.7) {
              app_state.setBackgroundResource(R.drawable.state_red);
              app_state.setText("偏高");
            } else if (weightrecordbean.getRmuscale() < 28.4) {
              app_state.setBackgroundResource(R.drawable.state_red);
              app_state.setText("偏低");
            } else {
              app_state.setBackgroundResource(R.drawable.state_green);
              app_state.setText("标准");
            }
          }else if(intbodyage>=50 && intbodyage <=59){
            if (weightrecordbean.getRmuscale() > 36.2) {
              app_state.setBackgroundResource(R.drawable.state_red);
              app_state.setText("偏高");
            } else if (weightrecordbean.getRmuscale() < 25.9) {
              app_state.setBackgroundResource(R.drawable.state_red);
              app_state.setText("偏低");
            } else {
              app_state.setBackgroundResource(R.drawable.state_green);
              app_state.setText("标准");
            }
          }else if(intbodyage>=60 && intbodyage <=69){
            if (weightrecordbean.getRmuscale() > 33.8) {
              app_state.setBackgroundResource(R.drawable.state_red);
              app_state.setText("偏高");
            } else if (weightrecordbean.getRmuscale() < 24.3) {
              app_state.setBackgroundResource(R.drawable.state_red);
              app_state.setText("偏低");
            } else {
              app_state.setBackgroundResource(R.drawable.state_green);
              app_state.setText("标准");
            }
          }else {
            if (weightrecordbean.getRmuscale() > 29.2) {
              app_state.setBackgroundResource(R.drawable.state_red);
              app_state.setText("偏高");
            } else if (weightrecordbean.getRmuscale() < 20.9) {
              app_state.setBackgroundResource(R.drawable.state_red);
              app_state.setText("偏低");
            } else {
              app_state.setBackgroundResource(R.drawable.state_green);
              app_state.setText("标准");
            }
          }
        }

      }else{
        // Without a record, the button shows "-.-" on a green background instead of a rating.
        app_state.setBackgroundResource(R.drawable.state_green);
        app_state.setText("-.-");
      }
    }
    //水分
    if (groupPosition == 1){
      if(weightrecordbean!=null){

        // Body water has no age brackets: sex code 1 is normal from 42.6 to 61.5, and other codes
        // from 52.6 to 66.5. A value of 45.0 is "标准" for sex 1 but "偏低" otherwise.
        if(UtilConstants.CURRENT_USER.getSex() ==1){
          if (weightrecordbean.getRbodywater() > 61.5) {
            app_state.setBackgroundResource(R.drawable.state_red);
            app_state.setText("偏高");
          } else if (weightrecordbean.getRbodywater() < 42.6) {
            app_state.setBackgroundResource(R.drawable.state_red);
            app_state.setText("偏低");
          } else {
            app_state.setBackgroundResource(R.drawable.state_green);
            app_state.setText("标准");
          }
        }else {
          if (weightrecordbean.getRbodywater() > 66.5) {
            app_state.setBackgroundResource(R.drawable.state_red);
            app_state.setText("偏高");
          } else if (weightrecordbean.getRbodywater() < 52.6) {
            app_state.setBackgroundResource(R.drawable.state_red);
            app_state.setText("偏低");
          } else {
            app_state.setBackgroundResource(R.drawable.state_green);
            app_state.setText("标准");
          }
        }


      }else{
        app_state.setBackgroundResource(R.drawable.state_green);
        app_state.setText("-.-");
      }
    }
    //骨量
    if (groupPosition == 3){
      if(weightrecordbean!=null){
        float weightkg = weightrecordbean.getRbone();
        // Bone mass is multiplied by 100 and divided by the user's height before comparing. For
        // example, 2.6 with height 170 gives 260 / 170 ≈ 1.53.
        float cmv = weightkg*100/UtilConstants.CURRENT_USER.getHeight();

        if(UtilConstants.CURRENT_USER.getSex() ==1){

          // For sex code 1 the normal range is 0.9 to 1.54, so the 1.53 example rates "标准".
          if (cmv > 1.54) {
            app_state.setBackgroundResource(R.drawable.state_green);
            app_state.setText("偏高");
          } else if (cmv< 0.9) {
            app_state.setBackgroundResource(R.drawable.state_red);
            app_state.setText("偏低");
          } else {
            app_state.setBackgroundResource(R.drawable.state_green);
            app_state.setText("标准");
          }
        }else {
          // For other sex codes the range is 1.21 to 1.83. Here 1.53 is also "标准", while 1.1 falls
          // below 1.21 and rates red "偏低".
          if (cmv> 1.83) {
            app_state.setBackgroundResource(R.drawable.state_green);
            app_state.setText("偏高");
          } else if (cmv< 1.21) {
            app_state.setBackgroundResource(R.drawable.state_red);
            app_state.setText("偏低");
          } else {
            app_state.setBackgroundResource(R.drawable.state_green);
            app_state.setText("标准");
          }
        }
      }else{
        app_state.setBackgroundResource(R.drawable.state_green);
        app_state.setText("-.-");
      }
    }
    //内脏脂肪
    if (groupPosition == 5){
      if(weightrecordbean!=null){

        // Visceral fat uses one range for both sexes, 7.5 to 14.5. Bounds are strict, so 7.5 is
        // "标准" and 15.0 is red "偏高".
        if (weightrecordbean.getRifat() > 14.5) {
          app_state.setBackgroundResource(R.drawable.state_red);
          app_state.setText("偏高");
        } else if (weightrecordbean.getRifat() < 7.5) {
          app_state.setBackgroundResource(R.drawable.state_red);
          app_state.setText("偏低");
        } else {
          app_state.setBackgroundResource(R.drawable.state_green);
          app_state.setText("标准");
        }
      }else{
        app_state.setBackgroundResource(R.drawable.state_green);
        app_state.setText("-.-");
      }
    }
    //皮下脂肪
    if (groupPosition == 6){
      if(weightrecordbean!=null){

        // Subcutaneous fat: sex code 1 is normal from 18.5 to 26.7, and other codes from 8.6 to
        // 16.7. A value of 20.0 is "标准" for sex 1 but "偏高" otherwise.
        if(UtilConstants.CURRENT_USER.getSex() ==1){

          if (weightrecordbean.getRsfat() > 26.7) {
            app_state.setBackgroundResource(R.drawable.state_red);
            app_state.setText("偏高");

          } else if (weightrecordbean.getRsfat() < 18.5) {
            app_state.setBackgroundResource(R.drawable.state_red);
            app_state.setText("偏低");
          } else {
            app_state.setBackgroundResource(R.drawable.state_green);
            app_state.setText("标准");
          }
        }else {
          if (weightrecordbean.getRsfat() > 16.7) {
            app_state.setBackgroundResource(R.drawable.state_red);
            app_state.setText("偏高");

          } else if (weightrecordbean.getRsfat() < 8.6) {
            app_state.setBackgroundResource(R.drawable.state_red);
            app_state.setText("偏低");
          } else {
            app_state.setBackgroundResource(R.drawable.state_green);
            app_state.setText("标准");
          }
        }
      }else{
        app_state.setBackgroundResource(R.drawable.state_green);
        app_state.setText("-.-");
      }
    }
  }
}
