/*
 * Shows two groups of option tabs in a dialog, three in the first group and four in the second,
 * and marks one tab per group as selected. The tab views are looked up in onCreate. The selection
 * setters check for null and do nothing before then, but the click-listener setters do not, so
 * listeners must be attached after creation. selectTab and selectSecondGroupTab clear their group
 * and then mark the tab that matches the given code.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

public class OptionTabDialog extends Dialog {

	private TextView firstTab, secondTab, thirdTab, fourthTab, fifthTab, sixthTab, seventhTab;
	
	public OptionTabDialog(Context context) {
		super(context, R.style.prompt_dialog);
	}

	/**
	 * 显示组标签点击后的效果
	 */
	public void selectTab(int type) {
		// Codes map in reverse order: 1 marks thirdTab, 2 marks secondTab and 3 marks firstTab.
		// Any other value leaves the whole group unselected.
		setFirstGroupSelected(false);
		switch (type) {
		case 1:
			setThirdTabSelected(true);
			break;
		case 2:
			setSecondTabSelected(true);
			break;
		case 3:
			setFirstTabSelected(true);
			break;

		default:
			break;
		}
	}

	/**
	 * firstTab is assigned only in onCreate, so calling this earlier throws on the null view.
	 */
	public void setFirstTabClickListener(android.view.View.OnClickListener l) {
		if (l != null) {
			firstTab.setOnClickListener(l);
		}
	}

	/**
	 * 设置已创建的组选中或非选中状态
	 */
	public void setFirstGroupSelected(boolean b) {
		// Acts only once all three tabs exist, so a call made before onCreate is ignored.
		if (firstTab != null && secondTab != null && thirdTab != null) {
			firstTab.setSelected(b);
			secondTab.setSelected(b);
			thirdTab.setSelected(b);
		}
	}

	/**
	 * 显示所属组标签点击后的效果
	 */
	public void selectSecondGroupTab(int type) {
		// Codes 0 to 3 mark fourthTab to seventhTab in order, and any other value leaves the group
		// cleared.
		setSecondGroupSelected(false);
		switch (type) {
		case 0:
			setFourthTabSelected(true);
			break;
		case 1:
			setFifthTabSelected(true);
			break;
		case 2:
			setSixthTabSelected(true);
			break;
		case 3:
			setSeventhTabSelected(true);
			break;

		default:
			break;
		}
	}

	public void setSecondTabClickListener(android.view.View.OnClickListener l) {
		if (l != null) {
			secondTab.setOnClickListener(l);
		}
	}

	public void setFirstTabSelected(boolean b) {
		if (firstTab != null) {
			firstTab.setSelected(b);
		}
	}

	public void setThirdTabClickListener(android.view.View.OnClickListener l) {
		if (l != null) {
			thirdTab.setOnClickListener(l);
		}
	}

	public void setSecondTabSelected(boolean b) {
		if (secondTab != null) {
			secondTab.setSelected(b);
		}
	}

	public void setFourthTabClickListener(android.view.View.OnClickListener l) {
		if (l != null) {
			fourthTab.setOnClickListener(l);
		}
	}

	public void setThirdTabSelected(boolean b) {
		if (thirdTab != null) {
			thirdTab.setSelected(b);
		}
	}

	public void setFifthTabClickListener(android.view.View.OnClickListener l) {
		if (l != null) {
			fifthTab.setOnClickListener(l);
		}
	}

	/**
	 * 设置所属组标签选中或者非选中状态
	 */
	public void setSecondGroupSelected(boolean b) {
		// Needs all four tabs to exist, so it does nothing until onCreate has run.
		if (fourthTab != null && fifthTab != null && sixthTab != null && seventhTab != null) {
			fourthTab.setSelected(b);
			fifthTab.setSelected(b);
			sixthTab.setSelected(b);
			seventhTab.setSelected(b);
		}
	}

	public void setSixthTabClickListener(android.view.View.OnClickListener l) {
		if (l != null) {
			sixthTab.setOnClickListener(l);
		}
	}

	public void setFourthTabSelected(boolean b) {
		if (fourthTab != null) {
			fourthTab.setSelected(b);
		}
	}

	public void setSeventhTabClickListener(android.view.View.OnClickListener l) {
		if (l != null) {
			seventhTab.setOnClickListener(l);
		}
	}

	public void setFifthTabSelected(boolean b) {
		if (fifthTab != null) {
			fifthTab.setSelected(b);
		}
	}

	public void setSixthTabSelected(boolean b) {
		if (sixthTab != null) {
			sixthTab.setSelected(b);
		}
	}

	public void setSeventhTabSelected(boolean b) {
		if (seventhTab != null) {
			seventhTab.setSelected(b);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// After the layout is set, the ok button gets a DialogCloseClickListener bound to this
		// dialog.
		setContentView(R.layout.dialog_option_tab);

		((Button) this.findViewById(R.id.dialog_ok)).setOnClickListener(new DialogCloseClickListener(this));
		firstTab = (TextView) findViewById(R.id.tvHighQuality);
		secondTab = (TextView) findViewById(R.id.tvMidQuality);
		thirdTab = (TextView) findViewById(R.id.tvLowQuality);

		fourthTab = (TextView) findViewById(R.id.tvNormal);
		fifthTab = (TextView) findViewById(R.id.tvHorizontal);
		sixthTab = (TextView) findViewById(R.id.tvVertical);
		seventhTab = (TextView) findViewById(R.id.tvFlip);

		// Lets a touch outside the dialog cancel it, in addition to the ok button.
		this.setCanceledOnTouchOutside(true);
	}
}
