/*
 * Handles a long press on a cell of a CustomDragGridView, using the touch-down event captured at
 * construction as the drag start point. For a key not in edit state, a user key is marked for
 * re-study and handed to the grid's study step; a key with study status 1 is first switched to
 * checked with status 0, and other keys are only logged. In edit state, the pressed cell is
 * recorded as both drag source and drag position, its size is stored, and a bitmap snapshot of it
 * is passed to startDrag.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.smarthome.infrared.CustomDragGridView;

/**
 *
 * 长按某个Grid item事件监听器
 */
public class DragLongClickListener implements AdapterView.OnItemLongClickListener{

	public DragLongClickListener(CustomDragGridView customDragGridView, MotionEvent downEvent){
        this.gridView = customDragGridView;
		this.downEvent = downEvent;
	}

    final CustomDragGridView gridView;

	private final MotionEvent downEvent;

	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
			int position, long arg3) {
		// Coordinates come from the stored down event, not from this callback, so the drag begins
		// where the finger first touched.
		int x = (int) downEvent.getX();
		int y = (int) downEvent.getY();
		if(CustomDragGridView.getKeyList(gridView) != null && CustomDragGridView.getKeyList(gridView).size()>0){
            KeyInfo temp = (KeyInfo) CustomDragGridView.getKeyList(gridView).get(position);
				if(!temp.isEditState()){
					if(temp.isUserState()){
						if(1 == temp.getStudyStatus()){
							temp.setChecked(true);
							temp.setStudyStatus(0);
						}
						temp.setReStudy(1);
                        CustomDragGridView.studyKey(gridView, temp);
					}else{
						LogUtil.logError("默认状态及空白按键不进行长按移位");
					}
				}else{
					if(position >= 0){
                        CustomDragGridView.setDragSrcPosition(gridView, position);
						CustomDragGridView.setDragPosition(gridView, position);
						Log.d("wxl", "-dragPosition-===" + position);
						// getChildAt indexes only the visible children, so the adapter position
						// minus the first visible position is used; for example position 12 with
						// first visible 8 gives child 4.
						ViewGroup dragViewGroup = (ViewGroup) gridView.getChildAt(CustomDragGridView.getDragPosition(gridView)
								- gridView.getFirstVisiblePosition());
                        CustomDragGridView.setItemHeight(gridView, dragViewGroup.getHeight());
                        CustomDragGridView.setItemWidth(gridView, dragViewGroup.getWidth());
						// Clearing and re-enabling the cache makes getDrawingCache build a fresh
						// image that includes the transparent background set next.
						dragViewGroup.destroyDrawingCache();
						dragViewGroup.setDrawingCacheEnabled(true);
						dragViewGroup.setBackgroundColor(gridView.getResources().getColor(R.color.transparent_color));
						Bitmap viewBitmap = Bitmap.createBitmap(dragViewGroup.getDrawingCache());

						CustomDragGridView.startDrag(gridView, viewBitmap, x, y);
					}
				}
		}
		// Returning false reports the long click as not consumed.
		return false;
	}

	

}
