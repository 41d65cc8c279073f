/*
 * Handles a long press on a TvDragGridView item, with behaviour chosen by the pressed KeyInfo.
 * Outside edit mode, a key in use whose number is not 4 is marked for re-study and sent through
 * sendKey. A study status of 1 is first changed to checked with status 0. In edit mode the pressed
 * position becomes both the drag and the drop position. The item view is snapshotted into a
 * bitmap, and the drag view starts at the touch point from the stored MotionEvent.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.smarthome.infrared.TvDragGridView;

public class DragStartListener implements AdapterView.OnItemLongClickListener {
    final TvDragGridView gridView;
	private final MotionEvent event;
    public DragStartListener(TvDragGridView gridView, MotionEvent event) {
    	this.gridView = gridView;
		this.event = event;
    }

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {

		// The coordinates come from the MotionEvent passed at construction, not from this
		// callback, so that event sets where the drag view appears.
		int xx = (int) event.getX();
		int yy = (int) event.getY();
		
		

        // With no items, or an empty list, nothing happens and the press is only reported as
        // unhandled.
        if(TvDragGridView.getItems(gridView) != null && TvDragGridView.getItems(gridView).size()>0) {
			KeyInfo keyInfo = (KeyInfo) TvDragGridView.getItems(gridView).get(position);
				if(!keyInfo.isEditState()){ // 非编辑状态下
					if(keyInfo.isUserState()){
                        if(4 != keyInfo.getKeyNum()){
                            if(1 == keyInfo.getStudyStatus()){
                                keyInfo.setChecked(true);
                                keyInfo.setStudyStatus(0);
                            }
                            keyInfo.setReStudy(1);
                            TvDragGridView.sendKey(gridView, keyInfo);
                        }
					}
	            	else{
	            		LogUtil.logError("非编辑状态及未使用的按键不进行长按移位");
	            	}
				}
				else if(position >= 0  ){	//编辑状态下,位置为0..N的才能够拖动		  			
			        Log.d("TvDragGrid", "-dragPosition-==="+position); 
			        
			        TvDragGridView.setDropPosition(gridView, position) ;
			        TvDragGridView.setDragPosition(gridView, position);
					  
					ViewGroup itemView = (ViewGroup) gridView
					 .getChildAt(TvDragGridView.getDragPosition(gridView) - gridView.getFirstVisiblePosition());
					TvDragGridView.setItemHeight(gridView, itemView.getHeight());
					TvDragGridView.setItemWidth(gridView,(itemView.getWidth()));
					// The cache is cleared and then enabled so that getDrawingCache returns a
					// fresh snapshot, taken after the highlight colour is applied.
					itemView.destroyDrawingCache();//使得下次getDrawingCache()取得的是新的快照
					itemView.setDrawingCacheEnabled(true);//初始的时候要用setDrawingCacheEnabled(true)可以获取快照图片
					itemView.setBackgroundColor(gridView.getResources().getColor(R.color.dbcolor));
					
					Bitmap bm = Bitmap.createBitmap(itemView.getDrawingCache());//生成快照图，
					TvDragGridView.showDragView(gridView, bm, xx, yy);			   
			
			}
		}


		// Returning false reports the long click as not handled.
		return false;
	}


}
