/*
 * Forwards the result of a delete-camera request to a Handler as a message whose what is the
 * response code or the transport error code.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;

class DelCameraCallback  implements ResponseCallback{

	  final GwApiClient owner;
	  private final Handler handler;
	  DelCameraCallback(GwApiClient  owner,Handler arg2) {
		this.owner = owner;
		this.handler = arg2;
	}
	   
	@Override
	public void onError(int arg1, int arg2, String arg3) {
		Log.e(GwApiClient.TAG, "delCamera onError errorCode == " + arg2
				+ "\narg2" + arg3);
		// A transport error posts only its code, with no obj.
		this.handler.obtainMessage(arg2).sendToTarget();
	}
	
	@Override
	public void onResult(int arg1, ApiResponse arg2) {
		 
		// With code 10000 the message is bare, and any other code attaches the server message as
		// obj.
		if(arg2.code == 10000){
			this.handler.obtainMessage(arg2.code).sendToTarget();
		}else{
			this.handler.obtainMessage(arg2.code, arg2.message).sendToTarget();
		} 
	}
	 
	
}
