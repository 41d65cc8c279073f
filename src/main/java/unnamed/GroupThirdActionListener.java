/*
 * A click listener that posts message code 3 to the adapter's handler, with its GateWayInfo as
 * obj. GroupedListAdapter sets it on each group row's member-info image.
 */
package unnamed;

import android.view.View;

class GroupThirdActionListener
  implements View.OnClickListener
{
  final GroupedListAdapter adapter;
  private final GateWayInfo group;
  
  GroupThirdActionListener(GroupedListAdapter adapter, GateWayInfo group)
  {
    this.adapter = adapter;
    this.group = group;
  }
  
  @Override
  public void onClick(View view)
  {
    this.adapter.handler.obtainMessage(3, this.group).sendToTarget();
  }
}
