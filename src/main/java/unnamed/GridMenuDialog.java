/*
 * Shows the device list as a grid inside a dialog and lets a curtain device be driven through a
 * popup of open, stop and close controls. MenuGridAdapter reads items and selectedIndex from this
 * dialog. The popup's listeners send commands with the shared handler, and that handler refreshes
 * the grid when a command succeeds. onCreate must run before a success message arrives, because
 * gridAdapter is set only there.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.smarthome.view.CameraCurtainControl;

import java.util.ArrayList;

public class GridMenuDialog extends Dialog {

	static final String TAG = GridMenuDialog.class.getName();
	
	/**
	 * Expected to hold DeviceInfo elements, because the adapter casts each one.
	 */
	ArrayList items;
	Context context;
	MenuGridAdapter gridAdapter;
	/**
	 * A value of -1 means that no cell is drawn as selected.
	 */
	int selectedIndex = -1;

	private boolean dirty = false;
	/**
	 * Bound to the main looper, so command results sent from any thread are handled on the UI
	 * thread.
	 */
	Handler handler = new GateStatusHandler(this, Looper.getMainLooper());
	
	PopupWindow popupWindow;
	private int screenWidth;
	private int screenHeight;
	private int popupWidth;
	private int popupHeight;
	private CameraCurtainControl curtainControl;

	public GridMenuDialog(Context context, ArrayList items) {
		super(context, R.style.prompt_dialog);

		this.context = context;
		this.items = items;
	}

	/**
	 * Add ellipsis if parameter string is too long
	 * 
	 * @param original string
	 * @return ellipsised string
	 */
	String ellipsize(String str) {
		// Cuts the name to AppConfig.maxConnections characters and appends "..."; with a limit of
		// 4, "Bedroom" becomes "Bedr...", while "Hall" stays unchanged.
		return (AppConfig.maxConnections < str.length() ? str.substring(0, AppConfig.maxConnections) + "..." : str);
	}

	/**
	 * Dismiss the curtain popup if it exists, otherwise create it
	 * 
	 * @param device curtain data
	 */
	void toggleMenu(DeviceInfo device) {

		if (this.popupWindow != null) {
			this.popupWindow.dismiss();
			
		} else {
			createPopup(device);
		}
	}
	
	/**
	 * Create camera curtain status (on, off, pause) operation popup window 
	 * @param device curtain data
	 */
	private void createPopup(DeviceInfo device) {
		// Each control gets its own listener holding this dialog and the device, so a tap updates
		// that device and closes this popup.
		this.curtainControl = new CameraCurtainControl(context);
		this.curtainControl.setOpenClickListener(new ModeOneClickListener(this, device));
		this.curtainControl.setStopClickListener(new ModeFourClickListener(this, device));
		this.curtainControl.setCloseClickListener(new ModeTwoClickListener(this, device));
		this.popupWindow = new PopupWindow(this.curtainControl, -2, -2, true);
		this.popupWindow.setFocusable(true);
		this.popupWindow.setOutsideTouchable(true);
		// PopupWindow handles dismissal on an outside touch through its background, so an empty
		// drawable is set.
		this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
		WindowManager windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
		this.screenWidth = windowManager.getDefaultDisplay().getWidth();
		this.screenHeight = windowManager.getDefaultDisplay().getHeight();
		this.popupWidth = this.popupWindow.getWidth();
		this.popupHeight = this.popupWindow.getHeight();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dialog_menu_grid);

		Button closeButton = (Button) this.findViewById(R.id.menu_grid_close);
		GridView gridView = (GridView) this.findViewById(R.id.menu_grid_view);
		gridAdapter = new MenuGridAdapter(this);
		gridView.setAdapter(this.gridAdapter);
		closeButton.setOnClickListener(new DismissClickListener(this));
	}
}
