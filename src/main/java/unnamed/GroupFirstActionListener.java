/*
 * A click listener that posts message code 1 to the adapter's handler, with its GateWayInfo as
 * obj. GroupedListAdapter sets it on each group row's delete image.
 */
package unnamed;

import android.view.View;

class GroupFirstActionListener
  implements View.OnClickListener
{
  final GroupedListAdapter adapter;
  private final GateWayInfo group;
  
  GroupFirstActionListener(GroupedListAdapter adapter, GateWayInfo group)
  {
    this.adapter = adapter;
    this.group = group;
  }
  
  @Override
  public void onClick(View view)
  {
    this.adapter.handler.obtainMessage(1, this.group).sendToTarget();
  }
}
