/*
 * A click listener that posts message code 2 to the adapter's handler. The group position goes in
 * both arg1 and arg2 and the GateWayInfo in obj. GroupedListAdapter sets it on each group row's
 * gateway-info image.
 */
package unnamed;

import android.view.View;

class GroupPositionListener
  implements View.OnClickListener
{
  final GroupedListAdapter adapter;
  private final int position;
  private final GateWayInfo group;
  
  GroupPositionListener(GroupedListAdapter adapter, int position, GateWayInfo group)
  {
    this.adapter = adapter;
    this.position = position;
    this.group = group;
  }
  
  @Override
  public void onClick(View view)
  {
    this.adapter.handler.obtainMessage(2, this.position, this.position, this.group).sendToTarget();
  }
}
