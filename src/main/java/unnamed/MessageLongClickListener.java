/*
 * On long click, logs a fixed error-level line and posts message code 2 to the
 * MessageListAdapter's handler, with the row position as arg1 and the SceneInfo as obj. Returning
 * true consumes the event, so no click follows the long press.
 */
package unnamed;

import android.util.Log;
import android.view.View;

class MessageLongClickListener
  implements View.OnLongClickListener
{
  final MessageListAdapter adapter;
  private final int position;
  private final SceneInfo message;
  
  MessageLongClickListener(MessageListAdapter adapter, int position, SceneInfo message)
  {
    this.adapter = adapter;
    this.position = position;
    this.message = message;
  }
  
  @Override
  public boolean onLongClick(View view)
  {
    Log.e("", "MyLifeAdapter long click");
    this.adapter.handler.obtainMessage(2, this.position, 0, this.message).sendToTarget();
    return true;
  }
}
