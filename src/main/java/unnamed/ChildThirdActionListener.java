/*
 * A click listener that posts message code 6 to the adapter's handler, with its ApplyGwInfo as
 * obj. GroupedListAdapter sets it on each child row's refuse button.
 */
package unnamed;

import android.view.View;

class ChildThirdActionListener
  implements View.OnClickListener
{
  final GroupedListAdapter adapter;
  private final ApplyGwInfo child;
  
  ChildThirdActionListener(GroupedListAdapter adapter, ApplyGwInfo child)
  {
    this.adapter = adapter;
    this.child = child;
  }
  
  @Override
  public void onClick(View view)
  {
    this.adapter.handler.obtainMessage(6, this.child).sendToTarget();
  }
}
