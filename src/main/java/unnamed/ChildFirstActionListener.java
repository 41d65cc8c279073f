/*
 * A click listener that posts message code 4 to the adapter's handler, with its ApplyGwInfo as
 * obj. GroupedListAdapter sets it on each child row's delete button.
 */
package unnamed;

import android.view.View;

class ChildFirstActionListener
  implements View.OnClickListener
{
  final GroupedListAdapter adapter;
  private final ApplyGwInfo child;
  
  ChildFirstActionListener(GroupedListAdapter adapter, ApplyGwInfo child)
  {
    this.adapter = adapter;
    this.child = child;
  }
  
  @Override
  public void onClick(View view)
  {
    this.adapter.handler.obtainMessage(4, this.child).sendToTarget();
  }
}
