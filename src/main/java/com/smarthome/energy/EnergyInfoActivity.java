/*
 * Shows one energy device's details and lets the user edit them. onCreate reads an EnergyInfo from
 * the launching intent, wires up the views, shows a loading indicator and requests the device's
 * details through GatewayApi with an EnergyInfoLoadHandler. onRefresh repeats that request without
 * showing the indicator. The edit icon switches between a read-only panel and an edit panel whose
 * fields are filled from savedInfo, and Save sends the edited values back through updateDevice
 * with an EnergyInfoSaveHandler. The static accessors at the end hand the private views and
 * savedInfo to code outside the class, and reloadData only hides the loading indicator.
 */
package com.smarthome.energy;

import com.smarthome.ytsmart.R;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.smarthome.base.BaseActivity;

import unnamed.EnergyDevInfo;
import unnamed.EnergyInfo;
import unnamed.EnergyInfoLoadHandler;
import unnamed.EnergyInfoSaveHandler;
import unnamed.GatewayApi;
import unnamed.RefreshListener;
import unnamed.ToastUtil;

public class EnergyInfoActivity
	extends BaseActivity
	implements View.OnClickListener, RefreshListener
{

	private Button cancelButton;
	private TextView dateLabel;
	private EditText locationEdit;
	private View editPanel;
	private String energyId;
	private EditText nameEdit;
	private EditText priceEdit;
	/**
	 * Read from the launching intent in onCreate and passed unchanged to EnergyDetailActivity; its
	 * device id is copied into energyId.
	 */
	private EnergyInfo energyInfo;
	/**
	 * Stays null until setSavedInfo is called, and while it is null the edit icon cannot open the
	 * edit panel.
	 */
	private EnergyDevInfo savedInfo;
	private EditText remarkEdit;
	private ImageView editIcon;
	private ImageView backButton;
	private TextView typeLabel;
	private Button saveButton;
	private View detailRow;
	private View viewPanel;
	private TextView priceLabel;
	private TextView ownerText;
	private TextView dateText;
	private TextView totalText;
	private TextView amountLabel;
	private EditText amountEdit;
	private TextView timeText;
	private TextView userName;
	private TextView unitLabel;
	private TextView valueText;

	// 初始化 控件
	private void initViews()
	{
		totalText = (TextView) findViewById(R.id.txt_total);
		timeText = (TextView) findViewById(R.id.txt_time);
		dateText = (TextView) findViewById(R.id.txt_date);
		valueText = (TextView) findViewById(R.id.txt_value);
		ownerText = (TextView) findViewById(R.id.txt_owner);
		backButton = (ImageView) findViewById(R.id.back);
		userName = (TextView) findViewById(R.id.txt_title);
		editIcon = (ImageView) findViewById(R.id.edit_icon);
		// 0 is View.VISIBLE, so the edit icon is shown on this screen.
		editIcon.setVisibility(0);
		editIcon.setImageResource(R.drawable.btn_up_left);
		String s = energyInfo.getDevName();
		// 名称过长时截断显示
		if(8 < s.length())
		{
			// A name longer than 8 characters keeps its first 7 characters and gains three dots,
			// so a 10-character name shows as 7 characters plus the dots, while an 8-character
			// name is shown whole.
			s = (new StringBuilder(String.valueOf(s.substring(0, 7)))).append("...").toString();
		}
		userName.setText(s);
		backButton.setOnClickListener(this);
		editIcon.setOnClickListener(this);
		saveButton = (Button) findViewById(R.id.txt_save);
		cancelButton = (Button) findViewById(R.id.txt_cancel);
		detailRow = findViewById(R.id.img_detail);
		unitLabel = (TextView) findViewById(R.id.txt_unit);
		dateLabel = (TextView) findViewById(R.id.txt_userDate);
		typeLabel = (TextView) findViewById(R.id.txt_userType);
		priceLabel = (TextView) findViewById(R.id.txt_userPrice);
		amountLabel = (TextView) findViewById(R.id.txt_userAmount);
		nameEdit = (EditText) findViewById(R.id.nickname_edit);
		priceEdit = (EditText) findViewById(R.id.price_edit);
		amountEdit = (EditText) findViewById(R.id.amount_edit);
		locationEdit = (EditText) findViewById(R.id.location_edit);
		remarkEdit = (EditText) findViewById(R.id.remark_edit);
		viewPanel = findViewById(R.id.view_panel);
		editPanel = findViewById(R.id.edit_panel);
		detailRow.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	// 保存 编辑的能源信息
	private void saveEnergyInfo()
	{
		// Saving only happens while the edit panel is visible (0 is View.VISIBLE); otherwise the
		// click does nothing.
		if(editPanel.getVisibility() == 0)
		{
			// The amount starts at -1 and stays -1 when the field is empty or is not a number, and
			// that -1 is what gets sent; the price, by contrast, is sent as raw text without being
			// parsed.
			double d = -1D;
			if(!TextUtils.isEmpty(amountEdit.getText().toString()))
			{
				try
				{
					d = 
						Double.parseDouble(amountEdit.getText().toString());
				}
				catch(NumberFormatException e)
				{
					d = -1D;
				}
			}
			String s = priceEdit.getText().toString();
			String s1 = nameEdit.getText().toString();
			String s2 = remarkEdit.getText().toString();
			String s3 = locationEdit.getText().toString();
			// An amount above 999999.9999 shows a toast and leaves the edit panel open so the
			// value can be corrected; no request is made.
			if(d > 999999.9999D)
			{
				ToastUtil.show2(getApplicationContext(), 
					getString(R.string.energy_save_msg), 200);
			}
			else
			{
				showLoading();
				// The panels switch back to the read-only view before the update request has been
				// answered; 8 is View.GONE.
				editPanel.setVisibility(8);
				viewPanel.setVisibility(0);
				// The arguments go in this order: id, name, price text, amount, location, remark,
				// and then the handler that receives the result.
				GatewayApi.getInstance(this).updateDevice(energyId, 
					s1, s, d, s3, s2, new EnergyInfoSaveHandler(this, null));
			}
		}
	}

	@Override
	public void onRefresh()
	{
		// Unlike onCreate, a refresh does not call showLoading first.
		GatewayApi.getInstance(this).getDetailEnergy(energyId, 
			new EnergyInfoLoadHandler(this, null));
	}

	public void onClick(View view)
	{
		switch(view.getId())
		{
		default:
			return;

		case R.id.edit_icon:
			// A second tap on the edit icon while editing closes the edit panel and leaves the
			// typed text in place; the fields are refilled from savedInfo the next time the panel
			// opens.
			if(editPanel.getVisibility() == 0)
			{
				editPanel.setVisibility(8);
				viewPanel.setVisibility(0);
				return;
			}
			if(savedInfo != null)
			{
				// Fields are filled crosswise from savedInfo: remark from getNote, location from
				// getUserTime, amount from getLevel, price from getModel and name from getBrand.
				remarkEdit.setText(savedInfo.getNote());
				locationEdit.setText(savedInfo.getUserTime());
				amountEdit.setText(savedInfo.getLevel());
				priceEdit.setText(savedInfo.getModel());
				nameEdit.setText(savedInfo.getBrand());
				editPanel.setVisibility(0);
				viewPanel.setVisibility(8);
				return;
			}
			break;

		case R.id.txt_save:
			saveEnergyInfo();
			return;

		case R.id.txt_cancel:
			// Cancel only swaps the panels; the typed values stay in the fields until the edit
			// icon refills them.
			editPanel.setVisibility(8);
			viewPanel.setVisibility(0);
			return;

		case R.id.img_detail:
			// The detail screen opens only once the total text has content, so a tap before any
			// total is displayed does nothing.
			if(!TextUtils.isEmpty(totalText.getText().toString()))
			{
				Intent intent = new Intent(this, EnergyDetailActivity.class);
				intent.putExtra("energyinfo", energyInfo);
				startActivity(intent);
				overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
				return;
			}
			break;

		case R.id.back:
			finish();
			overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
			return;
		}
	}

	protected void onCreate(Bundle bundle)
	{
		// requestWindowFeature must run before any content is set, which is why it comes ahead of
		// setContentView.
		super.requestWindowFeature(1); // FEATURE_NO_TITLE
		super.onCreate(bundle);
		setContentView(R.layout.activity_energy_info);
		// The launching intent must carry an EnergyInfo under "energyinfo", because getDevId is
		// called on it right away.
		energyInfo = (EnergyInfo)getIntent().
			getSerializableExtra("energyinfo");
		energyId = energyInfo.getDevId();
		// initViews reads energyInfo to build the title, so it must run after energyInfo has been
		// read.
		initViews();
		showLoading();
		// This is the first details request; the indicator shown just before stays up until
		// something calls hideLoading, for example through reloadData.
		GatewayApi.getInstance(this).getDetailEnergy(energyId, 
			new EnergyInfoLoadHandler(this, null));
	}

	protected void onResume()
	{
		super.onResume();
	}

	// 设置 EnergyInfoActivity 的 savedInfo 成员变量
	public static void setSavedInfo(EnergyInfoActivity engActivity, EnergyDevInfo energyDevInfo)
	{
		engActivity.savedInfo = energyDevInfo;
	}

	// 获取 EnergyInfoActivity 的 savedInfo 成员变量
	public static EnergyDevInfo getSavedInfo(EnergyInfoActivity engActivity)
	{
		return engActivity.savedInfo;
	}

	public static TextView getUnitLabel(EnergyInfoActivity engActivity)
	{
		return engActivity.unitLabel;
	}

	public static EditText getAmountEdit(EnergyInfoActivity engActivity)
	{
		return engActivity.amountEdit;
	}

	public static TextView getAmountLabel(EnergyInfoActivity engActivity)
	{
		return engActivity.amountLabel;
	}

	public static TextView getPriceLabel(EnergyInfoActivity engActivity)
	{
		return engActivity.priceLabel;
	}

	public static EditText getPriceEdit(EnergyInfoActivity engActivity)
	{
		return engActivity.priceEdit;
	}

	/**
	 * Despite its name, this only hides the loading indicator and fetches nothing.
	 */
	public static void reloadData(EnergyInfoActivity engActivity)
	{
		engActivity.hideLoading();
	}

	public static TextView getDateLabel(EnergyInfoActivity engActivity)
	{
		return engActivity.dateLabel;
	}

	public static TextView getDateText(EnergyInfoActivity engActivity)
	{
		return engActivity.dateText;
	}

	public static TextView getTotalText(EnergyInfoActivity engActivity)
	{
		return engActivity.totalText;
	}

	public static TextView getTimeText(EnergyInfoActivity engActivity)
	{
		return engActivity.timeText;
	}

	public static EditText getRemarkEdit(EnergyInfoActivity engActivity)
	{
		return engActivity.remarkEdit;
	}

	public static TextView getValueText(EnergyInfoActivity engActivity)
	{
		return engActivity.valueText;
	}

	public static EditText getLocationEdit(EnergyInfoActivity engActivity)
	{
		return engActivity.locationEdit;
	}

	public static EditText getNameEdit(EnergyInfoActivity engActivity)
	{
		return engActivity.nameEdit;
	}

	public static TextView getTypeLabel(EnergyInfoActivity engActivity)
	{
		return engActivity.typeLabel;
	}

	public static TextView getOwnerText(EnergyInfoActivity engActivity)
	{
		return engActivity.ownerText;
	}
}
