package unnamed;

import com.smarthome.view.CustomViewAbove;

public class BehindTouchPageChangeListener extends SimplePageChangeListener{
	final CustomViewAbove aboveView;
	
	public BehindTouchPageChangeListener(CustomViewAbove aboveView){
		this.aboveView=aboveView;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
    	// Does nothing until a behind view is attached.
    	if(CustomViewAbove.getBehindView(aboveView) == null) return;
        switch (state) {
            case 0:
            case 2:
            	// States 0 and 2 re-enable touch on the behind view; only state 1 disables it.
            	CustomViewAbove.getBehindView(aboveView).setTouchEnabled(true);
                break;
            case 1:
            	CustomViewAbove.getBehindView(aboveView).setTouchEnabled(false);
                break;
        }
	}
}
