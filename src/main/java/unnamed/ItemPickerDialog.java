/*
 * Lets the user pick one DeviceInfo from a list and reports the choice through a Handler. setData
 * and setDialogTitle must be called before the dialog is created, because onCreate builds the
 * adapter and reads the title. Tapping a row only moves selectedIndex and redraws the list. OK
 * dismisses the dialog and sends the chosen item to the supplied handler as message 10000.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class ItemPickerDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {

	private ItemPickerAdapter adapter = null;

	public ArrayList items;
	private Handler handler;
	
	/**
	 * Starts at 0, so pressing OK without tapping a row picks the first item.
	 */
	int selectedIndex = 0;
	
	private String title = "";

	public ItemPickerDialog(Context context) {
		super(context, R.style.prompt_dialog);
	}
	
	public void setDialogTitle(String title) {
		this.title = title;
	}

	public void setData(ArrayList els, Handler handler) {
		this.items = els;
		this.handler = handler;
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.dialog_ok:
			dismiss();
			
			// selectedIndex comes only from a row position or from 0, so it indexes items as long
			// as the list is not empty.
			DeviceInfo selectedItem = (DeviceInfo) items.get(selectedIndex);
			handler.obtainMessage(10000, selectedItem).sendToTarget();
			
			break;

		case R.id.dialog_cancel:
			dismiss();
			break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dialog_item_picker);

		ListView e1 = (ListView) findViewById(R.id.item_list);
		Button okButton = (Button) findViewById(R.id.dialog_ok);
		Button cancelButton = (Button) findViewById(R.id.dialog_cancel);
		
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		
		adapter = new ItemPickerAdapter(this);
		e1.setAdapter(adapter);
		e1.setOnItemClickListener(this);
		
		// When the title is empty, the layout's own title text stays in place.
		if (!TextUtils.isEmpty(title)) {
			TextView tvDialogTitle = (TextView) findViewById(R.id.dialog_title);
			tvDialogTitle.setText(title);
		}
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		selectedIndex = position;
		adapter.notifyDataSetChanged();
	}
}
