package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * Maps a tapped row back to its gateway. position indexes the list the adapter was built from.
 */
class ResultItemClickListener implements AdapterView.OnItemClickListener
{
    final ResultMessageHandler handler;

    private final ArrayList items;

    ResultItemClickListener(ResultMessageHandler handler, ArrayList items)
    {
        this.handler = handler;
        this.items = items;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        LoadingDialogBuilder.handler.obtainMessage(3, items.get(position));
    }
}
