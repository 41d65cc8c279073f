/*
 * Reacts to a tap on a room icon in CreateRoomActivity. It records the tapped index and, while the
 * check flag is enabled, copies the icon's picture name into the name field. The selected position
 * is set on every tap.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.smarthome.main.CreateRoomActivity;

public class CreateRoomItemClickListener implements AdapterView.OnItemClickListener {
    final CreateRoomActivity activity;

    public CreateRoomItemClickListener(CreateRoomActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.e("aa","position == "+position);
        if(CreateRoomActivity.getAdapter(activity)!=null){
			CreateRoomActivity.setIconIndex(activity, position);
		}
		// CreateRoomNameWatcher clears this flag once the typed name differs from the stored room
		// name, so later taps stop overwriting a custom name.
		if(CreateRoomActivity.isCheckEnabled(activity)){
			CreateRoomActivity.setRoomName(activity, ((Room) CreateRoomActivity.getIconList(activity).get(position)).getPicName());
			CreateRoomActivity.getNameInput(activity).setText(((Room) CreateRoomActivity.getIconList(activity).get(position)).getPicName());
			CreateRoomActivity.getNameInput(activity).requestFocus();
			int currentLength = ((Room) CreateRoomActivity.getIconList(activity).get(position)).getPicName().length();
			// For an empty name setSelection is skipped; for a 4-character name the cursor goes to
			// index 4, after the last character.
			if(currentLength > 0){
				CreateRoomActivity.getNameInput(activity).setSelection(currentLength);
			}
		}
		// The stored value is the icon's picId, not the list position: tapping position 0 whose
		// picId is 5 stores 5.
		CreateRoomActivity.setSelectedPosition(activity, ((Room) CreateRoomActivity.getIconList(activity).get(position)).getPicId() );
		
    }
}
