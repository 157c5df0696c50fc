/*
 * Shows a user's body measurements in one of two layouts chosen by the section-number argument:
 * either a line chart with period navigation and ten metric tabs plus a today-versus-yesterday
 * summary, or a list of stored records that opens a detail dialog on tap. In the chart layout
 * every button click first updates shared state (showType, reportType and the per-period offsets
 * windex, mindex, jindex, yindex), then posts message 1 to charthandler. The handler turns that
 * state into a date range, queries the report service, and passes the rows through getData into
 * setupChart. The daily summary is filled once, by loadavgdata, when the view is created. All
 * queries are keyed by the static UtilConstants.CURRENT_USER, which must be set beforehand.
 */
package com.healthcare.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Legend;
import com.github.mikephil.charting.utils.XLabels;
import com.github.mikephil.charting.utils.YLabels;
import com.healthcare.adaptor.RecordDetailAdaptor;
import com.healthcare.constants.UtilConstants;
import com.healthcare.model.UserWeightRecordBean;
import com.healthcare.service.UserWeightRecordReportService;
import com.healthcare.service.UserWeightRecordService;
import com.healthcare.util.DateUtils;
import com.healthcare.util.ToolUtil;
import com.healthcare.util.UnitTools;
import com.healthcare.view.DashedLine;
import com.healthcare.view.GraphView;
import com.healthcare.view.MyMarkerView;
import com.j256.ormlite.dao.Dao;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Serves as the click listener for all sixteen period, arrow and tab buttons, and tells them apart
 * by view id in onClick; the popup button has its own listener.
 */
public class DummyFragment extends Fragment implements
	View.OnClickListener {
	/**
	 * Argument key read in onCreateView: the value 1 selects the chart layout, and any other value
	 * selects the record list.
	 */
	public static final String ARG_SECTION_NUMBER = "section_number";
	/**
	 * Bundle key under which a tapped record is passed to ListItemDialog; the receiving activity
	 * must read it with the same key.
	 */
	public static final String SER_KEY = "com.healthcare.model.record";
	
    /**
     * Fetched from UtilConstants.dbHelper on the first list build and reused after that.
     */
    public Dao<UserWeightRecordBean, Integer> recorddao = null;
    /**
     * Created lazily from recorddao, and only in the list branch.
     */
    private UserWeightRecordService recordService = null;
    /**
     * Created lazily wherever it is first needed, in onCreateView or in charthandler, because it
     * needs the hosting activity.
     */
    private UserWeightRecordReportService reportService = null;
	public static String TAG = "DummyFragment";

	private TextView txt_avgweight, txt_avgbodyfat, txt_avgwater,
			txt_avgmusle, txt_compareweight, txt_comparebodyfat,
			date_array;
	private TextView txt_compareweightunit, txt_avgweightunit;
	/**
	 * Help panel that btn_popup shows and hides.
	 */
	private View layout_bottom2;
	private Button button_week, button_month, button_quarter, button_year,
			btn_popup;
	private ImageButton arrow_left, arrow_right;
	private ImageButton tab_weight, tab_bmi, tab_jirou, tab_bone,
			tab_water, tab_neizang, tab_bodyfat, tab_bodyage, tab_bmr,
			tab_pixia;
	DashedLine dashedline;
	GraphView graphView;
	LinearLayout layout;

	/**
	 * Mirrors whether layout_bottom2 is visible; the popup listener flips it and picks the
	 * matching icon.
	 */
	private boolean isPopuped = false;

	private LineChart mCharts = null;
	/**
	 * A new Message is created for every send, because a Message that is still queued must not be
	 * enqueued again.
	 */
	private Message ms = null;
	/**
	 * Most recent chart data built by getData and handed to setupChart.
	 */
	private LineData data = null; // 定义图表数据

	private ListView list = null;
	private RecordDetailAdaptor recordAdaptor = null;
	// 显示类型
	private int showType = 1; // 1 体重，2 BMI，3 脂肪率，4 肌肉，5 骨量，6 水分，7 内脏脂肪，8 身体年龄，9 基础代谢，10 皮下脂肪
	// 数据显示类型（1代表按周显示数据，2代表按月显示数据，3代表按季度显示数据，4代表按1年显示数据）
    private int reportType = 1;
	/**
	 * Rebuilt on every getData call; dataSets is cleared first, so the chart always receives
	 * exactly one line.
	 */
	private LineDataSet set1 = null;
	private ArrayList<LineDataSet> dataSets = null;
	private View view;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * The arguments must be set before this runs, because getArguments() is dereferenced directly;
	 * when the key is missing, getInt returns 0 and the list layout is chosen. The chart branch
	 * binds views, registers listeners, and draws the current week's weight only when a user is
	 * logged in.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (this.getArguments().getInt(ARG_SECTION_NUMBER) == 1) {
			view = inflater.inflate(R.layout.graphic_fargment, container,
				false);
			mCharts = (LineChart) view.findViewById(R.id.chart1);
			layout_bottom2 = view.findViewById(R.id.layout_bottom2);
			btn_popup = (Button) view.findViewById(R.id.btn_popup);
			img_popup = (ImageView) view.findViewById(R.id.img_popup);
			// Toggles the help panel and swaps the icon; the flag, the visibility and the icon are
			// changed together so they stay in step.
			btn_popup.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					// Forwards the click to the instrumentation hook before handling it.
					NBSEventTrace.onClickEvent(v);
					if (isPopuped == false) {
						isPopuped = true;
						layout_bottom2.setVisibility(View.VISIBLE);
						img_popup.setBackgroundResource(R.drawable.bangzhu_icon_01);
					} else {
						isPopuped = false;
						img_popup.setBackgroundResource(R.drawable.bangzhu_icon_02);
						layout_bottom2.setVisibility(View.GONE);
					}
				}
			});
			txt_avgweight = (TextView) view.findViewById(R.id.txt_avgweight);
			txt_compareweight = (TextView) view
					.findViewById(R.id.txt_compareweight);
			txt_avgweightunit = (TextView) view.findViewById(R.id.txt_avgweightunit);
			txt_compareweightunit = (TextView) view.findViewById(R.id.txt_compareweightunit);
			txt_avgbodyfat = (TextView) view.findViewById(R.id.txt_avgbodyfat);
			txt_comparebodyfat = (TextView) view
					.findViewById(R.id.txt_comparebodyfat);
			txt_avgmusle = (TextView) view.findViewById(R.id.txt_avgmusle);
			txt_avgwater = (TextView) view.findViewById(R.id.txt_avgwater);

			date_array = (TextView) view.findViewById(R.id.date);
			button_week = (Button) view.findViewById(R.id.btn_week);
			button_month = (Button) view.findViewById(R.id.btn_month);
			button_quarter = (Button) view.findViewById(R.id.btn_quarter);
			button_year = (Button) view.findViewById(R.id.btn_year);

			tab_weight = (ImageButton) view.findViewById(R.id.tab_weight);
			tab_bmi = (ImageButton) view.findViewById(R.id.tab_bmi);
			tab_bodyfat = (ImageButton) view.findViewById(R.id.tab_bodyfat);
			tab_jirou = (ImageButton) view.findViewById(R.id.tab_jirou);
			tab_bone = (ImageButton) view.findViewById(R.id.tab_bone);
			tab_water = (ImageButton) view.findViewById(R.id.tab_water);
			tab_neizang = (ImageButton) view.findViewById(R.id.tab_neizang);
			tab_bodyage = (ImageButton) view.findViewById(R.id.tab_bodyage);
			tab_bmr = (ImageButton) view.findViewById(R.id.tab_bmr);
			tab_pixia = (ImageButton) view.findViewById(R.id.tab_pixia);

			// The index order here must match resoure and resoure1 and the index onClick passes to
			// TabFocus; tab i stands for showType i+1.
			tab[0] = tab_weight;
			tab[1] = tab_bmi;
			tab[2] = tab_bodyfat;
			tab[3] = tab_jirou;
			tab[4] = tab_bone;
			tab[5] = tab_water;
			tab[6] = tab_neizang;
			tab[7] = tab_bodyage;
			tab[8] = tab_bmr;
			tab[9] = tab_pixia;

			arrow_left = (ImageButton) view
					.findViewById(R.id.arrowsLeft);
			arrow_right = (ImageButton) view
					.findViewById(R.id.arrowsRight);

			// Registering this fragment routes these clicks into the shared onClick switch.
			button_week.setOnClickListener(this);
			button_month.setOnClickListener(this);
			button_quarter.setOnClickListener(this);
			button_year.setOnClickListener(this);

			arrow_left.setOnClickListener(this);
			arrow_right.setOnClickListener(this);

			tab_weight.setOnClickListener(this);
			tab_bmi.setOnClickListener(this);
			tab_bodyfat.setOnClickListener(this);
			tab_jirou.setOnClickListener(this);
			tab_bone.setOnClickListener(this);
			tab_water.setOnClickListener(this);
			tab_neizang.setOnClickListener(this);
			tab_bodyage.setOnClickListener(this);
			tab_bmr.setOnClickListener(this);
			tab_pixia.setOnClickListener(this);

			// Without a logged-in user the chart gets no data and the summary fields keep their
			// layout text.
			if (UtilConstants.CURRENT_USER != null) {
				//默认初始上显示的是周的体重数据
				date_array.setText(DateUtils.getSundayToSaturdayTitle(windex));
				if(reportService==null)
		        	reportService =  new UserWeightRecordReportService(this.getActivity());
				  // With the default reportType 1 and showType 1, this first render plots the
				  // averaged weight for each day of the week window.
				  List<UserWeightRecordBean> ls = reportService.getRecordsAvg(DateUtils.getSundyOfWeekTime(windex), DateUtils.getSaturdayOfWeekTime(windex),UtilConstants.CURRENT_USER.getUserno()); 
		            data = getData(ls);
		            setupChart(mCharts, data, Color.rgb(137, 230, 81));
		            // Must run after reportService has been created above, because loadavgdata
		            // calls it without checking.
		            loadavgdata();
			}
		} else {
			// List branch: loads every stored record of the current user into the ListView.
			view = inflater
					.inflate(R.layout.list_fargment, container, false);
			try {
				if (UtilConstants.CURRENT_USER != null) {
					//历史数据
					if(recorddao==null)
						recorddao = UtilConstants.dbHelper.getRecordDao();
					if(recordService==null)
						recordService = new UserWeightRecordService(recorddao);
					// Declared final so the item listener can index into it; adapter positions
					// line up with this list because the adapter is built from it.
					final List<UserWeightRecordBean> ls =	recordService.queryUserRecords(UtilConstants.CURRENT_USER.getUserno());
					// With no records, the ListView is left without an adapter, so it shows
					// nothing.
					if(ls!=null&&ls.size()>0){
						list = (ListView) view.findViewById(R.id.mylist);
						recordAdaptor = new RecordDetailAdaptor(getActivity(),ls,list,R.layout.simple_item);
						list.setAdapter(recordAdaptor);
						list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override public void onItemClick(AdapterView<?> parent, View view, 
				                                     int position, long id) {
				             Intent intent=new Intent(getActivity(), ListItemDialog.class);
				             Bundle mBundle = new Bundle();
				             // The record goes across as a Serializable extra under SER_KEY.
				             mBundle.putSerializable(SER_KEY, ls.get(position));
				             intent.putExtras(mBundle);
				        	 startActivity(intent);
				         }
				     });
					}
				}
			} catch (SQLException e) {
				Log.e(TAG, "init listview exception:"+e.getMessage());
			}
		}
		return view;
	}

	/**
	 * Fills the summary with today's averages and, when yesterday also has data, with the
	 * difference in weight and body fat between the two days. Both days are queried as from
	 * 00:00:01 to 23:59:59 and bounded by yyyy-MM-dd strings, and the first row of each result is
	 * taken as that day's average.
	 */
	private void loadavgdata(){
	            SimpleDateFormat    formatter    =   new SimpleDateFormat("yyyy-MM-dd");    
	            Date curDate = new Date(System.currentTimeMillis());//获取当前时间     
	            String str = formatter.format(curDate);    
	            String begDate = str + " 00:00:01";    
	            String endDate = str + " 23:59:59"; 
            // reportService and CURRENT_USER are used unchecked here, so this method assumes
            // onCreateView already created the service and confirmed the user.
            final List<UserWeightRecordBean> ls_today =  reportService.getRecordsAvg(begDate , endDate ,UtilConstants.CURRENT_USER.getUserno()); 
	                   
	            // Calendar.add rolls across month and year boundaries, so on the first of a month
	            // this yields the last day of the previous month.
	            Calendar cal = Calendar.getInstance();
	                cal.add(Calendar.DATE, -1);
	            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");    
	            String yesterday=sdf.format(cal.getTime());
	            begDate = yesterday + " 00:00:01";    
	            endDate = yesterday + " 23:59:59"; 
            final List<UserWeightRecordBean> ls_yesterday =  reportService.getRecordsAvg(begDate , endDate ,UtilConstants.CURRENT_USER.getUserno()); 
                
	            // Unit codes "02" or "2" mean pounds; "04" or "4" mean stones, except that
	            // English-language mode shows kilograms; any other code or a missing unit means
	            // kilograms. The weight conversions below follow the same rule, so the labels
	            // match the numbers.
	            if(UtilConstants.CURRENT_USER!=null && UtilConstants.CURRENT_USER.getUnit()!=null){
					if("02".equals(UtilConstants.CURRENT_USER.getUnit()) || "2".equals(UtilConstants.CURRENT_USER.getUnit())){
						txt_compareweightunit.setText(getString(R.string.unit_lb));
						txt_avgweightunit.setText(getString(R.string.unit_lb));
					}else if("04".equals(UtilConstants.CURRENT_USER.getUnit()) || "4".equals(UtilConstants.CURRENT_USER.getUnit())){
						if(UtilConstants.IS_EN_LANGUAGE){
							txt_compareweightunit.setText(getString(R.string.unit_kg));
							txt_avgweightunit.setText(getString(R.string.unit_kg));
						}else{
							txt_compareweightunit.setText(getString(R.string.unit_st));
							txt_avgweightunit.setText(getString(R.string.unit_st));
						}
					}else{
						txt_compareweightunit.setText(getString(R.string.unit_kg));
						txt_avgweightunit.setText(getString(R.string.unit_kg));
					}
				}else{
					txt_compareweightunit.setText(getString(R.string.unit_kg));
					txt_avgweightunit.setText(getString(R.string.unit_kg));
				}
                     
                    // -1 marks a metric with no reading today, and NaN marks a difference that
                    // cannot be computed, so a real difference of 0 can still be shown as "0.0".
                    float avgweight = -1,compareweight=Float.NaN,avgbodyfat=-1,comparebodyfat=Float.NaN,avgmusle=-1,avgwater=-1;
                   		
					if(ls_today!=null && ls_today.size()>0){
						avgweight = ls_today.get(0).getRweight();
						avgbodyfat = ls_today.get(0).getRbodyfat();
						avgmusle = ls_today.get(0).getRmuscale();
						avgwater = ls_today.get(0).getRbodywater();
						
						// Weight is converted to the display unit; body fat, muscle and water are
						// shown as stored.
						if("02".equals(UtilConstants.CURRENT_USER.getUnit()) || "2".equals(UtilConstants.CURRENT_USER.getUnit()))//LB
							avgweight = UnitTools.kgToLb(avgweight);
						else if(("04".equals(UtilConstants.CURRENT_USER.getUnit()) || "4".equals(UtilConstants.CURRENT_USER.getUnit())) && !UtilConstants.IS_EN_LANGUAGE)//ST
							avgweight = UnitTools.formatToOneDecimalValue(Float.parseFloat(UnitTools.kgToSt(avgweight)));
						else//KG
							avgweight = UnitTools.formatToOneDecimalValue(avgweight);
						
						
						// The comparison needs readings on both days; otherwise the differences
						// stay NaN and show "-.-".
						if(ls_yesterday!=null && ls_yesterday.size()>0){
							float avglastweight=0,avglastbodyfat=0;
								avglastweight = ls_yesterday.get(0).getRweight();
								avglastbodyfat = ls_yesterday.get(0).getRbodyfat();
								if("02".equals(UtilConstants.CURRENT_USER.getUnit()) || "2".equals(UtilConstants.CURRENT_USER.getUnit()))//LB
									avglastweight = UnitTools.kgToLb(avglastweight);
								else if(("04".equals(UtilConstants.CURRENT_USER.getUnit()) || "4".equals(UtilConstants.CURRENT_USER.getUnit())) && !UtilConstants.IS_EN_LANGUAGE)//ST
									avglastweight = UnitTools.formatToOneDecimalValue(Float.parseFloat(UnitTools.kgToSt(avglastweight)));
								else//KG
									avglastweight = UnitTools.formatToOneDecimalValue(avglastweight);
								
							// Both weights are already in the display unit, so the difference is
							// in that unit; for example, 70.4 kg today and 70.1 kg yesterday give
							// about 0.3, shown with a "+" prefix.
							compareweight = avgweight - avglastweight;
							comparebodyfat = avgbodyfat - avglastbodyfat;
						}
					}
					
					// The -1 sentinel turns into the "-.-" placeholder.
					if(avgweight==-1){
						txt_avgweight.setText("-.-");
					}else{
						txt_avgweight.setText(UnitTools.formatToOneDecimalString(avgweight));
					}
					// Positive differences get an explicit "+" so a gain is visibly marked.
					if(Float.isNaN(compareweight)){
						txt_compareweight.setText("-.-");
					}else if(compareweight==0){
						txt_compareweight.setText("0.0");
					}else if(compareweight>0){
						txt_compareweight.setText("+"+UnitTools.formatToOneDecimalString(compareweight));
					}else{
						txt_compareweight.setText("-"+UnitTools.formatToOneDecimalString(compareweight));
					}
					if(avgbodyfat==-1){
						txt_avgbodyfat.setText("-.-");
					}else{
						txt_avgbodyfat.setText(UnitTools.formatToOneDecimalString(avgbodyfat));
					}
					if(Float.isNaN(comparebodyfat)){
						txt_comparebodyfat.setText("-.-");
					}else if(comparebodyfat==0){
						txt_comparebodyfat.setText("0.0");
					}else if(comparebodyfat>0){
						txt_comparebodyfat.setText("+"+UnitTools.formatToOneDecimalString(comparebodyfat));
					}else{
						txt_comparebodyfat.setText("-"+UnitTools.formatToOneDecimalString(comparebodyfat));
					}
					if(avgmusle==-1){
						txt_avgmusle.setText("-.-");
					}else{
						txt_avgmusle.setText(UnitTools.formatToOneDecimalString(avgmusle));
					}
					if(avgwater==-1){
						txt_avgwater.setText("-.-");
					}else{
						txt_avgwater.setText(UnitTools.formatToOneDecimalString(avgwater));
					}
	}
	
	/**
	 * builds the chart data with one DataSet for the current report and show type
	 */
	private LineData getData(List<UserWeightRecordBean> ls) {
		ArrayList<String> xVals = new ArrayList<String>();
		ArrayList<Entry> yVals = new ArrayList<Entry>();
		// Week view: the labels come from R.array.week, and dayForWeekFromSun gives a 1-based
		// slot, hence the week-1 index.
		if (reportType == 1) {
			String[] weeks=this.getResources().getStringArray(R.array.week) ;
			for(String string : weeks)
				xVals.add(string);
			// The y list gets the same length as the labels, so each record index lands on a
			// labelled point.
			for (int i = 0; i < weeks.length; i++)
				yVals.add(new Entry(0f, i));
			if(ls!=null){
				// When two records map to the same slot, setVal overwrites the value, so the later
				// record in the list wins.
				for(UserWeightRecordBean bean:ls){
					if(bean.getMeasuretime()!=null){
				// A record whose time fails to convert, or whose slot falls outside the list, is
				// logged and skipped, and the other records still plot.
				try {
						int week = DateUtils.dayForWeekFromSun(bean.getMeasuretime());
						// In stone mode with English language, the branch below plots kilograms
						// rounded to one decimal, in line with the kg label that setupChart sets
						// in that case.
						if (showType == 1) {
							if("02".equals(UtilConstants.CURRENT_USER.getUnit()) || "2".equals(UtilConstants.CURRENT_USER.getUnit()))
								yVals.get(week-1).setVal(UnitTools.kgToLb(bean.getRweight()));
							else if("04".equals(UtilConstants.CURRENT_USER.getUnit()) || "4".equals(UtilConstants.CURRENT_USER.getUnit())){
								if(UtilConstants.IS_EN_LANGUAGE)
									yVals.get(week-1).setVal(UnitTools.formatToOneDecimalValue(bean.getRweight()));
								else
									yVals.get(week-1).setVal(UnitTools.formatToOneDecimalValue(Float.parseFloat(UnitTools.kgToSt(bean.getRweight()))));
							}else
								yVals.get(week-1).setVal(UnitTools.formatToOneDecimalValue(bean.getRweight()));
						} else if (showType == 2) {
							yVals.get(week-1).setVal(bean.getRbmi());
						} else if (showType == 3) {
							yVals.get(week-1).setVal(bean.getRbodyfat());
						} else if (showType == 4) {
							yVals.get(week-1).setVal(bean.getRmuscale());
						} else if (showType == 5) {
							if("02".equals(UtilConstants.CURRENT_USER.getUnit()) || "2".equals(UtilConstants.CURRENT_USER.getUnit()))
								yVals.get(week-1).setVal(UnitTools.kgToLb(bean.getRbone()));
							else if("04".equals(UtilConstants.CURRENT_USER.getUnit()) || "4".equals(UtilConstants.CURRENT_USER.getUnit())){
								if(UtilConstants.IS_EN_LANGUAGE)
									yVals.get(week-1).setVal(UnitTools.formatToOneDecimalValue(bean.getRbone()));
								else
									yVals.get(week-1).setVal(UnitTools.formatToOneDecimalValue(Float.parseFloat(UnitTools.kgToSt(bean.getRbone()))));
							}else
								yVals.get(week-1).setVal(UnitTools.formatToOneDecimalValue(bean.getRbone()));
						} else if (showType == 6) {
							yVals.get(week-1).setVal(bean.getRbodywater());
						} else if (showType == 7) {
							yVals.get(week-1).setVal(bean.getRifat());
						} else if (showType == 8) {
							yVals.get(week-1).setVal(bean.getRbodyage());
						} else if (showType == 9) {
							yVals.get(week-1).setVal(bean.getRbmr());
						} else if (showType == 10) {
							yVals.get(week-1).setVal(bean.getRsfat());
						}
				} catch (Exception e) {
					Log.e(TAG, "time change exception:"+e.getMessage());
				}
					}
				}
			}
		} else if (reportType == 2) {
			// Month view: one numeric label per day, "1" to num; a record from the 15th goes to
			// index 14.
			int num = DateUtils.getDayNumOfMonth(mindex);
			String[] weeks=new String[num];
			for (int i = 0; i < num; i++)
				weeks[i]= (i + 1)+"";
			for(String string : weeks)
				xVals.add(string);
			for (int i = 0; i < weeks.length; i++)
				yVals.add(new Entry(0f, i));
			if(ls!=null){
				for(UserWeightRecordBean bean:ls){
					if(bean.getMeasuretime()!=null){
						try {
							int week = DateUtils.dayForMonth(bean.getMeasuretime());
							if (showType == 1) {
								if("02".equals(UtilConstants.CURRENT_USER.getUnit()) || "2".equals(UtilConstants.CURRENT_USER.getUnit()))
									yVals.get(week-1).setVal(UnitTools.kgToLb(bean.getRweight()));
								else if("04".equals(UtilConstants.CURRENT_USER.getUnit()) || "4".equals(UtilConstants.CURRENT_USER.getUnit())){
									if(UtilConstants.IS_EN_LANGUAGE)
										yVals.get(week-1).setVal(UnitTools.formatToOneDecimalValue(bean.getRweight()));
									else
										yVals.get(week-1).setVal(UnitTools.formatToOneDecimalValue( Float.parseFloat(UnitTools.kgToSt(bean.getRweight()))));
								}else
									yVals.get(week-1).setVal(UnitTools.formatToOneDecimalValue(bean.getRweight()));
							} else if (showType == 2) {
								yVals.get(week-1).setVal(bean.getRbmi());
							} else if (showType == 3) {
								yVals.get(week-1).setVal(bean.getRbodyfat());
							} else if (showType == 4) {
								yVals.get(week-1).setVal(bean.getRmuscale());
							} else if (showType == 5) {
								if("02".equals(UtilConstants.CURRENT_USER.getUnit()) || "2".equals(UtilConstants.CURRENT_USER.getUnit()))
									yVals.get(week-1).setVal(UnitTools.kgToLb(bean.getRbone()));
								else if("04".equals(UtilConstants.CURRENT_USER.getUnit()) || "4".equals(UtilConstants.CURRENT_USER.getUnit())){
									if(UtilConstants.IS_EN_LANGUAGE)
									yVals.get(week-1).setVal(UnitTools.formatToOneDecimalValue(bean.getRbone()));
									else
										yVals.get(week-1).setVal(UnitTools.formatToOneDecimalValue(Float.parseFloat(UnitTools.kgToSt(bean.getRbone()))));
								}else
									yVals.get(week-1).setVal(UnitTools.formatToOneDecimalValue(bean.getRbone()));
							} else if (showType == 6) {
								yVals.get(week-1).setVal(bean.getRbodywater());
							} else if (showType == 7) {
								yVals.get(week-1).setVal(bean.getRifat());
							} else if (showType == 8) {
								yVals.get(week-1).setVal(bean.getRbodyage());
							} else if (showType == 9) {
								yVals.get(week-1).setVal(bean.getRbmr());
							} else if (showType == 10) {
								yVals.get(week-1).setVal(bean.getRsfat());
							}
						} catch (Exception e) {
							Log.e(TAG, "time change exception:"+e.getMessage());
						}
					}
				}
			}
		} else if (reportType == 3) {
			// Quarter view: labels come from getSeasonArrayByMonth(jindex), and a record's slot is
			// found by comparing its measuretime text with the labels rather than by parsing a
			// date.
			String[] weeks=DateUtils.getSeasonArrayByMonth(jindex);
			for(String string : weeks)
				xVals.add(string);
			for (int i = 0; i < weeks.length; i++)
				yVals.add(new Entry(0f, i));
			if(ls!=null){
				for(UserWeightRecordBean bean:ls){
					if(bean.getMeasuretime()!=null){
						try {
							// week stays 0 when no label matches; get(-1) then throws, and the
							// catch below drops that record.
							int week = 0;
							String sean = bean.getMeasuretime();
							for (int i = 0; i < weeks.length; i++) {
								// A label also matches when measuretime is the same text with a
								// leading "0"; for example, label "7" matches "07".
								if (weeks[i].equals(sean)
										|| ("0" + weeks[i]).equals(sean)) {
									week = i + 1;
									break;
								}
							}
							if (showType == 1) {
								if("02".equals(UtilConstants.CURRENT_USER.getUnit()) || "2".equals(UtilConstants.CURRENT_USER.getUnit()))
									yVals.get(week-1).setVal(UnitTools.kgToLb(bean.getRweight()));
								else if("04".equals(UtilConstants.CURRENT_USER.getUnit()) || "4".equals(UtilConstants.CURRENT_USER.getUnit())){
									if(UtilConstants.IS_EN_LANGUAGE)
									yVals.get(week-1).setVal(UnitTools.formatToOneDecimalValue(bean.getRweight()));
									else
										yVals.get(week-1).setVal(UnitTools.formatToOneDecimalValue(Float.parseFloat(UnitTools.kgToSt(bean.getRweight()))));
								}else
									yVals.get(week-1).setVal(UnitTools.formatToOneDecimalValue(bean.getRweight()));
							} else if (showType == 2) {
								yVals.get(week-1).setVal(bean.getRbmi());
							} else if (showType == 3) {
								yVals.get(week-1).setVal(bean.getRbodyfat());
							} else if (showType == 4) {
								yVals.get(week-1).setVal(bean.getRmuscale());
							} else if (showType == 5) {
								if("02".equals(UtilConstants.CURRENT_USER.getUnit()) || "2".equals(UtilConstants.CURRENT_USER.getUnit()))
									yVals.get(week-1).setVal(UnitTools.kgToLb(bean.getRbone()));
								else if("04".equals(UtilConstants.CURRENT_USER.getUnit()) || "4".equals(UtilConstants.CURRENT_USER.getUnit())){
									if(UtilConstants.IS_EN_LANGUAGE)
									yVals.get(week-1).setVal(UnitTools.formatToOneDecimalValue(bean.getRbone()));
									else
										yVals.get(week-1).setVal(UnitTools.formatToOneDecimalValue(Float.parseFloat(UnitTools.kgToSt(bean.getRbone()))));
								}else
									yVals.get(week-1).setVal(UnitTools.formatToOneDecimalValue(bean.getRbone()));
							} else if (showType == 6) {
								yVals.get(week-1).setVal(bean.getRbodywater());
							} else if (showType == 7) {
								yVals.get(week-1).setVal(bean.getRifat());
							} else if (showType == 8) {
								yVals.get(week-1).setVal(bean.getRbodyage());
							} else if (showType == 9) {
								yVals.get(week-1).setVal(bean.getRbmr());
							} else if (showType == 10) {
								yVals.get(week-1).setVal(bean.getRsfat());
							}
						} catch (Exception e) {
							Log.e(TAG, "time change exception:"+e.getMessage());
						}
					}
				}
			}
		} else if (reportType == 4) {
			// Year view: labels from R.array.year, with the 1-based slot taken from dayForSeason.
			String[] weeks=this.getResources().getStringArray(R.array.year) ;
			for(String string : weeks)
				xVals.add(string);
			for (int i = 0; i < weeks.length; i++)
				yVals.add(new Entry(0f, i));
			if(ls!=null){
				for(UserWeightRecordBean bean:ls){
					if(bean.getMeasuretime()!=null){
						try {
							int week = DateUtils.dayForSeason(bean.getMeasuretime());
							if (showType == 1) {
								if("02".equals(UtilConstants.CURRENT_USER.getUnit()) || "2".equals(UtilConstants.CURRENT_USER.getUnit()))
									yVals.get(week-1).setVal(UnitTools.kgToLb(bean.getRweight()));
								else if("04".equals(UtilConstants.CURRENT_USER.getUnit()) || "4".equals(UtilConstants.CURRENT_USER.getUnit())){
									if(UtilConstants.IS_EN_LANGUAGE)
									yVals.get(week-1).setVal(UnitTools.formatToOneDecimalValue(bean.getRweight()));
									else
										yVals.get(week-1).setVal(UnitTools.formatToOneDecimalValue(Float.parseFloat(UnitTools.kgToSt(bean.getRweight()))));
								}else
									yVals.get(week-1).setVal(UnitTools.formatToOneDecimalValue(bean.getRweight()));
							} else if (showType == 2) {
								yVals.get(week-1).setVal(bean.getRbmi());
							} else if (showType == 3) {
								yVals.get(week-1).setVal(bean.getRbodyfat());
							} else if (showType == 4) {
								yVals.get(week-1).setVal(bean.getRmuscale());
							} else if (showType == 5) {
								if("02".equals(UtilConstants.CURRENT_USER.getUnit()) || "2".equals(UtilConstants.CURRENT_USER.getUnit()))
									yVals.get(week-1).setVal(UnitTools.kgToLb(bean.getRbone()));
								else if("04".equals(UtilConstants.CURRENT_USER.getUnit()) || "4".equals(UtilConstants.CURRENT_USER.getUnit())){
									if(UtilConstants.IS_EN_LANGUAGE)
									yVals.get(week-1).setVal(UnitTools.formatToOneDecimalValue(bean.getRbone()));
									else
										yVals.get(week-1).setVal(UnitTools.formatToOneDecimalValue(Float.parseFloat(UnitTools.kgToSt(bean.getRbone()))));
								}else
									yVals.get(week-1).setVal(UnitTools.formatToOneDecimalValue(bean.getRbone()));
							} else if (showType == 6) {
								yVals.get(week-1).setVal(bean.getRbodywater());
							} else if (showType == 7) {
								yVals.get(week-1).setVal(bean.getRifat());
							} else if (showType == 8) {
								yVals.get(week-1).setVal(bean.getRbodyage());
							} else if (showType == 9) {
								yVals.get(week-1).setVal(bean.getRbmr());
							} else if (showType == 10) {
								yVals.get(week-1).setVal(bean.getRsfat());
							}
						} catch (Exception e) {
							Log.e(TAG, "time change exception:"+e.getMessage());
						}
					}
				}
			}
		}

		// One data set with an empty legend label; only its styling depends on showType.
		set1 = new LineDataSet(yVals, "");
		set1.setFillColor(0xff60ea00);
		set1.setLineWidth(3.5f);
		set1.setCircleSize(5.5f);
		// Line colour per metric; body fat (3) and muscle (4) use the same orange.
		if (showType == 1)
			set1.setColor(Color.WHITE);
		else if (showType == 3)
			set1.setColor(Color.rgb(255, 145, 80));
		else if (showType == 2)
			set1.setColor(Color.rgb(255, 190, 0));
		else if (showType == 4)
			set1.setColor(Color.rgb(255, 145, 80));
		else if (showType == 5)
			set1.setColor(Color.rgb(95, 150, 255));
		else if (showType == 6)
			set1.setColor(Color.rgb(0, 160, 255));
		else if (showType == 7)
			set1.setColor(Color.rgb(250, 75, 50));
		else if (showType == 8)
			set1.setColor(Color.rgb(215, 160, 215));
		else if (showType == 9)
			set1.setColor(Color.rgb(70, 190, 25));
		else if (showType == 10)
			set1.setColor(Color.rgb(250, 225, 0));
		// Colour of the point circles on the line.
		set1.setCircleColor(Color.rgb(149, 154, 156)); // 设置点击折线图上的数据折现图内的原点颜色
		set1.setHighLightColor(Color.rgb(137, 230, 81)); // 设置点击折线图上的数据竖直线的颜色
														// 即点击哪个点的时候显示的X轴上的竖直线

		if (dataSets == null)
			dataSets = new ArrayList<LineDataSet>();
		else
			dataSets.clear();
		dataSets.add(set1);

		// The labels and the single data set have the same number of points by construction.
		return new LineData(xVals, dataSets);
	}

    /**
     * Configures the chart for the current showType and then attaches data. Weight and bone mass
     * get the unit chosen by the same unit-code rule as getData, BMI, body age and BMR get no
     * unit, and the rest are percentages. It must be called with data built for the same showType,
     * or the unit label will not match the values.
     */
    private void setupChart(LineChart chart, LineData data, int color) {
			chart.setShowType(showType);
			if (showType == 1) {
				chart.setIspercent(false);
				if (UtilConstants.CURRENT_USER != null) {
					if ("02".equals(UtilConstants.CURRENT_USER.getUnit()) || "2".equals(UtilConstants.CURRENT_USER.getUnit()))
						chart.setUnit(this.getString(R.string.unit_lb));
					else if ("04".equals(UtilConstants.CURRENT_USER.getUnit()) || "4".equals(UtilConstants.CURRENT_USER.getUnit())) {
						if (UtilConstants.IS_EN_LANGUAGE)
							chart.setUnit(this.getString(R.string.unit_kg));
						else
							chart.setUnit(this.getString(R.string.unit_st));
					} else
						chart.setUnit(this.getString(R.string.unit_kg));
				} else
					chart.setUnit(this.getString(R.string.unit_kg));
			} else if (showType == 2) {
				chart.setUnit("");
				chart.setIspercent(false);
			} else if (showType == 3) {
				chart.setUnit("%");
				chart.setIspercent(true);
			} else if (showType == 4) {
				chart.setUnit("%");
				chart.setIspercent(true);
			} else if (showType == 5) {
				chart.setIspercent(false);
				if (UtilConstants.CURRENT_USER != null) {
					if ("02".equals(UtilConstants.CURRENT_USER.getUnit()) || "2".equals(UtilConstants.CURRENT_USER.getUnit()))
						chart.setUnit(this.getString(R.string.unit_lb));
					else if ("04".equals(UtilConstants.CURRENT_USER.getUnit()) || "4".equals(UtilConstants.CURRENT_USER.getUnit())) {
						if (UtilConstants.IS_EN_LANGUAGE)
							chart.setUnit(this.getString(R.string.unit_kg));
						else
							chart.setUnit(this.getString(R.string.unit_st));
					} else
						chart.setUnit(this.getString(R.string.unit_kg));
				} else
					chart.setUnit(this.getString(R.string.unit_kg));
			} else if (showType == 6) {
				chart.setUnit("%");
				chart.setIspercent(true);
			} else if (showType == 7) {
				chart.setUnit("%");
				chart.setIspercent(true);
			} else if (showType == 8) {
				chart.setUnit("");
				chart.setIspercent(false);
			} else if (showType == 9) {
				chart.setUnit("");
				chart.setIspercent(false);
			} else if (showType == 10) {
				chart.setUnit("%");
				chart.setIspercent(true);
			}
			 // Empty slots are 0, so starting the y axis at zero keeps them on the chart.
			 chart.setStartAtZero(true);
			chart.setDrawYValues(false);
			chart.setDrawBorder(true);
			chart.setDescription("");
			if (ToolUtil.isZh())
				chart.setNoDataTextDescription(getText(R.string.nodate)
						.toString());
			else
				chart.setNoDataTextDescription(getText(R.string.nodate)
						.toString());

			// Turns off vertical grid lines, the grid background and the highlight indicator; grid
			// lines are drawn white at width 2.5.
			chart.setDrawVerticalGrid(false);
			chart.setDrawGridBackground(false);
			chart.setHighlightIndicatorEnabled(false);
			chart.setGridColor(Color.WHITE);
			chart.setGridWidth(2.5f);

			// enable scaling and dragging
			chart.setTouchEnabled(true);
			// Drag and scale are enabled, but pinch zoom is off.
			chart.setDragScaleEnabled(true);
			chart.setPinchZoom(false);

			chart.setBackgroundColor(Color.BLACK);

			// create a custom MarkerView (extend MarkerView) and specify
			// the layout
			// to use for it
			MyMarkerView mv = new MyMarkerView(this.getActivity(),
					R.layout.custom_marker_view);
			// Moving the marker left by half its width and up by its full height places it centred
			// above the touched point, using whatever size the view reports at this moment.
			mv.setOffsets(-mv.getMeasuredWidth() / 2, -mv.getMeasuredHeight());

			// set the marker to the chart
			chart.setMarkerView(mv);

			// set data
			chart.setData(data);

			// get the legend
			Legend l = chart.getLegend();
			l.setForm(Legend.LegendForm.CIRCLE);
			l.setFormSize(6f);
			l.setTextColor(Color.rgb(89, 199, 250)); // 颜色样式

			// Axis text is white to stand out against the black background set above.
			YLabels y = chart.getYLabels();
			y.setTextColor(Color.WHITE);

			XLabels x = chart.getXLabels();
			x.setPosition(XLabels.XLabelPosition.BOTTOM);// 标值显示位置
			x.setTextColor(Color.WHITE);// 标值颜色

			// Each reload replays the one-second horizontal animation.
			chart.animateX(1000); // 动画1秒

		}

	
	private ImageView img_popup;

	private String[] date = { "2014年6月21日", "2014年6月22日", "2014年6月23日",
			"2014年6月24日", "2014年6月25日", "2014年6月26日", "2014年6月27日",
			"2014年6月28日", "2014年6月29日", "2014年6月30日" };
	private String[] weight1 = { "67.2kg", "77.2kg", "62.2kg", "67.2kg",
			"67.2kg", "67.2kg", "67.2kg", "67.2kg", "67.2kg", "67.2kg" };

	private double[] bmi = { 26.2, 26.2, 26.2, 26.2, 26.2, 26.2, 26.2, 26.2,
			26.2, 26.2 };

	/**
	 * Filled in the chart branch of onCreateView; TabFocus reads all ten entries, so it must not
	 * run before that.
	 */
	private ImageButton[] tab = new ImageButton[10];

	int[] tabId = { R.id.tab_weight, R.id.tab_bmi, R.id.tab_bodyfat,
			R.id.tab_jirou, R.id.tab_bone, R.id.tab_water, R.id.tab_neizang,
			R.id.tab_bodyage, R.id.tab_bmr, R.id.tab_pixia };
	private TextView[] texty = new TextView[5];
	private TextView[] text = new TextView[7];

	/**
	 * Pressed-state backgrounds in the same order as tab.
	 */
	int resoure[] = { R.drawable.weight_tab_press, R.drawable.bmi_tab_press,
			R.drawable.fatrate_tab_press, R.drawable.jirou_press,
			R.drawable.bone_press, R.drawable.water_tab_press,
			R.drawable.neizang_tab_press, R.drawable.bodyage_tab_press,
			R.drawable.bmr_tab_press, R.drawable.pixia_tab_press };

	float num_week[];
	float num_month[];
	float num_quarter[];
	float num_year[];
	/**
	 * Quarter offset; the arrows move it by 3, one quarter as three months, and it is passed both
	 * to the title and to the season range helpers.
	 */
	private int jindex = 0;
	/**
	 * Redraws the chart from the current reportType, period offset and showType whenever message 1
	 * arrives. Because onClick changes the state before sending, the handler always sees the new
	 * selection. The no-argument Handler is bound to the looper of the thread that constructs the
	 * fragment.
	 */
	final Handler charthandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				try {
					if(reportService==null)
			        	reportService =  new UserWeightRecordReportService(getActivity());
					List<UserWeightRecordBean> ls = new ArrayList<UserWeightRecordBean>();
					// When reportType is outside 1 to 4, the range stays empty and ls stays an
					// empty list, which draws a chart of zeros.
					String begDate="";String endDate="";
			    	if(reportType == 1){//以周为单位显示数据
			    		begDate = DateUtils.getSundyOfWeekTime(windex);
			    		endDate=DateUtils.getSaturdayOfWeekTime(windex);
			    	}else if(reportType == 2){//以月为单位显示数据
			    		begDate=DateUtils.getFirestDayOfMonth(mindex);
			    		endDate = DateUtils.getLastDayOfMonth(mindex);
			    	}else if(reportType == 3){//以季节为单位显示数据
			    		begDate = DateUtils.getSeasonFirstDay(jindex);
			    		endDate = DateUtils.getSeasonLastDay(jindex);
			    	}else if(reportType == 4){//以年为单位显示数据
			    		begDate = DateUtils.getFirstOfYear(yindex);
					    endDate = DateUtils.getLastDayOfYear(yindex);
			    	}
	                	// Weekly and monthly views use per-day averages; quarterly and yearly
	                	// views use getRecordsAvgBySean, whose measuretime values getData matches
	                	// against period labels.
	                	if(reportType == 1 || reportType == 2)//以周或月为单位显示数据
	                        ls = reportService.getRecordsAvg(begDate, endDate,UtilConstants.CURRENT_USER.getUserno());  
	                    else if(reportType == 3 || reportType == 4)//以季节或年为单位显示数据
	                    	ls = reportService.getRecordsAvgBySean(begDate, endDate,UtilConstants.CURRENT_USER.getUserno());
					data = getData(ls);
					setupChart(mCharts, data, Color.rgb(137, 230, 81));
				} catch (Exception e) {
					Log.e(TAG, "find all FeverAlarmRecordBean failed.");
					data = getData(new ArrayList<UserWeightRecordBean>());
					setupChart(mCharts, data, Color.rgb(137, 230, 81));
				}
				break;
			}
			// Messages other than 1 fall through to the base handler.
			super.handleMessage(msg);
	
		}
	};
	/**
	 * Week offset, starting at 0; the left arrow decreases it and the right arrow increases it.
	 */
	private int windex = 0;
	/**
	 * Month and year offsets work the same way; each period keeps its own offset, so switching
	 * views returns to where that view was left.
	 */
	private int mindex = 0;
	private int yindex = 0;

	/**
	 * Gives tab j its pressed background and all others their normal one; j must be 0 to 9 and
	 * equal to showType-1.
	 */
	private void TabFocus(int j) {
		for (int i = 0; i < tab.length; i++) {
			tab[i].setBackgroundResource(i == j ? resoure[i] : resoure1[i]);
		}
	}
	/**
	 * Normal-state backgrounds in the same order as tab and resoure.
	 */
	int[] resoure1 = {R.drawable.weight_tab, R.drawable.bmi_tab, R.drawable.fatrate_tab,
	R.drawable.jirou, R.drawable.bone, R.drawable.water_tab, R.drawable.neizang_tab,
	R.drawable.bodyage_tab, R.drawable.bmr_tab, R.drawable.pixia_tab};

	/**
	 * Every case updates state and the title first and then posts message 1, so the handler
	 * reloads the chart with the new values. The summary from loadavgdata is not refreshed here.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Switching period keeps that period's saved offset, so the title and the data return to
		// the last week viewed rather than the current one.
		case R.id.btn_week:
			date_array.setText(DateUtils.getSundayToSaturdayTitle(windex));
			reportType = 1;
			button_week.setBackgroundResource(R.drawable.weektitle_selected);
			button_week.setTextColor(Color.WHITE);
			button_month.setBackgroundResource(R.drawable.weektitle_unselect);
			button_month.setTextColor(Color.WHITE);
			button_quarter.setBackgroundResource(R.drawable.weektitle_unselect);
			button_quarter.setTextColor(Color.WHITE);
			button_year.setBackgroundResource(R.drawable.weektitle_unselect);
			button_year.setTextColor(Color.WHITE);

			// Fresh message per send; what = 1 is the only code charthandler handles.
			ms = new Message();
			ms.what = 1;
			charthandler.sendMessage(ms);
			break;
		case R.id.btn_month:
			date_array.setText(DateUtils.getMonthTitle(mindex));
			reportType = 2;
			button_week.setBackgroundResource(R.drawable.weektitle_unselect);
			button_week.setTextColor(Color.WHITE);
			button_month.setBackgroundResource(R.drawable.weektitle_selected);
			button_month.setTextColor(Color.WHITE);
			button_quarter.setBackgroundResource(R.drawable.weektitle_unselect);
			button_quarter.setTextColor(Color.WHITE);
			button_year.setBackgroundResource(R.drawable.weektitle_unselect);
			button_year.setTextColor(Color.WHITE);

			ms = new Message();
			ms.what = 1;
			charthandler.sendMessage(ms);
			break;
		case R.id.btn_quarter:
			date_array.setText(DateUtils.getJiDuTitle(jindex));
			reportType = 3;
			button_week.setBackgroundResource(R.drawable.weektitle_unselect);
			button_week.setTextColor(Color.WHITE);
			button_month.setBackgroundResource(R.drawable.weektitle_unselect);
			button_month.setTextColor(Color.WHITE);
			button_quarter.setBackgroundResource(R.drawable.weektitle_selected);
			button_quarter.setTextColor(Color.WHITE);
			button_year.setBackgroundResource(R.drawable.weektitle_unselect);
			button_year.setTextColor(Color.WHITE);
			ms = new Message();
			ms.what = 1;
			charthandler.sendMessage(ms);
			break;
		case R.id.btn_year:
			date_array.setText(DateUtils.getYearTitle(yindex));
			reportType = 4;
			button_week.setBackgroundResource(R.drawable.weektitle_unselect);
			button_week.setTextColor(Color.WHITE);
			button_month.setBackgroundResource(R.drawable.weektitle_unselect);
			button_month.setTextColor(Color.WHITE);
			button_quarter.setBackgroundResource(R.drawable.weektitle_unselect);
			button_quarter.setTextColor(Color.WHITE);
			button_year.setBackgroundResource(R.drawable.weektitle_selected);
			button_year.setTextColor(Color.WHITE);
			ms = new Message();
			ms.what = 1;
			charthandler.sendMessage(ms);
			break;
		// Only the offset of the active period changes, and the title is refreshed from it before
		// the reload.
		case R.id.arrowsLeft:

			if (reportType == 1) {
				windex--;
				date_array.setText(DateUtils.getSundayToSaturdayTitle(windex));
			} else if (reportType == 2) {
				mindex--;
				date_array.setText(DateUtils.getMonthTitle(mindex));
			} else if (reportType == 3) {
				// The quarter offset moves in steps of three months.
				jindex = jindex - 3;
				date_array.setText(DateUtils.getJiDuTitle(jindex));
			} else if (reportType == 4) {
				yindex--;
				date_array.setText(DateUtils.getYearTitle(yindex));
			}
			ms = new Message();
			ms.what = 1;
			charthandler.sendMessage(ms);
			break;
		case R.id.arrowsRight:

			if (reportType == 1) {
				windex++;
				date_array.setText(DateUtils.getSundayToSaturdayTitle(windex));
			} else if (reportType == 2) {
				mindex++;
				date_array.setText(DateUtils.getMonthTitle(mindex));
			} else if (reportType == 3) {
				jindex = jindex + 3;
				date_array.setText(DateUtils.getJiDuTitle(jindex));
			} else if (reportType == 4) {
				yindex++;
				date_array.setText(DateUtils.getYearTitle(yindex));
			}
			ms = new Message();
			ms.what = 1;
			charthandler.sendMessage(ms);
			break;

		// Each tab sets showType to its tab index plus one, matching the TabFocus index and the
		// order of the tab array.
		case R.id.tab_weight:
			TabFocus(0);
			showType = 1;
			ms = new Message();
			ms.what = 1;
			charthandler.sendMessage(ms);
			break;
		case R.id.tab_bmi:
			TabFocus(1);
			showType = 2;
			ms = new Message();
			ms.what = 1;
			charthandler.sendMessage(ms);
			break;
		case R.id.tab_bodyfat:
			TabFocus(2);
			showType = 3;
			ms = new Message();
			ms.what = 1;
			charthandler.sendMessage(ms);
			break;
		case R.id.tab_jirou:
			TabFocus(3);
			showType = 4;
			ms = new Message();
			ms.what = 1;
			charthandler.sendMessage(ms);
			break;
		case R.id.tab_bone:
			TabFocus(4);
			showType = 5;
			ms = new Message();
			ms.what = 1;
			charthandler.sendMessage(ms);
			break;
		case R.id.tab_water:
			TabFocus(5);
			showType = 6;
			ms = new Message();
			ms.what = 1;
			charthandler.sendMessage(ms);
			break;
		case R.id.tab_neizang:
			TabFocus(6);
			showType = 7;
			ms = new Message();
			ms.what = 1;
			charthandler.sendMessage(ms);
			break;
		case R.id.tab_bodyage:
			TabFocus(7);
			showType = 8;
			ms = new Message();
			ms.what = 1;
			charthandler.sendMessage(ms);
			break;
		case R.id.tab_bmr:
			TabFocus(8);
			showType = 9;
			ms = new Message();
			ms.what = 1;
			charthandler.sendMessage(ms);
			break;
		case R.id.tab_pixia:
			TabFocus(9);
			showType = 10;
			ms = new Message();
			ms.what = 1;
			charthandler.sendMessage(ms);
			break;
		}
	}

}
