/*
 * setup() stores the list and handler and should run before show(). onCreate then builds the list
 * with an ItemListAdapter that reads items and selectedIndex from this dialog. Item clicks move
 * the selection mark, and this dialog handles both buttons itself.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists Room items with a single selection mark. Confirm posts the chosen group id to the
 * handler.
 */
public class SelectListDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener
{

	private ItemListAdapter adapter = null;
	public ArrayList items;
	/**
	 * Starts at 0, so confirming without any click picks the first item.
	 */
	int selectedIndex = 0;
	private Handler handler;
	private int targetIndex;

	public SelectListDialog(Context context)
	{
		super(context, R.style.Dialog);
	}

	/**
	 * data must hold Room objects. fromIndex is sent back unchanged as the message payload.
	 */
	public void setup(ArrayList data, int fromIndex, Handler h)
	{
		items = data;
		handler = h;
		targetIndex = fromIndex;
	}

	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.confirm:
			{
				dismiss();
				// The dialog is dismissed before the message is sent. The message's what is the
				// group id and its obj is the boxed targetIndex; for example, group 5 chosen from
				// index 2 sends what=5, obj=2.
				int id = ((Room) items.get(selectedIndex)).getGrpId();
				handler.obtainMessage(id, Integer.valueOf(targetIndex)).sendToTarget();
				break;
			}
			case R.id.cancel:
			{
				dismiss();
				break;
			}
		}
	}

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ysf_layout_select_list_dialog_layout);

		ListView list = (ListView) findViewById(R.id.itemList);
		Button confirm = (Button) findViewById(R.id.confirm);
		Button cancel = (Button) findViewById(R.id.cancel);

		confirm.setOnClickListener(this);
		cancel.setOnClickListener(this);

		adapter = new ItemListAdapter(this);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
	}

	 /* (non-Javadoc)
     * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
     */
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		// Only records the position and redraws; the adapter compares each row with selectedIndex
		// to choose its icon.
		selectedIndex = position;
		adapter.notifyDataSetChanged();
	}
}
