/*
 * Test screen whose public methods taking a View each open one dialog builder. Each builder is
 * wired with listener objects made from this activity: positive and negative ones, plus a neutral
 * one for the gateway dialog. The builders are kept in fields, and static getters expose the
 * device, room and gateway builders so those listener classes can read their state back.
 * onActivityResult writes a returned result string into the gateway dialog.
 */
package com.smarthome.main;

import com.smarthome.ytsmart.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.smarthome.base.BaseActivity;

import unnamed.ConfirmDialogBuilder;
import unnamed.DeviceNameDialogBuilder;
import unnamed.InputDialogBuilder;
import unnamed.DeviceIdInputDialogBuilder;
import unnamed.LoadingDialogBuilder;
import unnamed.RadioDialogBuilder;
import unnamed.ChoiceDevNegativeListener;
import unnamed.ChoiceDevPositiveListener;
import unnamed.ChoiceRoomNegativeListener;
import unnamed.ChoiceRoomPositiveListener;
import unnamed.DevNegativeListener;
import unnamed.DevPositiveListener;
import unnamed.GatewayNegativeListener;
import unnamed.GatewayNeutralListener;
import unnamed.GatewayPositiveListener;
import unnamed.RoomNegativeListener;
import unnamed.RoomPositiveListener;
import unnamed.ScanNegativeListener;
import unnamed.ScanPositiveListener;

public class TestActivity extends BaseActivity {

	/**
	 * Each field holds the builder of the most recently opened dialog of its kind; opening that
	 * dialog again replaces it.
	 */
	private RadioDialogBuilder gatewayDialog;
	private DeviceNameDialogBuilder devDialog;
	private DeviceIdInputDialogBuilder gatewayScanner;
	private ConfirmDialogBuilder devChooser;
	private InputDialogBuilder roomDialog;
	private LoadingDialogBuilder roomChooser;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test);
	}

	// 扫描设备
	public void scanGW(View btn) {

		gatewayScanner = new DeviceIdInputDialogBuilder(this);
		// The input is prefilled with a fixed default value.
		gatewayScanner.setDefaultText("123456");
		gatewayScanner.setPositiveListener(new ScanPositiveListener(this));
		gatewayScanner.setNegativeListener(new ScanNegativeListener(this));
		gatewayScanner.create().show();
	}

	// 添加设备
	public void addDev(View btn) {

		devDialog = new DeviceNameDialogBuilder(this);
		// The device dialog is given a single field.
		devDialog.setFieldCount(1);

		devDialog.setPositiveListener(new DevPositiveListener(this));
		devDialog.setNegativeListener(new DevNegativeListener(this));
		devDialog.create().show();
	}

	public static DeviceNameDialogBuilder getDevDialog(TestActivity activity) {
		return activity.devDialog;
	}

	public static InputDialogBuilder getRoomDialog(TestActivity activity) {
		return activity.roomDialog;
	}

	public static RadioDialogBuilder getGatewayDialog(TestActivity activity) {
		return activity.gatewayDialog;
	}

	// 删除设备
	public void trashDev(View btn) {

	}

	// 添加网关
	public void addGateway(View btn) {

		// Only this dialog gets a neutral listener in addition to the positive and negative ones.
		gatewayDialog = new RadioDialogBuilder(this);

		gatewayDialog.setPositiveListener(new GatewayPositiveListener(this));
		gatewayDialog.setNegativeListener(new GatewayNegativeListener(this));
		gatewayDialog.setNeutralListener(new GatewayNeutralListener(this));
		gatewayDialog.create().show();
	}

	// 添加房间
	public void addRoom(View btn) {

		roomDialog = new InputDialogBuilder(this);
		roomDialog.setPositiveListener(new RoomPositiveListener(this));
		roomDialog.setNegativeListener(new RoomNegativeListener(this));
		roomDialog.create().show();
	}

	// 选择要操作的设备
	public void choiceDev(View btn) {

		devChooser = new ConfirmDialogBuilder(this);
		devChooser.setPositiveListener(new ChoiceDevPositiveListener(this));
		devChooser.setNegativeListener(new ChoiceDevNegativeListener(this));
		devChooser.create().show();
	}

	// 选择房间
	public void choiceRoom(View btn) {

		roomChooser = new LoadingDialogBuilder(this);
		roomChooser.setPositiveListener(new ChoiceRoomPositiveListener(this));
		roomChooser.setNegativeListener(new ChoiceRoomNegativeListener(this));
		roomChooser.create().show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// Only request code 1 with RESULT_OK is handled, and its "result" extra becomes the
		// gateway dialog's name. This depends on addGateway having run, since gatewayDialog stays
		// null until then, and on the returned data carrying extras.
		if (RESULT_OK == resultCode && 1 == requestCode) {

			String result = data.getExtras().getString("result");
			gatewayDialog.setName(result);
		}

	}
}
