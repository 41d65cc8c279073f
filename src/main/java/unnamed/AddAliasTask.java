/*
 * Registers the logged-in user's alias with the push service off the main thread: doInBackground
 * calls runAddAlias, and onPostExecute passes the Boolean it returns to onAliasAdded on the UI
 * thread.
 */
package unnamed;

import android.os.AsyncTask;

import com.smarthome.main.LoginActivity;

public class AddAliasTask extends AsyncTask{
	final LoginActivity activity;
	String alias;
	
	public AddAliasTask(LoginActivity activity,String alias){
		this.activity = activity;
		this.alias = alias;
	}
	
	//添加别名
    protected Boolean runAddAlias(Void... params) {
		try {
		    return LoginActivity.getPushAgent(this.activity).addAlias(alias,"VLIFE");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only when addAlias threw, so any failure reports false.
		return false;
	}

    protected void onAliasAdded(Boolean suc){
	}
    
	@Override
	protected Object doInBackground(Object... params) {
		return runAddAlias();
	}
	
	@Override
	protected void onPostExecute(Object result) {
		onAliasAdded((Boolean) result);
	}
}
