/*
 * A click listener that posts message code 5 to the adapter's handler, with its ApplyGwInfo as
 * obj. GroupedListAdapter sets it on each child row's agree button.
 */
package unnamed;

import android.view.View;

class ChildSecondActionListener
  implements View.OnClickListener
{
  final GroupedListAdapter adapter;
  private final ApplyGwInfo child;
  
  ChildSecondActionListener(GroupedListAdapter adapter, ApplyGwInfo child)
  {
    this.adapter = adapter;
    this.child = child;
  }
  
  @Override
  public void onClick(View view)
  {
    this.adapter.handler.obtainMessage(5, this.child).sendToTarget();
  }
}
