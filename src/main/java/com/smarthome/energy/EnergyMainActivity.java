/*
 * Lists the energy entries fetched from the gateway and refreshes them on pull-down and on every
 * resume. Each onResume turns on the refresh spinner and, when the network is available, requests
 * the list through GatewayApi.getEnergy with an EnergyMainHandler; without a network it shows a
 * toast and turns the spinner off again. A pull-down goes through onRefresh and makes the same
 * request. The list items, the adapter and the views are exposed through static accessors, so code
 * outside the class can read and replace them.
 */
package com.smarthome.energy;

import com.smarthome.ytsmart.R;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.smarthome.base.BaseActivity;

import java.math.BigDecimal;
import java.util.ArrayList;

import unnamed.EnergyListAdapter;
import unnamed.EnergyMainHandler;
import unnamed.EnergyMainItemClickListener;
import unnamed.GatewayApi;
import unnamed.NetworkUtil;
import unnamed.RefreshListener;
import unnamed.ToastUtil;

public class EnergyMainActivity
	extends BaseActivity
	implements View.OnClickListener, RefreshListener
{

	private TextView emptyText;
	/**
	 * A raw list that stays null until setEnergyItems is called.
	 */
	private ArrayList energyItems;
	private ImageView backButton;
	private TextView titleText;
	private ListView energyList;
	private EnergyListAdapter adapter;
	private SwipeRefreshLayout refreshLayout;

	// 精确相加两个 double 值
	public static double addDecimal(double d, double d1)
	{
		// Going through Double.toString adds the short decimal forms exactly: 0.1 and 0.2 become
		// the BigDecimals 0.1 and 0.2, which sum to 0.3. So 0.3 is returned instead of the
		// 0.30000000000000004 that plain double addition gives. A NaN or infinite input makes the
		// BigDecimal constructor throw NumberFormatException.
		BigDecimal bigdecimal = new BigDecimal(Double.toString(d));
		BigDecimal bigdecimal1 = new BigDecimal(Double.toString(d1));
		return bigdecimal.add(bigdecimal1).doubleValue();
	}

	// 获取 EnergyMainActivity 的 energyItems 成员变量
	public static ArrayList getEnergyItems(EnergyMainActivity engActivity)
	{
		return engActivity.energyItems;
	}

	// 设置 EnergyMainActivity 的 energyItems 成员变量
	public static void setEnergyItems(EnergyMainActivity engActivity,ArrayList arraylist)
	{
		engActivity.energyItems = arraylist;
	}

	// 设置 EnergyMainActivity 的 adapter 成员变量
	public static void setAdapter(EnergyMainActivity engActivity,EnergyListAdapter energylistadapter)
	{
		engActivity.adapter = energylistadapter;
	}

	// 获取 EnergyMainActivity 的 emptyText 成员变量
	public static TextView getEmptyText(EnergyMainActivity engActivity)
	{
		return engActivity.emptyText;
	}

	// 获取 EnergyMainActivity 的 adapter 成员变量
	public static EnergyListAdapter getAdapter(EnergyMainActivity engActivity)
	{
		return engActivity.adapter;
	}

	// 获取 EnergyMainActivity 的 energyList 成员变量
	public static ListView getEnergyList(EnergyMainActivity engActivity)
	{
		return engActivity.energyList;
	}

	// 初始化 控件
	private void initViews()
	{
		emptyText = (TextView) findViewById(R.id.txt_empty);
		titleText = (TextView) findViewById(R.id.txt_title);
		titleText.setText(
			getResources().getString(
				R.string.smarthome_seting_tab_energy));
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		energyList = (ListView) findViewById(R.id.energy_list);
		// Taps on list rows are handled by EnergyMainItemClickListener, which is given this
		// activity.
		energyList.setOnItemClickListener(new EnergyMainItemClickListener(this));
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
		// The spinner cycles from gray to green, with green repeated to fill the four color slots.
		refreshLayout.setColorSchemeResources(R.color.gray, R.color.txt_green, R.color.txt_green, R.color.txt_green);
		refreshLayout.setOnRefreshListener(this);
	}

	// 获取 EnergyMainActivity 的 refreshLayout 成员变量
	public static SwipeRefreshLayout getRefreshLayout(EnergyMainActivity engActivity)
	{
		return engActivity.refreshLayout;
	}
	
	// 实现 RefreshListener 接口
	@Override
	public void onRefresh()
	{
		// A pull-down refresh skips the network check that onResume makes.
		GatewayApi.getInstance(this).getEnergy(new EnergyMainHandler(this, null));
	}

	public void onClick(View view)
	{
		switch(view.getId())
		{
		default:
			return;

		case R.id.back:
			finish();
			break;
		}
		// Only the back case reaches this line; every other view id returns earlier, without an
		// animation.
		overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
	}

	@Override
	protected void onCreate(Bundle bundle)
	{
		super.requestWindowFeature(1); // FEATURE_NO_TITLE
		super.onCreate(bundle);
		setContentView(R.layout.activity_energymain);
		initViews();
	}

	@Override
	protected void onResume()
	{
		// The spinner is switched on before the network check so that it shows during the fetch;
		// refreshLayout exists here because initViews runs first, in onCreate.
		refreshLayout.setRefreshing(true);
		if(!NetworkUtil.isNetworkAvailable(this))
		{
			ToastUtil.showAlways(this, 
				getResources().getString(R.string.nw_no_available), 
				R.drawable.toast_nwerror);
			refreshLayout.setRefreshing(false);
		}
		else
		{
			GatewayApi.getInstance(this).getEnergy(new EnergyMainHandler(this, null));
		}
		// super.onResume runs after the fetch has been started rather than before it.
		super.onResume();
	}
}
