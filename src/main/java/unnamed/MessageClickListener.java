/*
 * Posts message code 1 to the MessageListAdapter's handler, with the row position as arg1, 0 as
 * arg2 and the SceneInfo as obj. The adapter attaches one to each row's layout.
 */
package unnamed;

import android.view.View;

class MessageClickListener
  implements View.OnClickListener
{
  final MessageListAdapter adapter;
  private final int position;
  private final SceneInfo message;
  
  MessageClickListener(MessageListAdapter adapter, int position, SceneInfo message)
  {
    this.adapter = adapter;
    this.position = position;
    this.message = message;
  }
  
  @Override
  public void onClick(View view)
  {
    this.adapter.handler.obtainMessage(1, this.position, 0, this.message).sendToTarget();
  }
}
