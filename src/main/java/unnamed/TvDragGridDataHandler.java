/*
 * Handles replies for a TvDragGridView on the main looper. For -20017 the text in obj is shown in
 * the login-expired dialog for the grid's context. Code -1 shows a request-error toast, and any
 * other code except 10000 shows obj's string or a generic response-error toast.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.smarthome.infrared.TvDragGridView;

import java.util.ArrayList;

public class TvDragGridDataHandler extends Handler{

	final TvDragGridView gridView;
	public TvDragGridDataHandler(TvDragGridView tvDragGridView, Looper mainLooper) {
		super(mainLooper);
		gridView = tvDragGridView;
	}

	@SuppressWarnings("unchecked")
	@Override 
	public void handleMessage(Message msg) {	
		 
	        super.handleMessage(msg);  	        
	        int resultCode = msg.what;
	       	        
	        if (10000 == resultCode) {	
	        	ArrayList<KeyInfo> keyInfos= (ArrayList<KeyInfo>) msg.obj;
		}
		else if(-20017 == resultCode){
		    // For an expired login the server text is shown in a dialog instead of a toast, so obj
		    // must be a String here.
		    String resultData = (String) msg.obj;
		    ChildActivityManager.showLoginExpiredDialog(gridView.getContext(), resultData);
		}
	    else {	        			
				if(resultCode == -1){
	        		    ToastUtil.show3(gridView.getContext(), gridView.getResources().getString(
	                               R.string.tip_server_request_error));
	        		    return;
	        		}
	        		else{
	        			// A null or empty string falls back to the generic response-error
	        			// resource.
	        			String str = (String) msg.obj;
	        			if (str != null && !TextUtils.isEmpty(str)) {
	        			    ToastUtil.show3(gridView.getContext(), "" + str);
	        			} else {
	        			    ToastUtil.show3(gridView.getContext(), gridView.getResources().getString(
	                               R.string.tip_server_response_error));
	        			}
				}
	       
	    }        
  
	} 


}
