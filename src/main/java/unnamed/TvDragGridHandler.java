/*
 * Handles command replies for a TvDragGridView on the main looper. Code 10000 does nothing beyond
 * the shared dialog dismissal, and -20017 opens the login-expired dialog with obj's text. Other
 * codes show a request-error toast for -1, or else obj's string or a generic response error.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.smarthome.infrared.TvDragGridView;

public class TvDragGridHandler extends Handler {
    final TvDragGridView gridView;
    public TvDragGridHandler(TvDragGridView gridView,
			Looper mainLooper) {
		super(mainLooper);
    	this.gridView = gridView;
   }
	@Override
	public void handleMessage(Message msg)	{
	        super.handleMessage(msg);
	        int resultCode = msg.what;
	  
	        switch(resultCode)	{
	        case 10000:	{
				break; 
	        }
	        case -20017: {	 
			     String tipText = (String) msg.obj;				     
			     ChildActivityManager.showLoginExpiredDialog(gridView.getContext(), tipText);			
			     break;
			    }
			default:
						// On failure, dismissal happens both here before the toast and again after
						// the switch.
						DialogUtil.dismissDialog();
				 		if(resultCode == -1){
		        		    ToastUtil.show3(gridView.getContext(), gridView.getResources().getString(
		                                R.string.tip_server_request_error));
		        		}
		        		else{
		        			String str = (String) msg.obj;
		        			if (str != null && !TextUtils.isEmpty(str)) {
		        			    ToastUtil.show3(gridView.getContext(), "" + str);
		        			} else {
		        			    ToastUtil.show3(gridView.getContext(), gridView.getResources().getString(
		                                R.string.tip_server_response_error));
		        			}
						}
	        }
			// This runs for every code, so any DialogUtil dialog is closed after each reply.
			DialogUtil.dismissDialog();
	
	} 

}
