package com.healthcare.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import com.healthcare.constants.UtilConstants;
import com.healthcare.db.DatabaseHelper;
import com.healthcare.model.RegisterBean;
import com.healthcare.model.UserInfoBean;
import com.healthcare.service.RegisterService;
import com.healthcare.service.UserService;
import com.healthcare.util.SharedPreferencesUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.sql.SQLException;
import java.util.List;

/**
 * 主界面：测量页和报表页，底部的标签切换
 */
public class Mainpage extends FragmentActivity implements View.OnClickListener {
	static String TAG = "Mainpage";

	RadioGroup main_tab_group;
	ViewPager mViewPager;
	Fragmentone fragmentone;
	Fragmenttwo fragmenttwo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainpage);
		if (UtilConstants.dbHelper == null) {
			UtilConstants.dbHelper = new DatabaseHelper(getApplicationContext());
		}
		UtilConstants.su = new SharedPreferencesUtil(this);
		UtilConstants.ownMainPage = this;
		if (UtilConstants.CURRENT_USER == null) {
			initUser();
		}

		main_tab_group = (RadioGroup) findViewById(R.id.main_tab_group);
		findViewById(R.id.main_tab_determine).setOnClickListener(this);
		findViewById(R.id.main_tab_gym).setOnClickListener(this);
		mViewPager = (ViewPager) findViewById(R.id.vPager);
		mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				if (position == 0) {
					return fragmentone = new Fragmentone();
				}
				return fragmenttwo = new Fragmenttwo();
			}

			@Override
			public int getCount() {
				return 2;
			}
		});
	}

	/**
	 * 当前账号取本地保存的账号，当前用户取该账号的第一个用户，否则取游客
	 */
	private void initUser() {
		try {
			List<RegisterBean> registers = new RegisterService(UtilConstants.dbHelper.getRegsiterDao()).queryAll();
			UtilConstants.REGISTER = registers.isEmpty() ? null : registers.get(registers.size() - 1);
			UserService userService = new UserService(UtilConstants.dbHelper.getUserinfoDao());
			if (UtilConstants.REGISTER != null) {
				List<UserInfoBean> users = userService.queryRegUsers(UtilConstants.REGISTER.getUcode());
				if (!users.isEmpty()) {
					UtilConstants.CURRENT_USER = users.get(0);
				}
			}
			if (UtilConstants.CURRENT_USER == null) {
				UtilConstants.CURRENT_USER = userService.queryGuest();
			}
			if (UtilConstants.CURRENT_USER == null) {
				UtilConstants.CURRENT_USER = userService.createGuest();
			}
		} catch (SQLException e) {
			Log.e(TAG, "init user failed:" + e.getMessage());
		}
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
		case R.id.main_tab_determine:
			mViewPager.setCurrentItem(0);
			break;
		case R.id.main_tab_gym:
			mViewPager.setCurrentItem(1);
			main_tab_group.setVisibility(View.GONE);
			break;
		}
	}
}
