package unnamed;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import com.smarthome.swipelistview.SwipeMenuListView;

/**
 * Wraps the adapter given to a SwipeMenuListView: every row the wrapped adapter makes is put in a
 * SwipeItemView with the menu the list's MenuCreator builds.
 */
public class SwipeMenuAdapter implements WrapperListAdapter {
	private final SwipeMenuListView listView;
	private final Context context;
	private final ListAdapter adapter;

	public SwipeMenuAdapter(SwipeMenuListView listView, Context context, ListAdapter adapter) {
		this.listView = listView;
		this.context = context;
		this.adapter = adapter;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SwipeItemView row = convertView instanceof SwipeItemView ? (SwipeItemView) convertView : null;
		View content = adapter.getView(position, row == null ? null : row.getContentView(), parent);
		if (row == null || row.getContentView() != content) {
			SwipeMenu menu = new SwipeMenu(context);
			MenuCreator creator = SwipeMenuListView.getMenuCreator(listView);
			if (creator != null) {
				creator.create(menu);
			}
			row = new SwipeItemView(content, menu, listView);
		} else if (row.isOpen()) {
			row.closeMenu();
		}
		row.setPosition(position);
		return row;
	}

	@Override
	public ListAdapter getWrappedAdapter() {
		return adapter;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return adapter.areAllItemsEnabled();
	}

	@Override
	public boolean isEnabled(int position) {
		return adapter.isEnabled(position);
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		adapter.registerDataSetObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		adapter.unregisterDataSetObserver(observer);
	}

	@Override
	public int getCount() {
		return adapter.getCount();
	}

	@Override
	public Object getItem(int position) {
		return adapter.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return adapter.getItemId(position);
	}

	@Override
	public boolean hasStableIds() {
		return adapter.hasStableIds();
	}

	@Override
	public int getItemViewType(int position) {
		return adapter.getItemViewType(position);
	}

	@Override
	public int getViewTypeCount() {
		return adapter.getViewTypeCount();
	}

	@Override
	public boolean isEmpty() {
		return adapter.isEmpty();
	}
}
