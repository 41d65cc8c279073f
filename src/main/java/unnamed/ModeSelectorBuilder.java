/*
 * Builds a dialog with three mode buttons for one device and reports the chosen mode to a
 * SelectionListener. setItem and setText2 must be called before build, which reads the title and
 * the item's channel status to preselect a button. setListener must be called before any button is
 * pressed. The codes map the same way in both directions: modeOne is 1, modeTwo is 4 and modeFour
 * is 2.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

public class ModeSelectorBuilder implements View.OnClickListener{
	
	private Context context;
	private String text;
	private ImageButton modeOne, modeTwo, modeFour;
	private SelectionListener listener;
	private DeviceInfo item;
	
	public ModeSelectorBuilder(Context context){
		this.context = context;
	}
	
	public ModeSelectorDialog build(){
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final ModeSelectorDialog customDialog = new ModeSelectorDialog(context, R.style.custom_dialog);
        View mainView = inflater.inflate(R.layout.dialog_mode_selector, null);
        
        customDialog.addContentView(mainView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        
        TextView message = (TextView)mainView.findViewById(R.id.dialog_mode_selector_title);
        message.setText(text);

        modeOne = (ImageButton) mainView.findViewById(R.id.mode_one);
        modeTwo = (ImageButton) mainView.findViewById(R.id.mode_two);
        modeFour = (ImageButton) mainView.findViewById(R.id.mode_four);
        
        modeOne.setOnClickListener(this);
        modeTwo.setOnClickListener(this);
        modeFour.setOnClickListener(this);
        
        // item has no default value, so build fails if setItem was never given a non-null device.
        int value = item.getChannelStatus() ;
        selectButton(value);
        
        customDialog.setContentView(mainView);
        
        return customDialog;
	}
	
	public ModeSelectorBuilder setText2(String text){
		this.text = text;
		return this;
	}
	
	/**
	 * Marks one button without clearing the others, which is enough for the freshly inflated
	 * buttons in build. A status other than 1, 2 or 4 leaves every button unselected.
	 */
	public void selectButton(int value){
		if(1 == value){
			modeOne.setSelected(true);
		}else if(2 ==  value){
			modeFour.setSelected(true);
		}else if(4 ==  value){
			modeTwo.setSelected(true);
		}
	}
	
	public void setItem(DeviceInfo item){
		if(item != null){
			this.item = item;
		}
	}
	
	public void setListener(SelectionListener listener){
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// All three buttons are cleared first, so exactly one stays selected after the click.
		modeOne.setSelected(false);
		modeTwo.setSelected(false);
		modeFour.setSelected(false);
		int vid = v.getId();
		switch(vid){
		case R.id.mode_one:
			modeOne.setSelected(true);
			listener.onModeSelected(1);
			break;
		case R.id.mode_two:
			modeTwo.setSelected(true);
			listener.onModeSelected(4);
			break;
		case R.id.mode_four:
			modeFour.setSelected(true);
			listener.onModeSelected(2);
			break;
		}
	}
}
