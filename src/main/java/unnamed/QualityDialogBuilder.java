/*
 * Builds the video settings dialog, which has four quality buttons, three mode buttons and a
 * confirm button. The constructor takes the current quality and mode. buildDialog inflates the
 * layout, saves both values through PrefsUtil, preselects the matching buttons and attaches a
 * separate listener class to each button. Each listener receives this builder and writes straight
 * into its package-visible fields: the two setting ints, the button references, the context and
 * the selection listener. This lets a click update its sibling buttons and the stored preferences.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class QualityDialogBuilder {
    Context context;
    QualitySelectionListener selectionListener;

    /**
     * Both settings are overwritten by the constructor. The click listeners later replace them
     * with their own codes, such as 6 or 7 for quality.
     */
    int qualitySetting = 0;
    int modeSetting = 0;

    /**
     * These are assigned only in buildDialog. The click listeners are attached there after the
     * assignments, so the listeners never see them unset.
     */
    Button quality1Button, quality2Button, quality3Button, quality4Button,
            mode2Button, mode3Button, mode4Button, confirmButton;

    public QualityDialogBuilder(final Context context, int quality, int mode) {
        this.context = context;
        this.qualitySetting = quality;
        this.modeSetting = mode;
    }

    /**
     * Each call inflates a new layout and reassigns every button field, so the builder's fields
     * refer only to the most recently built dialog.
     */
    public VideoSettingsDialog buildDialog() {
        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final VideoSettingsDialog dialog = new VideoSettingsDialog(this.context,
                R.style.Dialog);

        final View layout = inflater.inflate(R.layout.vedio_set_layout,
                null);
        quality1Button = (Button) layout.findViewById(R.id.quality_one_button);
        quality4Button = (Button) layout
                .findViewById(R.id.quality_four_button);
        quality2Button = (Button) layout.findViewById(R.id.quality_two_button);
        quality3Button = (Button) layout
                .findViewById(R.id.quality_three_button);
        mode2Button = (Button) layout.findViewById(R.id.monitor_mode_one_button);
        mode3Button = (Button) layout.findViewById(R.id.monitor_mode_two_button);
        mode4Button = (Button) layout.findViewById(R.id.monitor_mode_three_button);
        confirmButton = (Button) layout.findViewById(R.id.quality_confirm_button);

        // Saving here means SETONE and SETTWO hold the constructor's values even if the user never
        // clicks a button.
        PrefsUtil.putInt(this.context, "SETONE", qualitySetting);
        PrefsUtil.putInt(this.context, "SETTWO", modeSetting);

        Log.e("画质以及模式", "setnum1=" + qualitySetting + ",setnum2="
                + modeSetting);
        // 判断显示出之前的画质模式以及监控模式
        switch (qualitySetting) {
            // Only quality values 0 to 3 preselect a button; for example, 2 selects
            // quality3Button. Any other value, including the 6 or 7 written by the listeners,
            // leaves all four buttons in their default state.
            case 0:
                quality1Button.setSelected(true);
                quality4Button.setSelected(false);
                quality3Button.setSelected(false);
                quality2Button.setSelected(false);
                break;
            case 1:
                quality1Button.setSelected(false);
                quality4Button.setSelected(false);
                quality3Button.setSelected(false);
                quality2Button.setSelected(true);
                break;
            case 2:
                quality1Button.setSelected(false);
                quality4Button.setSelected(false);
                quality3Button.setSelected(true);
                quality2Button.setSelected(false);
                break;
            case 3:
                quality1Button.setSelected(false);
                quality4Button.setSelected(true);
                quality3Button.setSelected(false);
                quality2Button.setSelected(false);
                break;
        }
        switch (modeSetting) {
            // Mode values 2 to 4 map to mode2Button through mode4Button in order. Any other value,
            // such as the 5 stored by ModeFiveClickListener, selects none of them.
            case 2:
                mode2Button.setSelected(true);
                mode3Button.setSelected(false);
                mode4Button.setSelected(false);
                break;
            case 3:
                mode2Button.setSelected(false);
                mode3Button.setSelected(true);
                mode4Button.setSelected(false);
                break;
            case 4:
                mode2Button.setSelected(false);
                mode3Button.setSelected(false);
                mode4Button.setSelected(true);
                break;
        }
        // Each listener gets this builder so a click can update the shared settings, reselect the
        // sibling buttons and persist the choice.
        quality1Button.setOnClickListener(new QualityOneClickListener(this));
        quality3Button.setOnClickListener(new QualitySixClickListener(this));
        quality2Button.setOnClickListener(new QualityTwoClickListener(this));
        quality4Button.setOnClickListener(new QualitySevenClickListener(this));
        mode2Button.setOnClickListener(new ModeThreeClickListener(this));
        mode3Button.setOnClickListener(new MediumQualityClickListener(this));
        mode4Button.setOnClickListener(new ModeFiveClickListener(this));

        // The confirm listener receives both this builder and the dialog being built.
        confirmButton.setOnClickListener(new QualityDialogDismissListener(this,
                dialog));
        dialog.addContentView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(layout);
        return dialog;
    }


    /**
     * Set this before any quality or mode button is clicked, because their click listeners call it
     * without a null check.
     */
    public void setSelectionListener(QualitySelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

}
